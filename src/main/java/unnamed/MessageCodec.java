/*
 * Declares the operations on one kind of message object: creating, comparing and hashing, merging
 * one into another, freezing, checking initialization, sizing, and reading from and writing to
 * streams, with I/O failures thrown as IOException.
 */
package unnamed;

import java.io.IOException;

public interface MessageCodec {
    public boolean equalMessages(final WrapperHost first, final WrapperHost second);

    public void readFrom(final Object message, final ReaderContext reader, final ExtensionLookup extensions) throws IOException;

    public int hashOf(final WrapperHost message);

    public void makeImmutable(final Object message);

    public void mergeFrom(final Object target, final Object source);

    public WrapperHost newInstance();

    public int serializedSize(final WrapperHost message);

    public boolean isInitialized(final Object message);

    public void writeTo(final Object message, final TypedHolder writer) throws IOException;
}
