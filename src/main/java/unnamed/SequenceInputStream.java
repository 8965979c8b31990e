/*
 * Reads a sequence of files as one continuous stream. Files come from an enumeration and are
 * opened one at a time. advance closes the current file and opens the next, or sets current to
 * null when the enumeration is exhausted, and both read methods treat null as end of the whole
 * stream.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class SequenceInputStream extends InputStream {
    public FileInputStream current;

    public final Enumeration files;

    public SequenceInputStream(Enumeration files) throws IOException {
        this.files = files;
        // The first file is opened in the constructor, so a missing file makes construction throw.
        advance();
    }

    public final void advance() throws IOException {
        InputStream current = this.current;
        if(current != null) {
            current.close();
        }
        Enumeration files = this.files;
        if(files.hasMoreElements()) {
            this.current = new FileInputStream((File) files.nextElement());
            return;
        }
        this.current = null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        InputStream current = this.current;
        if(current != null) {
            current.close();
            this.current = null;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if(current != null) {
            buffer.getClass();
            // Bounds are checked only while a file is open. Once all files are exhausted, -1 is
            // returned whatever the arguments.
            if(offset < 0 || length < 0 || length > buffer.length - offset) {
                throw new IndexOutOfBoundsException();
            }
            // A zero-length request returns 0 without touching the file or moving to the next one.
            if(length == 0) {
                return 0;
            }
            // When a file yields nothing, the loop moves to the next file. A single call never
            // returns bytes from two files.
            do {
                int read = current.read(buffer, offset, length);
                if(read > 0) {
                    return read;
                }
                advance();
            }
            while(current != null);
        }
        return -1;
    }

    @Override
    public final int read() throws IOException {
        // Advances past any number of exhausted files until a byte is read or none are left.
        while(true) {
            InputStream current = this.current;
            if(current == null) {
                return -1;
            }
            int read = current.read();
            if(read != -1) {
                return read;
            }
            advance();
        }
    }
}
