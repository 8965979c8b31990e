package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The T & C tab: the licence terms with the product key and version filled in.
 */
public class TermsPageFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (16 * DialogUtils.getDensity());
        ScrollView scroll = new ScrollView(getAppContext());
        TextView terms = new TextView(getAppContext());
        terms.setPadding(pad, pad, pad, pad);
        terms.setText(AppSettings.replacePlaceholders("[TermsAndConditions]"));
        scroll.addView(terms);
        return scroll;
    }
}
