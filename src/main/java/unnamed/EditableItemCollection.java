/*
 * Exposes an ItemCollection, held in the inherited field d, through getters and setters for its
 * items, name, timestamps and flags. Getters read d directly. Every setter and add method calls
 * the inherited c() before writing to d, so that call always precedes a mutation. getItems returns
 * an unmodifiable list, so callers change the items only through addItem or addItemFromBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EditableItemCollection extends cz2 {

   public final List getItems() {
      return Collections.unmodifiableList(((ItemCollection)this.d).getItemsList());
   }

   public final int getItemCount() {
      return ((ItemCollection)this.d).getItemsCount();
   }

   public final CollectionItem getItemAt(int index) {
      return ((ItemCollection)this.d).getItem(index);
   }

   public final void addItem(CollectionItem value) {
      this.c();
      ((ItemCollection)this.d).addItem(value);
   }

   public final void addItemFromBuilder(CollectionItemBuilder builderForValue) {
      // The builder's e() result is cast to CollectionItem, so a builder producing another type
      // fails with ClassCastException.
      this.c();
      ((ItemCollection) this.d).addItem((CollectionItem)builderForValue.e());
   }

   public final void setIndex(int index) {
      this.c();
      ((ItemCollection)this.d).setIndex(index);
   }

   public final String getName() {
      return ((ItemCollection)this.d).getName();
   }

   public final void setName(String value) {
      this.c();
      ((ItemCollection)this.d).setName(value);
   }

   public final long getCreatedTime() {
      return ((ItemCollection)this.d).getCreatedTime();
   }

   public final long getModifiedTime() {
      return ((ItemCollection)this.d).getModifiedTime();
   }

   public final void setCreatedTime(long value) {
      this.c();
      ((ItemCollection)this.d).setCreatedTime(value);
   }

   public final boolean isEnabled() {
      return ((ItemCollection)this.d).isEnabled();
   }

   public final void setModifiedTime(long value) {
      this.c();
      ((ItemCollection)this.d).setModifiedTime(value);
   }

   public final boolean isLocked() {
      return ((ItemCollection)this.d).isLocked();
   }

   public final long getDuration() {
      return ((ItemCollection)this.d).getDuration();
   }

   public EditableItemCollection(ez2 defaultInstance) {
      super(defaultInstance);
   }
}
