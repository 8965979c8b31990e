/*
 * Builds the Key tab in code as a scrolling vertical column: the product key, an instruction line,
 * a single-line input and an Activate button. The button's listener is given the input view
 * itself, so ClickDispatcher reads whatever has been typed at the moment of the tap.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The Key tab: shows the product key and takes the activation key, which ClickDispatcher case 23
 * checks and stores.
 */
public class KeyPageFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 16 dp scaled by the screen density; a density of 2.0 gives 32 px, and the cast drops any
        // fraction.
        int pad = (int) (16 * DialogUtils.getDensity());
        ScrollView scroll = new ScrollView(getAppContext());
        LinearLayout layout = new LinearLayout(getAppContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        scroll.addView(layout);

        TextView productKey = new TextView(getAppContext());
        productKey.setText("Product Key: " + AppSettings.deviceKey);
        // Selectable, so the user can copy the product key.
        productKey.setTextIsSelectable(true);
        productKey.setTextSize(18f);
        layout.addView(productKey);

        TextView info = new TextView(getAppContext());
        // replacePlaceholders puts the product's name in place of [ProductName].
        info.setText(AppSettings.replacePlaceholders("Enter the activation key you received for [ProductName]. Your activation key works only with the product key above."));
        info.setPadding(0, pad, 0, pad);
        layout.addView(info);

        EditText keyInput = new EditText(getAppContext());
        keyInput.setHint("Activation Key");
        keyInput.setSingleLine(true);
        // The caps flag asks the keyboard for capitals but does not change the case of pasted
        // text.
        keyInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Width -1 fills the row (match parent) and height -2 wraps the content.
        layout.addView(keyInput, new LinearLayout.LayoutParams(-1, -2));

        Button activate = new Button(getAppContext());
        activate.setText("Activate");
        activate.setOnClickListener(new ClickDispatcher(keyInput, (byte) 23));
        layout.addView(activate, new LinearLayout.LayoutParams(-1, -2));
        // The scroll view is returned, not the column, so the form can scroll on small screens.
        return scroll;
    }
}
