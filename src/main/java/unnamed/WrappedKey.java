/*
 * Context element that carries a WrappedValue under a shared key. fold applies the operation once,
 * with itself as the element, while simplify, withKey and lookup hand off to AssetReader2 helpers.
 */
package unnamed;

public final class WrappedKey implements ContextElement {
   /**
    * One static key is shared by every WrappedKey and is what getKey returns, so all instances
    * match the same key.
    */
   public static final KeyToken KEY = new KeyToken((byte) 19);
   public final WrappedValue delegate;

   public WrappedKey(WrappedValue delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object fold(Object initial, BinaryFunction operation) {
      return operation.apply(initial, this);
   }

   @Override
   public final Context4 simplify(Context4 context) {
      return AssetReader2.simplify(this, context);
   }

   @Override
   public final ContextElement withKey(ContextKey key) {
      return AssetReader2.withKey(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return KEY;
   }

   @Override
   public final Context4 lookup(ContextKey key) {
      return AssetReader2.lookup(this, key);
   }
}
