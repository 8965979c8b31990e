/*
 * Encode step that ignores both its target and its timeline. Instead it nudges the owner session's
 * handler, dropping any pending message 2 and queuing message 22.
 */
package unnamed;

public final class EncodingTask implements EncodeStep {
   public final ListenerHolder owner;

   public EncodingTask(ListenerHolder owner) {
      this.owner = owner;
   }

   public final void encode(EncodeTarget target, Timeline2 timeline) {
      PositionHandler handler = this.owner.session.handler;
      handler.removeMessages(2);
      handler.sendEmptyMessage(22);
   }
}
