// Stand-in for a renamed appcompat internal that the decompiled copies name; only the members they call.
package unnamed;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The screen side of an action mode: the view it is drawn in, the popup holding that view when it
 * floats, the content root, and the fade under way.
 */
public class ActionModeHost {
    public ActionBarContextView actionModeView;
    public PopupWindow actionModePopup;
    public ViewGroup contentRoot;
    public ViewPropertyAnimatorCompat fadeAnimator;
}
