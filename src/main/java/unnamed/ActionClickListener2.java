/*
 * One click listener whose behaviour is picked by the kind byte each constructor fixes: confirming
 * a PIN activation, validating a payment form, or accepting a subject picker. The three Object
 * fields are shared storage whose meaning changes per kind, so onClick casts them back to the
 * types its matching constructor stored. Every branch reports problems through a Snackbar on the
 * clicked view instead of throwing.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chosen only by the constructor; 0, 1 and anything else (2) select the branches of onClick.
     */
    public final byte kind;
    /**
     * Holds a Button, a Spinner or a PickerClickListener depending on kind, and must match the
     * cast in onClick.
     */
    public final Object holder;
    public final Object input;
    public final KeyEvent.Callback secondary;

    // Constructor 1 — activation confirm button (kind = 0)
    // args: (EditText pinSource, EditText phoneSource, Button targetButton)
    public ActionClickListener2(EditText pinSource, EditText phoneSource, Button targetButton) {
        this.kind = 0;
        this.input = pinSource;
        this.secondary = phoneSource;
        this.holder = targetButton;
    }

    // Constructor 2 — payment confirm button (kind = 1); the fragment itself is not kept
    // args: (PayOptionsFragment fragment, Spinner paymentMethod, Spinner bankSpinner, EditText nameSource)
    public ActionClickListener2(PayOptionsFragment fragment, Spinner paymentMethod,
                                Spinner bankSpinner, EditText nameSource) {
        this.kind = 1;
        this.secondary = paymentMethod;
        this.holder = bankSpinner;
        this.input = nameSource;
    }

    // Constructor 3 — subject picker select button (kind = 2)
    // args: (PickerClickListener listener, InputDialog dialog, BaseDialog dismissible)
    public ActionClickListener2(PickerClickListener listener, InputDialog dialog, BaseDialog dismissible) {
        this.kind = 2;
        this.holder = listener;
        this.input = dialog;
        this.secondary = dismissible;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object holder = this.holder;
        Object input = this.input;
        Object secondary = this.secondary;
        switch (kind) {
            // ── kind 0: PIN activation confirm ──────────────────────────────
            case 0: {
                Button actionButton = (Button) holder;
                EditText pinSource = (EditText) input;
                EditText phoneSource = (EditText) secondary;

                // Spaces are removed from the PIN and both values are upper-cased, so later checks
                // and the request see normalised text.
                String pin = pinSource.getText().toString().toUpperCase().replace(" ", "").trim();
                String phone = phoneSource.getText().toString().toUpperCase().trim();

                DataHolder data = new DataHolder(pin, phone);

                if (!data.isValidPin()) {
                    // When validation fails the message kept in data.tertiary becomes the Snackbar
                    // text, and nothing else happens.
                    Snackbar.make(view, (String) data.tertiary, 0).show();
                    break;
                }

                if (!NetworkUtils2.isConnected()) {
                    // Without a connection no button state changes; the user is offered the SMS
                    // route carrying the entered PIN.
                    DataHolder.showSmsFallbackDialog(view.getContext(), pin);
                    break;
                }

                // The dispatcher receives the outcome of the request; it is built before the
                // button is disabled so both failure and success paths share it.
                Dispatcher dispatcher = new Dispatcher(this, view, pin, (byte) 23);

                // The button is disabled before the request starts so repeated taps cannot send a
                // second activation.
                actionButton.setText("PROCESSING...");
                actionButton.setEnabled(false);

                // the PIN is checked online; without a connection the SMS route is offered
                if (data.isValidPin()) {
                    if (!NetworkUtils2.isConnected()) {
                        data.tertiary = "It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.";
                        dispatcher.fail("It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.");
                    } else {
                        TaggedHolder callback = new TaggedHolder(dispatcher, (byte) 5);
                        ApiClient client = new ApiClient((byte) 13);
                        String pinValue = (String) data.primary;
                        String phoneValue = (String) data.secondary;
                        // The request carries pin, phone and the current user's email from the
                        // UserTable singleton under the pin_activation action; the callback wraps
                        // the dispatcher.
                        HashMap hashMap = new HashMap();
                        hashMap.put("pin", pinValue);
                        hashMap.put("phone", phoneValue);
                        hashMap.put("email", UserTable.getInstance().email);
                        client.request("pin_activation", hashMap, callback);
                        data.tertiary = "";
                    }
                }
                break;
            }

            // ── kind 1: payment form confirm ─────────────────────────────────
            case 1: {
                Spinner paymentSpinner = (Spinner) secondary;
                Spinner bankSpinner = (Spinner) holder;
                EditText nameSource = (EditText) input;

                // Position 0 of both spinners is treated as no selection and rejected before any
                // text is read.
                int nameIndex = paymentSpinner.getSelectedItemPosition();
                // message starts as the missing-method text and each failing check below replaces
                // it; formValid becomes 1 only when all checks pass.
                String message = "You did not select a payment method. Please select a method if you want to retry.";
                int formValid = 0;

                if (nameIndex == 0) {
                    Snackbar.make(view, message, 0).show();
                } else if (bankSpinner.getSelectedItemPosition() == 0) {
                    Snackbar.make(view, "You provided an invalid bank name. Please correct it and retry.", 0).show();
                } else {
                    String paymentMethod = paymentSpinner.getSelectedItem().toString();
                    String nameText = nameSource.getText().toString();
                    String productName = AppSettings.productName;
                    String bankText = bankSpinner.getSelectedItem().toString();

                    ComponentBuilder componentBuilder = new ComponentBuilder();
                    // Fields are blanked first so the builder holds empty strings, not nulls, if a
                    // later assignment is skipped.
                    componentBuilder.name = "";
                    componentBuilder.amount = "";
                    componentBuilder.bank = "";

                    componentBuilder.method = paymentMethod;
                    String name = nameText.trim().toUpperCase();
                    componentBuilder.name = name;
                    String amount = AppSettings.unitPrice;
                    componentBuilder.amount = amount;
                    String bank = bankText.trim().toUpperCase();
                    componentBuilder.bank = bank;

                    if (paymentMethod.length() == 0) {
                        // an empty method keeps the default message
                    } else if (name.length() == 0 ? true : !name.matches("[\\w\\s\\-,]+")) {
                        message = "The name you provided is invalid. Please correct it and retry.";
                    } else if (!amount.matches("-?\\d+(\\.\\d+)?|-?\\.\\d+") || Double.parseDouble(amount) <= 0.0) {
                        message = "You did not provide a valid amount. Please correct it and retry.";
                    } else if (!(bank.length() == 0 ? false : bank.matches("[\\w\\s\\-,]+"))) {
                        message = "You provided an invalid bank name. Please correct it and retry.";
                    } else {
                        // Support placeholders are filled in first; the [SMS] marker is then
                        // replaced with the built payment details.
                        String template = AppSettings.replacePlaceholders("Your payment needs to be verified by a real customer care agent. Payment confirmation typically takes 20 minutes or less. After confirmation you will receive your activation key via SMS or WhatsApp. Once you have your activation key, proceed with the activation. \r\n\r\nUse your phone to send the message below to [SupportPhoneNumber] via SMS or WhatsApp (via [WhatsappNumber]). \r\n\r\n[SMS]");
                        String details = componentBuilder.build();
                        // Pattern.quote makes the brackets literal, and flag 2 is
                        // Pattern.CASE_INSENSITIVE, so [sms] is replaced too.
                        message = Pattern.compile(Pattern.quote("[SMS]"), 2).matcher(template).replaceAll(details);
                        formValid = 1;
                    }

                    if (formValid != 0) {
                        Context context = view.getContext();
                        PopupMenu popupMenu = new PopupMenu(context, view);
                        popupMenu.getMenuInflater().inflate(R.menu.send_payment_detail_menu, popupMenu.getMenu());
                        // The popup offers ways to send the details; the handler gets the view and
                        // the filled builder.
                        popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(view, componentBuilder));
                        popupMenu.show();
                    } else {
                        Snackbar.make(view, message, 0).show();
                    }
                }
                break;
            }

            // ── kind 2: subject picker select ────────────────────────────────
            case 2:
            // Any kind other than 0 or 1 takes this branch as well.
            default: {
                PickerClickListener listener = (PickerClickListener) holder;
                InputDialog inputDialog = (InputDialog) input;
                BaseDialog dismissible = (BaseDialog) secondary;
                ArrayList<String> entries = new ArrayList<>();
                HashMap map = inputDialog.getValues();
                AbstractMap orderedEntries = new LinkedHashMap();

                // Nine numbered slots are read from the dialog values; blank subjects are skipped,
                // and entries take the form subject: grade.
                for (int i = 0; i < 9; i++) {
                    String s = (String) map.get("subjectbox" + i);
                    if (!DialogUtils.isEmpty(s) && !orderedEntries.containsKey(s)) {
                        String s2 = (String) map.get("gradebox" + i);
                        entries.add(s + ": " + s2);
                        // A subject chosen in two slots is counted once in entries and keeps the
                        // grade from its first slot.
                        orderedEntries.put(s, s2);
                    }
                }

                RecommendCoursesFragment owner = listener.owner;
                // With fewer than 5 distinct subjects the dialog stays open and nothing is stored.
                if (entries.size() < 5) {
                    Snackbar.make(owner.itemContainer, "Select at least 5 subjects.", -1).show();
                } else {
                    // The LinkedHashMap keeps slot order, so the stored map lists subjects in the
                    // order the user filled them; dismissing comes last, after the items are
                    // added.
                    owner.selection.overlays = orderedEntries;
                    owner.addItems(listener.container, entries);
                    dismissible.dismiss();
                }
                break;
            }
        }
    }
}
