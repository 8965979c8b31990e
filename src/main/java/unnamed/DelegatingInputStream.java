/*
 * Abstract FilterInputStream whose read(byte[]) calls the wrapped stream directly instead of
 * routing through this class's three-argument read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class DelegatingInputStream extends FilterInputStream {

	public DelegatingInputStream(InputStream in) {
		super(in);
	}

	@Override
    public int read(byte[] b) throws IOException {
        return in.read(b);
    }
	
}
