/*
 * Defines a generated protocol-buffer message holding a text value, an enabled flag, a count, a
 * list of values and three more boolean flags; only text and enabled have getters here.
 * dynamicMethod answers the runtime's numbered requests. parseFrom reads a stream into a fresh
 * mutable instance through its schema, then makes the message immutable and checks it. The static
 * initializer creates and registers DEFAULT_INSTANCE, which the factory, the parser and parseFrom
 * all start from.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SettingsProto extends GeneratedMessage {
   private int bitField;
   private String text_ = "";
   private boolean enabled_;
   private int count_;
   private ProtoList values_;
   private boolean flagOne_;
   private boolean flagTwo_;
   private boolean flagThree_;
   private static final SettingsProto DEFAULT_INSTANCE;
   private static volatile MessageParser parser;

   public SettingsProto() {
      // values_ starts as the shared EmptyList.EMPTY, so an unset message allocates no list of its
      // own.
      this.values_ = EmptyList.EMPTY;
   }

   public final String getText() {
      return this.text_;
   }

   public final boolean isEnabled() {
      return this.enabled_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The switch is on method minus one. Method 1 returns the byte 1, 3 the message info, 4 a
      // new instance, 5 a factory, 6 the default instance and 7 the lazily built parser. Method 2
      // and any other value take the default branch.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            // The info strings and the object array are consumed together by RawMessageInfo, so
            // the array's entries must stay in the order the info expects.
            Object[] objects = new Object[]{"", "", "", "", "", ProtoConstants.ENUM_TYPE, "", "", ""};
            SettingsProto defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new SettingsProto();
         case 4:
            return new GeneratedMessageFactory(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: parser is volatile, so a non-null read sees a fully built
            // ProtoParser, and the lock lets only one be created.
            MessageParser parser = SettingsProto.parser;
            if (parser == null) {
               synchronized (SettingsProto.class) {
                  parser = SettingsProto.parser;
                  if (parser == null) {
                     parser = new ProtoParser(DEFAULT_INSTANCE);
                     SettingsProto.parser = parser;
                  }
               }
            }

            return parser;
      }
   }

   public static SettingsProto parseFrom(InputStream input, GlobalRegistry extensionRegistry) throws InvalidProtocolBuffer2 {
      GeneratedMessage defaultInstance = DEFAULT_INSTANCE;
      CodedInput codedInput = CodedInput.newInstance(input, 4096);
      GeneratedMessage message = defaultInstance.newMutableInstance();

      try {
         MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
         // The reader context already attached to the coded input is reused if present; otherwise
         // a new one wraps it.
         ReaderContext context = (ReaderContext) codedInput.context;
         schema.mergeFrom(message, context == null ? new ReaderContext(codedInput) : context, extensionRegistry);
         schema.makeImmutable(message);
      } catch (InvalidProtocolBuffer2 e) {
         if (e.wrapped) {
            throw new InvalidProtocolBuffer2(e.getMessage(), e);
         }

         throw e;
      } catch (InvalidProtocolBuffer e) {
         throw e.asInvalidProtocolBuffer2();
      } catch (IOException e) {
         if (e.getCause() instanceof InvalidProtocolBuffer2) {
            throw (InvalidProtocolBuffer2) e.getCause();
         }

         throw new InvalidProtocolBuffer2(e.getMessage(), e);
      } catch (RuntimeException e) {
         if (e.getCause() instanceof InvalidProtocolBuffer2) {
            throw (InvalidProtocolBuffer2) e.getCause();
         }

         throw e;
      }

      // This check runs only when parsing and makeImmutable both succeeded.
      GeneratedMessage.checkInitialized(message);
      return (SettingsProto) message;
   }

   static {
      SettingsProto defaultInstance = new SettingsProto();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessage.registerDefaultInstance(SettingsProto.class, defaultInstance);
   }
}
