/*
 * Message holding a header and a duration in milliseconds, each with a presence bit; the static
 * block builds and registers the shared default instance that newBuilder and dynamicMethod use.
 */
package unnamed;

final public class ProgressMessage extends GeneratedMessage2 {
   /**
    * Bit 1 marks header set, bit 2 marks duration set.
    */
   private int bitField0;
   
   private static final ProgressMessage DEFAULT_INSTANCE;
   
   private MessageHeader header;
   private long durationMillis;
   
   public static ProgressMessageBuilder newBuilder()
   {
      return (ProgressMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }
   
   @Override
   public final Object dynamicMethod(int mode)
   {
      // Mode is shifted down one, so mode 1 returns 1, 3 schema info, 4 an empty message, 5 a
      // builder, 6 the default; others throw.
      switch (mode - 1) {
         case 0:
            return Byte.valueOf((byte) 1);
         case 2:
            Object[] info = { "", "", "" };
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", info);
         case 3:
            return new ProgressMessage();
         case 4:
            return new ProgressMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
   
   public static void setHeader(ProgressMessage message, MessageHeader header)
   {
      message.header = header;
      message.bitField0 |= 1;
   }
   
   public static void setDurationMillis(ProgressMessage message, long durationMillis)
   {
      int flags = message.bitField0;
      flags |= 2;
      message.bitField0 = flags;
      long value = durationMillis;
      message.durationMillis = value;
   }
   
   static {
     final var queue = new ProgressMessage();
     DEFAULT_INSTANCE = queue;
     GeneratedMessage2.registerDefaultInstance(ProgressMessage.class, DEFAULT_INSTANCE);
   }
}
