// Stand-in for a renamed Okio internal (a buffer read bytes go into) that the decompiled copies name.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class SinkBuffer extends ByteArrayOutputStream {
}
