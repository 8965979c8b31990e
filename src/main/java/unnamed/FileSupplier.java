/*
 * Declares a single callback that hands back a File on request.
 */
package unnamed;

import java.io.File;

public interface FileSupplier {
   File getFile();
}
