// Stand-in for a renamed library internal that the decompiled copies name; only the members they call.
package unnamed;

/**
 * A task over a channel holder: when run, hands the channel's current value to its consumer.
 */
public abstract class ChannelTask implements Runnable {
    public final LazyHolder channel;
    public final ResultConsumer consumer;

    public ChannelTask(LazyHolder channel, ResultConsumer consumer) {
        this.channel = channel;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        consumer.accept(channel.getValue());
    }
}
