/*
 * Holds per-renderer entries and capabilities in two parallel arrays, whose equal length is
 * checked at construction, along with track selections and an extra info object. A null entry
 * marks a renderer as disabled.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class RendererConfiguration {
   public final Flags[] renderers;
   public final TextCursor[] rendererCapabilities;
   public final TracksInfo trackSelections;
   public final Object info;
   public final int length;

   public RendererConfiguration(Flags[] renderers, TextCursor[] rendererCapabilities, TracksInfo trackSelections, Object info) {
      Preconditions.checkArgument(renderers.length == rendererCapabilities.length);
      this.renderers = renderers;
      // Only the capabilities array is cloned, as a shallow copy; the renderers array is shared
      // with the caller.
      this.rendererCapabilities = (TextCursor[])rendererCapabilities.clone();
      this.trackSelections = trackSelections;
      this.info = info;
      this.length = renderers.length;
   }

   public final boolean isEquivalentAt(RendererConfiguration other, int index) {
      // A null other gives false. An index outside the arrays throws.
      return other != null
            && Objects.equals(this.renderers[index], other.renderers[index])
            && Objects.equals(this.rendererCapabilities[index], other.rendererCapabilities[index]);
   }

   public final boolean isRendererEnabled(int index) {
      return this.renderers[index] != null;
   }
}
