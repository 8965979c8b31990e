// Stand-in for a renamed media3-ui internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * A player control view with a settings popup: the popup lists tracks or speeds, and the chosen
 * speed goes to the player.
 */
public class SelectionDialog extends FrameLayout {
    public final PopupWindow popupWindow;
    /** The same popup, under the name the option rows dismiss it by. */
    public final PopupWindow dialog;
    public final int popupMargin;
    public PlayerInstance player;
    public ImageView selectAllIcon;
    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    public CharSequence checkedDescription;
    public CharSequence uncheckedDescription;

    public SelectionDialog(Context context, int popupMargin) {
        super(context);
        this.popupWindow = new PopupWindow(context);
        this.dialog = this.popupWindow;
        this.popupMargin = popupMargin;
    }

    /** Sizes the popup to its content, kept inside this view less the margins. */
    public void updatePopupSize() {
        View content = this.popupWindow.getContentView();
        if (content == null) {
            return;
        }
        content.measure(0, 0);
        int width = Math.min(content.getMeasuredWidth(), getWidth() - this.popupMargin * 2);
        int height = Math.min(content.getMeasuredHeight(), getHeight() - this.popupMargin * 2);
        this.popupWindow.setWidth(width);
        this.popupWindow.setHeight(height);
    }

    /** Plays at the chosen speed; without a player nothing changes. */
    public static void applySelection(SelectionDialog dialog, float speed) {
        if (dialog.player != null) {
            dialog.player.setPlaybackSpeed(speed);
        }
    }
}
