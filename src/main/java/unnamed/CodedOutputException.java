package unnamed;

import java.io.IOException;

/**
 * Kind 5: a write ran past the end of the output buffer.
 */
public final class CodedOutputException extends IOException {
    public final byte kind;

    public CodedOutputException(int position, int limit, int length, Throwable cause, byte kind) {
        super(String.format("Pos: %d, limit: %d, len: %d", position, limit, length), cause);
        this.kind = kind;
    }
}
