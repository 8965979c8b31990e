package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextHelper extends TaggedWrapper {

    /**
     * Both callbacks forward to the text view passed in here.
     */
    public AutoSizeTextHelper(AppCompatTextView textView) {
        super(textView, (byte) 5);
        this.textView = textView;
    }

    @Override
    public final void onPageChanged(int x) {
        AppCompatTextView.access$1101(textView, x);
    }

    @Override
    public final void onStateChanged(int state) {
        AppCompatTextView.access$1001(textView, state);
    }

    public final AppCompatTextView textView;

}
