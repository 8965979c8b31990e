/*
 * The whole tab is built in code, with no layout file: a vertical LinearLayout padded by 16 dp on
 * every side, wrapped in a ScrollView so that it can scroll on short screens. Its rows are an
 * explanation, the PIN field, the phone field, the submit button and two link texts, in that
 * order. The submit listener holds both input fields, and PinInfoClickListener gets this fragment,
 * with the byte choosing its action.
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

import com.qualera.db.UserTable;

/**
 * The PIN tab: a PIN and a phone number are sent for an activation key (ActionClickListener2
 * kind 0); the links explain PINs (kind 0) and open the help sheet (kind 1).
 */
public class PinPageFragment extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The padding is 16 dp turned into pixels, so a density of 2 gives 32 px.
        int pad = (int) (16 * DialogUtils.getDensity());
        ScrollView scroll = new ScrollView(getAppContext());
        LinearLayout layout = new LinearLayout(getAppContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        scroll.addView(layout);

        TextView info = new TextView(getAppContext());
        info.setText("Enter the PIN you bought and your phone number to get your activation key.");
        info.setPadding(0, 0, 0, pad);
        layout.addView(info);

        EditText pinInput = new EditText(getAppContext());
        pinInput.setHint("PIN");
        pinInput.setSingleLine(true);
        // The keyboard is asked to capitalise PIN characters as they are typed.
        pinInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the field fills the width and takes the
        // height of its content.
        layout.addView(pinInput, new LinearLayout.LayoutParams(-1, -2));

        EditText phoneInput = new EditText(getAppContext());
        phoneInput.setHint("Phone Number");
        phoneInput.setSingleLine(true);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        // The phone field starts out filled with the number stored for the current user, and the
        // user can still edit it.
        phoneInput.setText(UserTable.getInstance().phone);
        layout.addView(phoneInput, new LinearLayout.LayoutParams(-1, -2));

        Button submit = new Button(getAppContext());
        submit.setText("Get Activation Key");
        // The button itself is passed to the listener along with both fields.
        submit.setOnClickListener(new ActionClickListener2(pinInput, phoneInput, submit));
        layout.addView(submit, new LinearLayout.LayoutParams(-1, -2));

        TextView whatsPin = new TextView(getAppContext());
        whatsPin.setText("What's PIN?");
        whatsPin.setPadding(0, pad, 0, 0);
        whatsPin.setOnClickListener(new PinInfoClickListener(this, (byte) 0));
        layout.addView(whatsPin);

        TextView help = new TextView(getAppContext());
        help.setText("Need help?");
        help.setPadding(0, pad, 0, 0);
        help.setOnClickListener(new PinInfoClickListener(this, (byte) 1));
        layout.addView(help);
        // The ScrollView is returned rather than the layout, since the layout sits inside it.
        return scroll;
    }
}
