/*
 * Defines a message with no fields, registered as the default instance at class load.
 * dynamicMethod answers selectors 1, 3, 4, 5 and 6 with the byte 1, empty message info, a new
 * instance, a builder and the default instance. It has no parser case, so any other selector,
 * including 7, throws.
 */
package unnamed;

public final class EmptyMessage extends RendererFactory {
   private static final EmptyMessage defaultInstance = new EmptyMessage();

   static {
      RendererFactory.registerDefaultInstance(EmptyMessage.class, defaultInstance);
   }

   public static EmptyMessage getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  }

                  return defaultInstance;
               }

               return new MessageBuilder(defaultInstance);
            }

            return new EmptyMessage();
         }

         return new StructuralMessageInfo(defaultInstance, "", null);
      }

      return (byte)1;
   }
}
