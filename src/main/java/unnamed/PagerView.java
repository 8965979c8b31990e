package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A view that shows one of its pages at a time; onPageChanged hears of each turn.
 */
public class PagerView extends View {
    public final ArrayList pages = new ArrayList();
    public int currentIndex;
    public Consumer onPageChanged;

    public PagerView(Context context) {
        super(context);
    }
}
