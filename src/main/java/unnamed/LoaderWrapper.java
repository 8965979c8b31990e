/*
 * Final renderer that only passes its factory on to BaseRenderer.
 */
package unnamed;

public final class LoaderWrapper extends BaseRenderer {

  public LoaderWrapper(RendererFactory factory) {
    super(factory);
  }

}
