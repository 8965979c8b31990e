/*
 * Cleans up an action bar after an animation ends, choosing the cleanup by the kind byte given at
 * construction. Kind 0 finishes hiding the bar. It undoes any translation, hides the container,
 * ends its transition and tears down a pending action mode. Every other kind only drops the
 * finished animator and asks the container to lay out again. Both paths clear currentAnimator.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class AnimatorEndListener extends AssetReader2 {
   public final byte kind;
   public final ActionBarImpl actionBar;

   public AnimatorEndListener(ActionBarImpl actionBar, byte kind) {
      super();
      this.kind = kind;
      this.actionBar = actionBar;
   }

   @Override
   public final void onAnimationEnd(View view) {
      byte kind = this.kind;
      ActionBarImpl actionBar = this.actionBar;
      switch(kind) {
         case 0:
            // Translations are reset only when animateTranslation is set and a content view
            // exists; the container is reset together with the content.
            if (actionBar.animateTranslation) {
               View contentView = actionBar.contentView;
               if (contentView != null) {
                  contentView.setTranslationY(0.0F);
                  actionBar.actionBarContainer.setTranslationY(0.0F);
               }
            }

            actionBar.actionBarContainer.setVisibility(View.GONE);
            actionBar.actionBarContainer.setTransitioning(false);
            actionBar.currentAnimator = null;
            ActionModeListener listener = actionBar.actionModeListener;
            if (listener != null) {
               // The listener is notified once, then cleared along with the action mode, so a
               // later hide-end does not destroy the same mode again.
               listener.onDestroyActionMode(actionBar.actionMode);
               actionBar.actionMode = null;
               actionBar.actionModeListener = null;
            }

            ActionBarOverlayLayout overlayLayout = actionBar.overlayLayout;
            // Insets are re-requested only when an overlay layout is attached.
            if (overlayLayout != null) {
               WeakHashMap animators = ViewAnimatorRegistry.animators;
               InsetsDispatcher.requestApplyInsets(overlayLayout);
            }
            break;
         default:
            actionBar.currentAnimator = null;
            actionBar.actionBarContainer.requestLayout();
      }
   }
}
