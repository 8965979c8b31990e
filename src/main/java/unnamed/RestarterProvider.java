/*
 * Provides a saved-state Bundle in one of two modes fixed by the constructor. Kind 0 asks a
 * SavedStateHost to save its state and returns a new Bundle; kind 1 registers itself under a fixed
 * key and returns a bundle listing the collected class names under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestarterProvider implements BundleProvider {
   public final byte kind;
   public final Object source;

   public RestarterProvider(SavedStateHost host) {
      this.kind = 0;
      this.source = host;
   }

   public RestarterProvider(TypedHolder2 registry) {
      this.kind = 1;
      this.source = new LinkedHashSet();
      // Registration happens in the constructor, so the provider is live while the set is still
      // empty; the LinkedHashSet keeps names in insertion order.
      registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
   }

   @Override
   public Bundle getBundle() {
      Bundle bundle;
      switch(this.kind) {
      case 0:
         bundle = new Bundle();
         ((SavedStateHost)this.source).onSaveState();
         break;
      default:
         bundle = KeyedValues.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
         List names = ByteUtil.toList((LinkedHashSet)this.source);
         // putStringArrayList needs an ArrayList, so any other list type is copied into one.
         if (names instanceof ArrayList) {
            names = (ArrayList)names;
         } else {
            names = new ArrayList(names);
         }

         bundle.putStringArrayList("classes_to_restore", (ArrayList)names);
      }

      return bundle;
   }
}
