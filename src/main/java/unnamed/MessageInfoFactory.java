/*
 * Resolves message info for classes by the kind byte; INSTANCE uses kind 0. For kind 0,
 * isSupported accepts WrapperHost subtypes, and messageInfoFor builds their info from the type's
 * default instance. Every other kind reports no type as supported and refuses to build.
 */
package unnamed;

public final class MessageInfoFactory implements SchemaFactory {
   public final byte kind;
   public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte)0);

   public MessageInfoFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public final MessageInfo messageInfoFor(Class type) {
      switch(this.kind) {
         case 0:
            if (WrapperHost.class.isAssignableFrom(type)) {
               MessageInfo info;
               try {
                  // The info comes from build(3) on the class's default instance. Any exception is
                  // logged with the class name and becomes a null result instead of propagating.
                  info = (MessageInfo)WrapperHost.defaultInstance(type.asSubclass(WrapperHost.class)).build(3);
               } catch (Exception e) {
                  Assertions.logError("Unable to get message info for ".concat(type.getName()), e);
                  info = null;
               }

               return info;
            }

            String name = type.getName();
            // Types that are not WrapperHost subtypes are passed by name to throwIllegalArgument;
            // null is returned only if that call comes back.
            CollectionFactory.throwIllegalArgument("Unsupported message type: ".concat(name));
            return null;
         default:
            // This matches isSupported, which returns false for every kind but 0.
            throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean isSupported(Class type) {
      switch(this.kind) {
         case 0:
            return WrapperHost.class.isAssignableFrom(type);
         default:
            return false;
      }
   }
}
