package unnamed;

import java.io.IOException;

/**
 * A Chat API reply that reports failure or cannot be read; retryable marks replies worth sending
 * the request again for (timeouts, rate limits, server errors).
 */
public final class ChatApiException extends IOException {
    public final boolean retryable;

    public ChatApiException(String message, boolean retryable) {
        super(message);
        this.retryable = retryable;
    }
}
