// Stand-in for a renamed internal that the decompiled copies name; only the members they call.
package unnamed;

import java.io.IOException;

/**
 * One base under several roles, by constructor: a task bound to its owner and an index, a format
 * parameter (flags and argument index) that prints its argument, a status with a message, and a
 * wire-value source (CodedInput).
 */
public class BaseResult {
    public Object owner;
    public Object flags;
    public int index;
    public int status;
    public String message;

    public BaseResult() {
    }

    public BaseResult(TaskOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public BaseResult(FormatFlags flags, int index) {
        this.flags = flags;
        this.index = index;
    }

    public BaseResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * A format parameter writes its argument to the target.
     */
    public void print(FormatTarget target, Object arg) {
        throw new UnsupportedOperationException();
    }

    public long readVarint64() throws IOException {
        throw new UnsupportedOperationException();
    }

    public long readFixed64() throws IOException {
        throw new UnsupportedOperationException();
    }

    public int readFixed32() throws IOException {
        throw new UnsupportedOperationException();
    }
}
