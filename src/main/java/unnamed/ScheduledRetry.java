/*
 * BiConsumer for the completion of an asynchronous chat operation. Each call wraps the value, the
 * throwable and the stored target, tag, fallback, policy and delay in one RetryTask. That task
 * goes to the controller's postIfCurrent with the same delay. Both outcome arguments are passed on
 * as given, whichever of them is null.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class ScheduledRetry
        implements BiConsumer {
    public final long delayMillis;
    public final String tag;
    public final LiveChatController scheduler;
    public final ChatMessage target;
    public final ChatMessage fallback;
    public final ChatAttachment policy;

    public ScheduledRetry(LiveChatController scheduler, long delayMillis, ChatMessage target, String tag, ChatMessage fallback, ChatAttachment policy) {
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.target = target;
        this.tag = tag;
        this.fallback = fallback;
        this.policy = policy;
    }

    // Hands the outcome to the controller as a new task together with the stored state
    @Override
    public final void accept(Object valueObject, Object throwableObject) {
        // The casts throw ClassCastException for arguments of any other type; null values pass
        // through into the RetryTask.
        final var value = (ChatMessage) valueObject;
        final var throwable = (Throwable) throwableObject;
        LiveChatController scheduler = this.scheduler;
        final var target = this.target;
        final var tag = this.tag;
        final var fallback = this.fallback;
        final var policy = this.policy;
        final var delayMillis = this.delayMillis;
        scheduler.postIfCurrent(
                new RetryTask(scheduler, value, throwable,
                        target, tag, fallback, policy, delayMillis), delayMillis);
    }
}
