/*
 * Holds a configuration message with a status code, an enabled flag, a ratio, a list of items and
 * two strings, registered as the default instance with GeneratedMessage at class load.
 * dynamicMethod answers numbered requests for message info, new instances, a factory, the default
 * instance and a shared parser. Presence bits in bitField back the has-methods.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends GeneratedMessage {
   private static volatile MessageParser parser;
   private static final ConfigMessage defaultInstance = new ConfigMessage();
   private int bitField;
   private int statusCode;
   private boolean enabled;
   private double ratio;
   /**
    * Fields start as an empty list, empty strings, false and zeros, the same as the default
    * instance.
    */
   private ProtoList items = EmptyList.EMPTY;
   private String label = "";
   private String description = "";

   static {
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The selector minus one picks the result: 0 returns the byte 1, 2 the message info, 3 a new
      // empty message, 4 a factory, 5 the default instance and 6 the parser. Any other value
      // throws a NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2: {
            Object[] objects = new Object[]{"", "", ProtoConstants.VERIFIER, "", ConfigMessage.class, "", "", "", ""};
            return new RawMessageInfo(defaultInstance, "", objects);
         }
         case 3:
            return new ConfigMessage();
         case 4:
            return new GeneratedMessageFactory(defaultInstance);
         case 5:
            return defaultInstance;
         case 6: {
            // Double-checked locking: the volatile field lets later callers skip the lock, and the
            // second check inside the lock means only one parser is created.
            MessageParser current = parser;
            if (current == null) {
               synchronized (ConfigMessage.class) {
                  current = parser;
                  if (current == null) {
                     current = new ProtoParser(defaultInstance);
                     parser = current;
                  }
               }
            }

            return current;
         }
         default:
            throw null;
      }
   }

   public final List getItems() {
      return this.items;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean hasLabel() {
      // Presence bits: 4 is the label, 8 the description and 16 the ratio.
      return (this.bitField & 4) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean hasDescription() {
      return (this.bitField & 8) != 0;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean hasRatio() {
      return (this.bitField & 16) != 0;
   }

   public final double getRatio() {
      return this.ratio;
   }

   /**
    * Maps statusCode 0 to 4 onto kinds 1 to 5. Any other code falls to 0, which is returned as 1,
    * so unknown codes read like code 0. Example: 3 fails the first two checks with kind at 4, and
    * kind stays 4.
    */
   public final int getKind() {
      int statusCode = this.statusCode;
      int kind;
      if (statusCode != 0) {
         kind = 2;
         if (statusCode != 1) {
            if (statusCode != 2) {
               kind = 4;
               if (statusCode != 3) {
                  if (statusCode != 4) {
                     kind = 0;
                  } else {
                     kind = 5;
                  }
               }
            } else {
               kind = 3;
            }
         }
      } else {
         kind = 1;
      }

      if (kind == 0) {
         return 1;
      }

      return kind;
   }
}
