package unnamed;

/**
 * Backend that uploads log batches; encoder writes each request body.
 */
public final class TransportBackend {
    public final EncoderConfig encoder;

    public TransportBackend(EncoderConfig encoder) {
        this.encoder = encoder;
    }
}
