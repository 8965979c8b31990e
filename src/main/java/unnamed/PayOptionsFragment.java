/*
 * Builds the activation payment screen. It inflates the base layout and, for each payment route,
 * appends a header row from addPayOption followed by that route's form. Card and bank routes are
 * added only when their AppSettings flags allow them, while the store-purchase route is always
 * added last. One LayoutInflater is fetched lazily and reused across all inflations. onAttach must
 * run before the views are used, because the host context is cast to ProActActivity there and a
 * different host throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;


import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ProActActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsFragment extends BaseFragment {
    /**
     * Filled lazily from getLayoutInflater() on first use and shared by every inflation in this
     * fragment.
     */
    public LayoutInflater layoutInflater;

    public ProActActivity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProActActivity. Any other context fails this cast when the fragment
        // attaches.
        activity = (ProActActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View drawerView = inflater.inflate(R.layout.fragment_license_pay, container, false);
        LinearLayout _container = drawerView.findViewById(R.id.container);

        List<CharSequence> payOptions = new ArrayList<>();
        if(AppSettings.allowCardPay)
            payOptions.add("Pay Online (Recommended)");
        if(AppSettings.allowBankPay)
            payOptions.add("Pay By Transfer / Bank Deposit");
        payOptions.add("Pay With Google Play");
        if(AppSettings.allowSalesPointPay)
            payOptions.add("Buy From A Physical Sales Outlet");

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. One params object is reused
        // for each form added below.
        LinearLayout.LayoutParams lp_mpwc = new LinearLayout.LayoutParams(-1, -2);

        // Header and form are added back to back, so the header row always sits directly above its
        // own section.
        if(AppSettings.allowCardPay) {
            addPayOption(_container, "Pay Online (Recommended)", R.drawable.ic_payment);

            if(layoutInflater == null)
                layoutInflater = getLayoutInflater();

            // Inflating with a null root drops the layout's own root params, so addView supplies
            // lp_mpwc instead.
            View pay_online = layoutInflater.inflate(R.layout.pay_online, null);
            ((TextView) pay_online.findViewById(R.id.price)).setText("Price: ".concat(AppSettings.formatPriceLabel()));
            Button proceed = pay_online.findViewById(R.id.proceed);
            TextView tips = pay_online.findViewById(R.id.tips);
            SpannableString content = new SpannableString(tips.getText());
            // Underlines the whole tips text, from 0 to its length, so it reads as a link. The
            // click listener's code 1 selects the card-payment variant, 2 the bank one and 0 the
            // store button.
            content.setSpan(new UnderlineSpan(), 0, tips.getText().length(), 0);
            tips.setText(content);
            tips.setOnClickListener(new PaymentHelpListener(this, (byte)1));

            WrappedInputBox email_wrapper = pay_online.findViewById(R.id.email_wrapper);
            email_wrapper.setText("Buyer Email Address");
            email_wrapper.setFocusColor(requireContext().getColor(R.color.colorPrimary));

            WrappedInputBox coupon_wrapper = pay_online.findViewById(R.id.coupon_wrapper);
            coupon_wrapper.setText("Discount/Referral Code (Optional)");
            coupon_wrapper.setFocusColor(requireContext().getColor(R.color.colorPrimary));

            EditText email = pay_online.findViewById(R.id.email_address);
            // Pre-fills the buyer email from the current UserTable instance.
            email.setText(UserTable.getInstance().email);

            // The listener receives the whole form view so that it can read the fields when
            // clicked.
            proceed.setOnClickListener(new ClickActionListener(this, pay_online, (byte) 3));

            _container.addView(pay_online, lp_mpwc);
        }

        if(AppSettings.allowBankPay) {
            addPayOption(_container, "Pay By Transfer / Bank Deposit", R.drawable.bank_transfer);

            if(layoutInflater == null)
                layoutInflater = getLayoutInflater();

            View pay_by_bank = layoutInflater.inflate(R.layout.pay_by_bank_deposit, null);

            final TextView _price = pay_by_bank.findViewById(R.id.price);

            _price.setText("Price: ".concat(AppSettings.formatPriceLabel()));

            final RoundButton import_btn = pay_by_bank.findViewById(R.id.sendProceedBtn);

            TextView tips = pay_by_bank.findViewById(R.id.tips);
            SpannableString content = new SpannableString(tips.getText());
            content.setSpan(new UnderlineSpan(), 0, tips.getText().length(), 0);
            WrappedInputBox name_wrapper = pay_by_bank.findViewById(R.id.name_wrapper);
            name_wrapper.setText("Account/Depositor Name");

            tips.setText(content);
            tips.setOnClickListener(new PaymentHelpListener(this, (byte)2));

            final TextView instruction = pay_by_bank.findViewById(R.id.instruction);

            // Bracketed tokens in these strings are substituted by AppSettings.replacePlaceholders
            // before display.
            String base_instr = "[BankAccount]\n";
            CharSequence score_instr = AppSettings.replacePlaceholders(base_instr);
            instruction.setText(score_instr);

            final TextView instruction2 = pay_by_bank.findViewById(R.id.instruction2);
            base_instr = "After payment, fill the form below and click on any of the buttons to send your details. You will receive your activation key via WhatsApp or SMS.\nFor more enquiries contact [SupportPhoneNumber], [SupportEmailAddress].";
            instruction2.setText(AppSettings.replacePlaceholders(base_instr));
            final EditText depositor_name = pay_by_bank.findViewById(R.id.depositor_name);

            final Spinner bank_spinner = pay_by_bank.findViewById(R.id.bank_name);
            final Spinner payment_spinner = pay_by_bank.findViewById(R.id.payment_method);

            // The depositor name and both spinner positions are restored from static
            // ComponentBuilder fields.
            depositor_name.setText(ComponentBuilder.depositorName);

            List<String> bank_list = new ArrayList<>();
            // The prompt entry sits at index 0, so real bank names start at index 1 and a stored
            // selection of 0 shows the prompt.
            bank_list.add("Which Bank Did You Pay To");
            bank_list.addAll(AppSettings.bankNames);

            final SpinnerAdapter bank_adapter = UiUtils.createSpinnerAdapter(pay_by_bank.getContext(), bank_list, true);
            bank_spinner.setAdapter(bank_adapter);

            bank_spinner.setSelection(ComponentBuilder.bankSelection);

            List<String> payment_methods = new ArrayList<>();
            payment_methods.add("- Select Payment Method -");

            // Splitting on commas gives five method names, placed after the prompt at index 0.
            String[] payment_methods_array = "Bank Deposit,Transfer,POS,ATM Transfer,Others".split(",");

            payment_methods.addAll(ListUtils.asList(payment_methods_array));

            final SpinnerAdapter pt_adapter = UiUtils.createSpinnerAdapter(pay_by_bank.getContext(), payment_methods, true);
            payment_spinner.setAdapter(pt_adapter);
            payment_spinner.setSelection(ComponentBuilder.paymentMethodSelection);

            // The tag marks that the listeners have already been attached
            if(depositor_name.getTag() == null) {
                depositor_name.addTextChangedListener(new SearchTextWatcher());
                depositor_name.setOnFocusChangeListener(new DepositorFocusListener());

                depositor_name.setTag(Boolean.TRUE);
            }

            // The same listener class is used for both spinners: code 0 for the bank spinner and 1
            // for the payment method spinner.
            bank_spinner.setOnItemSelectedListener(new SpinnerSelectionListener2((byte)0));

            payment_spinner.setOnItemSelectedListener(new SpinnerSelectionListener2((byte)1));

            // The send button is given the two spinners and the name field to read their current
            // values at click time.
            import_btn.setOnClickListener(new ActionClickListener2(this, payment_spinner, bank_spinner, depositor_name));

            _container.addView(pay_by_bank, lp_mpwc);
        }

        // Unlike the other two routes, this section is added whatever the AppSettings flags say.
        addPayOption(_container, "Pay With Google Play", R.drawable.ic_google_play_gray);

        if(layoutInflater == null)
            layoutInflater = getLayoutInflater();

        View gplay_btn = layoutInflater.inflate(R.layout.pay_google_play, null);

        RoundButton buy_blocked = gplay_btn.findViewById(R.id.buy_button);

        // The payment icon is tinted white, then converted to a bitmap for the button.
        Drawable icon = IconUtils.tint(IconUtils.loadDrawable(requireContext(), R.drawable.ic_payment), Color.WHITE);
        buy_blocked.setIcon(BitmapLoader.toBitmap(icon));
        int fill_color = requireContext().getColor(R.color.darkColorAccent);
        buy_blocked.setFillColor(fill_color);
        buy_blocked.setRadiusRelativeSize(0.5f);
        buy_blocked.setIconGravity(3);

        buy_blocked.setText("Buy Activation Key");
        buy_blocked.setOnClickListener(new PaymentHelpListener(this, (byte)0));

        _container.addView(gplay_btn, lp_mpwc);

        return drawerView;
    }

    /**
     * Inflates one header row with the given title and icon and appends it to the container at
     * full width and wrapped height. Because it appends, it must be called before the section it
     * introduces is added.
     */
    public final void addPayOption(LinearLayout _container, final String title, int icon_ref) {
        if(layoutInflater == null)
            layoutInflater = getLayoutInflater();
        View payment = layoutInflater.inflate(R.layout.expandable_view_pay_options, null);
        TextView pay_opt_title = payment.findViewById(R.id.title);
        final ImageView pay_opt_icon = payment.findViewById(R.id.icon);
        pay_opt_title.setText(title);
        pay_opt_icon.setImageResource(icon_ref);
        LinearLayout.LayoutParams lp_mpwc = new LinearLayout.LayoutParams(-1, -2);
        _container.addView(payment, lp_mpwc);
    }
}
