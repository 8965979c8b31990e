// Stand-in for a renamed androidx.core insets internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.View;

/** Applies window insets to a view and returns what is left for its children. */
public interface InsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);
}
