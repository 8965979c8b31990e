// Stand-in for a renamed ExoPlayer internal that the decompiled copies name; only the members they call.
package unnamed;

/** An input whose positions count from a start offset inside another input. */
public final class AtomReader implements SeekInput {
    public final SeekInput input;
    public final long startOffset;

    public AtomReader(SeekInput input, long startOffset) {
        this.input = input;
        this.startOffset = startOffset;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws LoadException, SourceReadException, StreamException, DataReadException, InputReadException, MediaReadException {
        return this.input.read(buffer, offset, length);
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return this.input.readFully(target, offset, length, allowEndOfInput);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        this.input.readFully(target, offset, length);
    }

    @Override
    public void skipFully(int length) {
        this.input.skipFully(length);
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        this.input.peekFully(target, offset, length);
    }

    @Override
    public void advancePeekPosition(int length) {
        this.input.advancePeekPosition(length);
    }

    @Override
    public void resetPeekPosition() {
        this.input.resetPeekPosition();
    }

    @Override
    public long getPosition() {
        return this.input.getPosition() - this.startOffset;
    }
}
