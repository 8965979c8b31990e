/*
 * Parses one message from a stream. It creates an empty instance from the prototype and merges
 * fields into it through the schema registered for its class, reading via a CodedInput with a
 * 4096-byte buffer. It then freezes the instance and checks that the input ended cleanly and
 * required fields are set. Every parse failure leaves as InvalidProtocolBuffer2, except runtime
 * exceptions without such a cause.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoParser implements MessageParser {
    public final ProtoMessage delegate;

    public ProtoParser(ProtoMessage protoMessage) {
        this.delegate = protoMessage;
    }

    static {
        GlobalRegistry globalRegistry = GlobalRegistry.instance;
        int i = MemoryConstants.DEFAULT_VALUE;
    }

    public final ProtoMessage parseFrom(InputStream inputStream, GlobalRegistry globalRegistry) throws InvalidProtocolBuffer2 {
        CodedInput newInstance = CodedInput.newInstance(inputStream, 4096);
        int i = ProtoMessage.defaultFlags;
        ProtoMessage protoMessage = this.delegate.createInstance();
        try {
            ProtoSchema schemaFor = SchemaRegistry.INSTANCE.schemaFor(protoMessage.getClass());
            ReaderContext readerContext = (ReaderContext) newInstance.reader;
            // Reuses the reader already attached to the input, or wraps a new one around it.
            if (readerContext == null) {
                readerContext = new ReaderContext(newInstance);
            }
            schemaFor.mergeFrom(protoMessage, readerContext, globalRegistry);
            // The message is frozen only after a full merge; a failed merge never reaches this
            // step.
            schemaFor.makeImmutable(protoMessage);
        } catch (InvalidProtocolBuffer2 e) {
            // A flagged exception is rewrapped with itself as the cause; others are rethrown as
            // they are.
            if (e.wrapped) {
                throw new InvalidProtocolBuffer2(e.getMessage(), e);
            }
            throw e;
        } catch (InvalidProtocolBuffer e2) {
            throw e2.toException();
        } catch (IOException e3) {
            // An IOException or RuntimeException carrying an InvalidProtocolBuffer2 cause is
            // unwrapped. Other IOExceptions are wrapped, and other runtime exceptions pass through
            // unchanged.
            if (e3.getCause() instanceof InvalidProtocolBuffer2) {
                throw ((InvalidProtocolBuffer2) e3.getCause());
            }
            throw new InvalidProtocolBuffer2(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof InvalidProtocolBuffer2) {
                throw ((InvalidProtocolBuffer2) e4.getCause());
            }
            throw e4;
        }
        // The merge must have stopped on tag 0, the end of the input.
        newInstance.checkLastTagWas(0);
        // A message with unset required fields fails here even if the stream parsed without
        // errors.
        if (!ProtoMessage.isInitialized(protoMessage, true)) {
            throw new InvalidProtocolBuffer().toException();
        }
        return protoMessage;
    }
}
