/*
 * Message type with a repeated ListItem field and two optional strings, name and title. Items
 * begin as the shared EmptyList and go through ensureItemsIsMutable before each write, while the
 * string setters record presence in bitField0 for hasName and hasTitle. One default instance,
 * built and registered in the static block, backs newBuilder and the dynamicMethod dispatch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage extends GeneratedMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int bitField1;
    private ProtoList items;
    private String name;
    private String title;

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ItemListMessageBuilder newBuilder(ItemListMessage prototype) {
        BaseEncoder builder = DEFAULT_INSTANCE.newBuilderInstance();
        builder.mergeFrom(prototype);
        return (ItemListMessageBuilder) builder;
    }

    public void setItem(int i, ListItem item) {
        ensureItemsIsMutable();
        this.items.set(i, item);
    }

    public void addItem(ListItem item) {
        ensureItemsIsMutable();
        this.items.add(item);
    }

    public void addAllItems(ArrayList values) {
        ensureItemsIsMutable();
        BaseEncoder.addAll(values, this.items);
    }

    public void clearItems() {
        // Replaces the field with the shared EmptyList instead of clearing the current list in
        // place, so a list returned earlier by getItemsList keeps its contents.
        this.items = EmptyList.INSTANCE;
    }

    public void setName(String value) {
        // Calling getClass makes a null value throw NullPointerException before the presence bit
        // or the field changes.
        value.getClass();
        this.bitField0 |= 1;
        this.name = value;
    }

    public void setTitle(String value) {
        value.getClass();
        this.bitField0 |= 2;
        this.title = value;
    }

    public void ensureItemsIsMutable() {
        ProtoList current = this.items;
        // A list whose mutable flag is false is swapped for a mutable copy from ProtoLists before
        // any change, so that list object itself is never modified; a list already mutable is
        // reused.
        if (!((MutableList) current).mutable) {
            this.items = ProtoLists.mutableCopy(current);
        }
    }

    @Override
    public Object dynamicMethod(int i) {
        Object obj;
        // The selector is shifted down by one: selector 1 yields the byte value 1, 3 the message
        // info, 4 a new message, 5 a builder, 6 the default instance and 7 the parser, and
        // anything unmatched throws NullPointerException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ListItem.class, "", "", "", ValueVerifier.DEFAULT});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without a lock; only when null is it read again
                // and set inside a lock on the class, so concurrent first callers end up sharing
                // one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        obj = PARSER;
                        if (obj == null) {
                            GeneratedBuilder created = new GeneratedBuilder(DEFAULT_INSTANCE);
                            PARSER = created;
                            obj = created;
                        }
                    }
                    return obj;
                }
                return parser;
            default:
                throw new NullPointerException();
        }
    }

    public List getItemsList() {
        return this.items;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public ListItem getItems(int i) {
        return (ListItem) this.items.get(i);
    }

    public boolean hasName() {
        return (this.bitField0 & 1) != 0;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasTitle() {
        return (this.bitField0 & 2) != 0;
    }

    public String getTitle() {
        return this.title;
    }

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public ItemListMessage() {
        this.items = EmptyList.INSTANCE;
        this.name = "";
        this.title = "";
    }
}
