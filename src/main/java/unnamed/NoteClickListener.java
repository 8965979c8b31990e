/*
 * Handles clicks on NoteActivity controls, with the variant byte chosen at construction selecting
 * the action. The actions are: finish the activity, toggle eraser mode on every draw view and
 * relabel the draw button, add a draw page, clear all drawing views and input bindings, or show a
 * floating blank-note layer. The layer is inflated and wired only on the first click, which is
 * recorded in the holder's initialized flag, and every click then reapplies its theme.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;
import com.gallatec.qualera.NoteActivity;

import java.util.ArrayList;

public final class NoteClickListener implements View.OnClickListener {
   public final byte variant;
   public final NoteActivity activity;

   public NoteClickListener(NoteActivity activity, byte variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      int index = 0;
      NoteActivity activity = this.activity;
      switch (variant) {
         case 0: {
            int flags = NoteActivity.DEFAULT_FLAGS;
            activity.finish();
            return;
         }
         case 1: {
            int flags = NoteActivity.DEFAULT_FLAGS;
            // isSaving is flipped, and its new value becomes the eraser flag for every input view.
            // The button then shows the draw icon with no text while that flag is true, and the
            // eraser icon with "Eraser" text otherwise.
            boolean eraserMode = activity.isSaving ^= true;
            ArrayList inputViews = activity.inputView.drawViews;
            int size = inputViews.size();
            while (index < size) {
               Object item = inputViews.get(index);
               index++;
               ((DrawInputView)item).setEraserMode(eraserMode);
            }

            boolean saving = activity.isSaving;
            TextView button = activity.drawButton;
            if (saving) {
               button.setText("");
               activity.drawButton.setIcon(DefaultConfig.getTintedDrawable(activity, R.drawable.ic_draw, -1));
            } else {
               button.setText("Eraser");
               activity.drawButton.setIcon(DefaultConfig.getTintedDrawable(activity, R.drawable.ic_eraser, -1));
            }

            return;
         }
         case 2: {
            int flags = NoteActivity.DEFAULT_FLAGS;
            activity.drawController.addDrawViews(1);
            return;
         }
         case 3: {
            int flags = NoteActivity.DEFAULT_FLAGS;
            DrawPageManager manager = activity.drawController;
            // Clearing covers the draw group's views and then, separately, every input binding in
            // the manager; either list may be empty.
            ArrayList drawViews = manager.drawGroup.drawViews;
            int size = drawViews.size();
            int viewIndex = 0;
            while (viewIndex < size) {
               Object item = drawViews.get(viewIndex);
               viewIndex++;
               ((DrawInputView)item).clear();
            }

            ArrayList inputs = manager.inputs;
            int inputCount = inputs.size();
            while (index < inputCount) {
               Object item = inputs.get(index);
               index++;
               ((InputBinding)item).clear();
            }

            return;
         }
         default: {
            int flags = NoteActivity.DEFAULT_FLAGS;
            SettingsHolder holder = activity.blankNoteController;
            ViewGroup container = activity.parentContainer;
            // The initialized guard means the layer is inflated, wired and added to the container
            // only once, and later clicks reuse it.
            if (!holder.initialized) {
               View layer = (FloatingLinearLayout)LayoutInflater.from(container.getContext())
                     .inflate(R.layout.note_blank_float_layer, container, false);
               holder.primary = layer;
               holder.cachedValue = (RoundButton)layer.findViewById(R.id.draw_button);
               holder.source = (DrawInputView)((FloatingLinearLayout)holder.primary).findViewById(R.id.draw_input_view);
               ((RoundButton)((FloatingLinearLayout)holder.primary).findViewById(R.id.close_button))
                     .setOnClickListener(new ViewClickListener(holder, container, (byte)1));
               ((RoundButton)holder.cachedValue).setOnClickListener(new ClickDispatcher2(holder, (byte)3));
               ((DrawInputView)holder.source).setEnableMenu(false);
               ((DrawInputView)holder.source).setEnableFocus(true);
               ((FloatingLinearLayout)holder.primary).setEnableResize(true);
               // The floating layer takes four fifths of the screen and is centered.
               int width = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels, CacheCrypto.getScreenHeight()) * 4 / 5;
               // Example with screen width 1080 and a getScreenHeight value of 2400: width is 864,
               // height is max(864, 1920) = 1920, and the margins are 108 on the left and 240 on
               // top. Integer division truncates throughout.
               int height = Math.max(width, CacheCrypto.getScreenHeight() * 4 / 5);
               int left = (Resources.getSystem().getDisplayMetrics().widthPixels - width) / 2;
               int top = (CacheCrypto.getScreenHeight() - height) / 2;
               ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
               params.leftMargin = left;
               params.topMargin = top;
               container.addView((FloatingLinearLayout)holder.primary, params);
               holder.initialized = true;
            }

            // This runs on every click, including the first, and passes the negation of
            // UiUtils.isTablet().
            activity.blankNoteController.applyTheme(!UiUtils.isTablet());
            return;
         }
      }
   }
}
