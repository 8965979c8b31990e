/*
 * Dialog click handler that reads the EditText as a double and stores it as the NoteSlider's
 * minimum or maximum, then refreshes the slider.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

public final class PriceInputListener implements DialogInterface.OnClickListener {
   public final NoteSlider owner;
   public final EditText input;
   public final boolean isMinimum;

   public PriceInputListener(NoteSlider owner, EditText input, boolean isMinimum) {
      this.owner = owner;
      this.input = input;
      this.isMinimum = isMinimum;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String input = this.input.getText().toString().trim();

      double inputPrice;
      try {
         // Blank or non-numeric text returns at once, with no change and no refresh.
         inputPrice = Double.parseDouble(input);
      } catch (Exception e) {
         return;
      }

      try {
         if (this.isMinimum) {
            // The new minimum must be strictly below the maximum. Example: with a maximum of 100,
            // 100 is ignored and 99.5 is stored. The maximum must likewise be strictly above the
            // minimum.
            if (inputPrice < this.owner.maxValue) {
               this.owner.minValue = inputPrice;
               this.owner.minValueView.setText(LatexMathParser.formatNumber(5, inputPrice));
            }
         } else if (inputPrice > this.owner.minValue) {
            this.owner.maxValue = inputPrice;
            this.owner.maxValueView.setText(LatexMathParser.formatNumber(5, inputPrice));
         }

         // The slider is refreshed even when the value was rejected; exceptions from it are
         // ignored.
         this.owner.updateValue(true);
      } catch (Exception e) {
      }

   }
}
