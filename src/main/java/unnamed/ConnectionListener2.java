package unnamed;

public interface ConnectionListener2 {
   /**
    * Both calls take the same config type; the second also receives the new state.
    */
   boolean shouldHandle(ConfigType config);

   void onStateChanged(ConfigType config, boolean state);
}
