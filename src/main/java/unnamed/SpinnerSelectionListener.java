/*
 * Shared spinner listener whose kind picks the action and decides how target and source are cast.
 * Each action stores the selection somewhere, and the account actions also save it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zenvotro.nicev.WrappedInputBox;
import com.qualera.db.UserTable;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Object target;
    public final Object source;
    public final byte kind;

    public SpinnerSelectionListener(Object target, Object source, byte kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Leaves target null, which fits kind 11 because that case reads only the spinner.
     */
    public SpinnerSelectionListener(Spinner spinner, byte kind) {
        this(null, spinner, kind);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
        byte opId = this.kind;
        Object host = target;
        Object dataObj = source;
        switch (opId) {
            case 0:
                ((ResultPresenter)host).renderTopicHtml((String)((ArrayList)dataObj).get(pos));
                return;
            case 11:
                UserTable.getInstance().state = ((Spinner)dataObj).getSelectedItem().toString();
                return;
            case 12:
                UserAccount account = (UserAccount)((HeicUiController)host).accountState;
                // Models ending in "LOW" get the cheaper feedback text and any other model the
                // higher-accuracy one; the account is saved after the text changes.
                account.model = ((String[])dataObj)[pos];
                ((WrappedInputBox)((HeicUiController)host).tokenList).setFeedbackText(account.model.endsWith("LOW") ? "Affordable and accurate" : "Increased accuracy but more expensive");
                account.save();
                return;
            case 13:
                UserAccount user = (UserAccount)((HeicUiController)host).accountState;
                // Integer.parseInt throws NumberFormatException if the chosen entry is not a whole
                // number, and then nothing is saved.
                user.maxContext = Integer.parseInt(((String[])dataObj)[pos]);
                user.save();
                return;
            default:
                UserTable.getInstance().country = ((Spinner)dataObj).getSelectedItem().toString();
                // The match ignores case, so "Nigeria" also shows the tertiary box. For any other
                // country, GONE hides the box and frees its layout space.
                if (UserTable.getInstance().country.equalsIgnoreCase("NIGERIA")) {
                    ((WrappedInputBox)((DataHolder)host).tertiary).setVisibility(View.VISIBLE);
                } else {
                    ((WrappedInputBox)((DataHolder)host).tertiary).setVisibility(View.GONE);
                }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapter) {
    }
}
