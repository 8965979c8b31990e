/*
 * When asked for its value, runs one action on the owning BackPressDispatcher, chosen by mode, and
 * always returns Done.INSTANCE.
 */
package unnamed;

public final class DeferredCall extends AbstractDataStore implements ValueProvider3 {
   public final byte mode;
   public final BackPressDispatcher owner;

   public DeferredCall(BackPressDispatcher owner, byte mode) {
      super(0);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object provideValue() {
      byte b = this.mode;
      Done done = Done.INSTANCE;
      BackPressDispatcher dispatcher = this.owner;
      switch(b) {
      case 0:
         dispatcher.onBackPressed();
         return done;
      case 1:
         dispatcher.clearPendingCallback();
         return done;
      // Every mode except 1, including 0, triggers onBackPressed.
      default:
         dispatcher.onBackPressed();
         return done;
      }
   }
}
