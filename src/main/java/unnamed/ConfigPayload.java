package unnamed;

/**
 * A config message sent to a service as bytes.
 */
public interface ConfigPayload {
    byte[] toByteArray();
}
