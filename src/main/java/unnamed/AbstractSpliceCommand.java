/*
 * Base type for SCTE-35 splice command metadata entries; toString reports the concrete subclass
 * name.
 */
package unnamed;

import androidx.media3.common.Metadata;

public abstract class AbstractSpliceCommand implements Metadata.Entry {
  @Override
  public String toString() {
    return "SCTE-35 splice command: type=" + getClass().getSimpleName();
  }
}
