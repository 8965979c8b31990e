/*
 * Forwards the two integer callbacks inherited from TaggedWrapper to one AppCompatTextView:
 * onPageChanged sets its last-baseline-to-bottom height and onStateChanged its
 * first-baseline-to-top height.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextHelper extends TaggedWrapper {

    public AutoSizeTextHelper(AppCompatTextView textView) {
        super(textView, (byte) 5);
        this.textView = textView;
    }

    @Override
    public final void onPageChanged(int x) {
        textView.setLastBaselineToBottomHeight(x);
    }

    @Override
    public final void onStateChanged(int state) {
        textView.setFirstBaselineToTopHeight(state);
    }

    public final AppCompatTextView textView;

}
