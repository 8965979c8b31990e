/*
 * Generated-message type holding one list of items. A shared default instance is registered when
 * the class loads; parseFrom decodes bytes against that default, and dispatchOperation answers the
 * runtime's numbered requests.
 */
package unnamed;

import java.util.List;

public final class ListMessage extends GeneratedMessage {
  private static volatile MessageParser parser1;
  private static final ListMessage DEFAULT_INSTANCE = new ListMessage();

  /**
   * Starts as the shared empty list, so getItems never returns null on a fresh message.
   */
  private ProtoList items = EmptyList.EMPTY;

  static {
    GeneratedMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
  }

  public static ListMessage parseFrom(byte[] data, GlobalRegistry registry) throws InvalidProtocolBuffer2 {
    return (ListMessage)GeneratedMessage.parseBytes(DEFAULT_INSTANCE, data, registry);
  }


  @Override
  public final Object dispatchOperation(int n) {
    // Cases are chosen by n minus one: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
    // factory, 2 and 6 the default instance, and 7 the parser. Any other n reaches throw null,
    // which throws a NullPointerException.
    switch (n - 1) {
      default: {
        throw null;
      }
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objectArray = new Object[]{""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
      }
      case 3: {
        return new ListMessage();
      }
      case 4: {
        return new GeneratedMessageFactory(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking on the volatile parser1 ensures only one parser is created and
      // shared by all threads.
      case 6: {
        MessageParser messageParser = parser1;
        if (messageParser == null) {
          synchronized (ListMessage.class) {
            messageParser = parser1;
            if (messageParser == null) {
              parser1 = messageParser = new ProtoParser(DEFAULT_INSTANCE);
            }
          }
        }
        return messageParser;
      }
    }
  }

  public final List getItems() {
    return this.items;
  }
}
