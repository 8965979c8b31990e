/*
 * ChannelTask over a LazyHolder channel and consumer, adding nothing.
 */
package unnamed;

public final class ConnectionTask extends ChannelTask {
  public ConnectionTask(LazyHolder internalChannel, ResultConsumer consumer) {
    super(internalChannel, consumer);
  }
}
