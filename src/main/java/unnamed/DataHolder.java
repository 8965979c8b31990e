/*
 * Holds up to three untyped slots whose meaning depends on the kind byte chosen by the
 * constructor, and each instance method casts those slots to what its kind stores. The ViewGroup
 * constructor builds a profile form of name, email, phone, country and state inputs prefilled from
 * UserTable, and addSchoolField and addSubjectField append more inputs to the same container kept
 * in primary. The pin-and-phone constructor feeds isValidPin, which leaves its error text in
 * tertiary, and showSmsFallbackDialog hands such an instance to a dialog button. onItems, the
 * ListCallback entry point, expects a StudyPlanActivity, a ResultDispatcher and an
 * ActionModeListener in the slots and builds the study plan dialog around the list it receives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public final class DataHolder implements ListCallback {
    public static DataHolder sharedInstance;
    public static DataHolder secondaryInstance;
    // Selects which of the combined behaviours this instance carries out.
    public final byte kind;
    /**
     * Untyped slots that each constructor fills in its own way, so a cast in a method only holds
     * for instances built with the matching kind.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 14: primary is the container and secondary its context, which addSchoolField and
     * addSubjectField rely on later. Each box is inflated without attaching and then added by
     * hand, and each text field gets an InputTextWatcher whose byte tells it which field it
     * watches.
     */
    public DataHolder(ViewGroup container) {
        this.kind = 14;
        this.primary = container;
        Context context = container.getContext();
        this.secondary = context;

        WrappedInputBox nameBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_textbox, container, false);
        nameBox.setText("Name");
        nameBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(nameBox);
        EditText nameText = (EditText) nameBox.findViewById(R.id.text_edit_box);
        attachFocusListener(nameBox, nameText);
        nameText.addTextChangedListener(new InputTextWatcher(nameText, nameBox, (byte) 0));
        String name = UserTable.getInstance().name;
        // A saved name must be longer than one character, so a single letter counts as unset and
        // leaves the box empty.
        if (name != null && name.length() > 1) {
            nameText.setText(UserTable.getInstance().name);
        }

        WrappedInputBox emailBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_textbox, container, false);
        emailBox.setText("Email Address");
        emailBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(emailBox);
        EditText emailText = (EditText) emailBox.findViewById(R.id.text_edit_box);
        emailText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        attachFocusListener(emailBox, emailText);
        ((ImageView) emailBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_email));
        emailText.addTextChangedListener(new InputTextWatcher(emailText, emailBox, (byte) 1));
        String email = UserTable.getInstance().email;
        if (email != null && email.matches("^([\\w\\.+-]{2,})(@)([\\w-]+)((\\.[\\w-]+)+)$")) {
            emailText.setText(UserTable.getInstance().email);
        }

        WrappedInputBox phoneBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_textbox, container, false);
        phoneBox.setText("Phone Number (Optional)");
        phoneBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(phoneBox);
        EditText phoneText = (EditText) phoneBox.findViewById(R.id.text_edit_box);
        // The phone input class brings up the phone keypad.
        phoneText.setInputType(InputType.TYPE_CLASS_PHONE);
        attachFocusListener(phoneBox, phoneText);
        ((ImageView) phoneBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_phone));
        phoneText.addTextChangedListener(new InputTextWatcher(phoneText, phoneBox, (byte) 2));
        String phone = UserTable.getInstance().phone;
        // An optional leading plus and 6 to 16 digits; +12345678 has 8 digits and passes, while
        // spaces or dashes make the match fail and leave the box empty.
        if (phone != null && phone.matches("^\\+?[0-9]{6,16}$")) {
            phoneText.setText(UserTable.getInstance().phone);
        }

        WrappedInputBox countryBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_spinner, container, false);
        countryBox.setText("Country");
        countryBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(countryBox);
        Spinner countrySpinner = (Spinner) countryBox.findViewById(R.id.spinner_edit_box);
        attachFocusListener(countryBox, countrySpinner);
        ArrayAdapter countryAdapter = UiUtils.createAdapter(context, AppSettings.countryList, true);
        // The blank first entry gives the country spinner a no-choice position that the default
        // selection below uses.
        countryAdapter.insert("", 0);
        // The country listener is given this instance, which is how it reaches the state box
        // stored in tertiary.
        countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, countrySpinner, (byte) 1));
        countrySpinner.setAdapter(countryAdapter);
        ((ImageView) countryBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_web));

        WrappedInputBox stateBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_spinner, container, false);
        stateBox.setText("State");
        stateBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(stateBox);
        Spinner stateSpinner = (Spinner) stateBox.findViewById(R.id.spinner_edit_box);
        attachFocusListener(stateBox, stateSpinner);
        // The leading comma adds an empty first entry.
        ArrayAdapter stateAdapter = UiUtils.createAdapter(context,
                Arrays.asList(("," + context.getString(R.string.nigeria_states)).split(",")), true);
        stateSpinner.setOnItemSelectedListener(new SelectionHandler(stateSpinner, (byte) 11));
        stateSpinner.setAdapter(stateAdapter);
        ((ImageView) stateBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_location));
        this.tertiary = stateBox;
        // Selections go last: the country listener shows or hides the state box kept above.
        countrySpinner.setSelection(countryAdapter.getPosition(""));
        String country = UserTable.getInstance().country;
        if (country != null && country.length() > 0) {
            // ArrayAdapter.getPosition returns -1 when the saved value is not among the adapter's
            // items.
            countrySpinner.setSelection(countryAdapter.getPosition(UserTable.getInstance().country));
        }
        String state = UserTable.getInstance().state;
        if (state != null && state.length() > 0) {
            stateSpinner.setSelection(stateAdapter.getPosition(UserTable.getInstance().state));
        }
    }

    /**
     * Every input in this class gets the same kind-0 focus handler, which ties the focus state of
     * the inner field to its wrapper box.
     */
    public static void attachFocusListener(final WrappedInputBox wrappedInputBox, final View view) {
        view.setOnFocusChangeListener(new FocusChangeHandler(wrappedInputBox, (byte) 0));
    }

    /**
     * A plain button with its text and, before it, the icon tinted with the colour.
     */
    public static View createIconButton(Context context, String text, int drawableId, int colorId) {
        Button button = new Button(context);
        button.setText(text);
        Drawable icon = context.getDrawable(drawableId);
        icon.setTint(context.getColor(colorId));
        // The intrinsic-bounds variant sizes the icon from the drawable itself, so no setBounds
        // call is needed before it is placed on the left.
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return button;
    }

    /**
     * Wraps the pin in a kind-2 DataHolder with an empty phone and gives it to the Send SMS
     * listener (kind 5); Close has no listener and only dismisses.
     */
    public static void showSmsFallbackDialog(final Context context, final String pin) {
        final DataHolder bj = new DataHolder(pin, "");
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle("Hmm...");
        builder.setNegativeButton("Close", null);
        builder.setPositiveButton("Send SMS", new ActionClickListener4(context, bj, (byte) 5, false));
        builder.setMessage("It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.");
        builder.show();
    }

    /**
     * Only meaningful for instances whose primary is a HashMap of SvgElement values; a missing key
     * returns null.
     */
    public SvgElement getByKey(String key) {
        return (SvgElement) ((HashMap) primary).get(key);
    }

    /**
     * Returns false at the first failed check and leaves a user-facing message in tertiary, so a
     * caller reads tertiary after a false result.
     */
    public boolean isValidPin() {
        String actualPin = ((String) primary).toUpperCase();
        String userMobile = ((String) secondary);

        String pchar = AppController.getInstance().getString(R.string.pchar);
        // The negated character class matches any character outside the allowed set from the pchar
        // string, so one find is enough to reject the pin; the set is upper-cased to agree with
        // the upper-cased pin.
        String regex = "[^" + pchar.toUpperCase() + "]+";
        int pinSize = AppController.getInstance().getResources().getInteger(R.integer.pin_size);

        // Length is checked against the pin_size resource first; with a size of 12, an
        // 11-character pin is rejected here before any character test.
        if (actualPin.length() != pinSize || Pattern.compile(regex).matcher(actualPin).find()) {
            tertiary = "You provided an invalid PIN. Please check and retry.";
            return false;
        }

        // Same phone rule as the profile form: optional plus and 6 to 16 digits.
        if (!userMobile.matches("^\\+?[0-9]{6,16}$")) {
            tertiary = "You provided an invalid mobile number. Please correct it.";
            return false;
        }

        return true;
    }

    /**
     * When the product is not activated nothing is uploaded; silent suppresses both the warning
     * and the progress dialog. The work runs through AsyncRunner as a kind-7 background task on
     * this instance, and UserDataUploadCallback receives the same silent flag and context.
     */
    public void uploadUserData(final Context context, final boolean silent) {
        if (!AppSettings.activated) {
            if (!silent) {
                final String msg = "You have not activated this product. The core features have been disabled.";
                UiUtils.showMessage(context, msg, "Upload User Data");
            }
            return;
        }

        if (!silent) {
            // One shared progress dialog is reused, so repeated calls do not stack dialogs.
            if (UiUtils.progressDialog == null) {
                UiUtils.progressDialog = UiUtils.showProgress(context);
            }
        }

        AsyncRunner.execute(new BackgroundTask2(this, (byte) 7), new UserDataUploadCallback(this, silent, context));
    }

    /**
     * Needs a kind-14 instance: primary must be the container and secondary its context.
     */
    public void addSchoolField() {
        final Context f = (Context) this.secondary;
        final WrappedInputBox wrappedInputBox = (WrappedInputBox) LayoutInflater.from(f).inflate(R.layout.user_input_textbox, (ViewGroup) this.primary, false);
        ((ViewGroup) this.primary).addView((View) wrappedInputBox);
        wrappedInputBox.setText("Your School Name (Optional)");
        wrappedInputBox.setFocusColor(f.getColor(R.color.colorPrimary));

        final TextView textView = (EditText) wrappedInputBox.findViewById(R.id.text_edit_box);
        attachFocusListener((WrappedInputBox) wrappedInputBox, textView);
        // Uses a kind-1 TextChangeWatcher rather than the InputTextWatcher given to the first
        // three boxes.
        textView.addTextChangedListener(new TextChangeWatcher(textView, (byte) 1));

        final String school = UserTable.getInstance().school;
        if(school != null) {
            // A saved school under two characters counts as unset.
            if(school.length() >= 2) {
                textView.setText(UserTable.getInstance().school);
            }
        }
    }

    /**
     * Shows the saved subject combination as plain text; editing goes through the round button,
     * whose kind-7 listener receives this instance and the text view.
     */
    public void addSubjectField() {
        final Context f = (Context) this.secondary;
        final WrappedInputBox wrappedInputBox = (WrappedInputBox) LayoutInflater.from(f).inflate(R.layout.user_input_select_subject, (ViewGroup) this.primary, false);
        wrappedInputBox.setText("Subject Combination (Optional)");
        wrappedInputBox.setFocusColor(f.getColor(R.color.colorPrimary));
        ((ViewGroup) this.primary).addView((View) wrappedInputBox);

        final TextView textView = (TextView) wrappedInputBox.findViewById(R.id.subjects_box);
        textView.setText(UserTable.getInstance().subjectCombo);

        final RoundButton roundButton = (RoundButton) wrappedInputBox.findViewById(R.id.edit_button);
        roundButton.setFillColor(f.getColor(R.color.almostBlackColor));
        roundButton.setOnClickListener(new ClickActionListener(this, textView, (byte) 7));

        ((WrappedInputBox) wrappedInputBox).setAddFeedback(false);
    }

    @Override
    public void onItems(List list) {
        // The slots must hold the activity, its plan callback and the timetable listener; list
        // itself is only passed on to the Create listener.
        final ActionModeListener generateTimetableListener = (ActionModeListener) this.tertiary;
        StudyPlanActivity studyPlanActivity = (StudyPlanActivity) this.primary;
        ResultDispatcher planCallback = (ResultDispatcher) this.secondary;
        final InputDialog dialog = UiUtils.createInputDialog(studyPlanActivity);
        final DateTime now = DateTime.now();
        final int dimensionPixelSize = studyPlanActivity.getResources().getDimensionPixelSize(R.dimen.wrapped_view_height);
        // Each date field shows a readable date but keeps the same moment in millis as its tag,
        // and clicking it goes through a kind-19 ResultDispatcher bound to that view.
        final TextView textView = (TextView) dialog.addInputBox("Start Date", 1.0f, dimensionPixelSize, now.toString((String)"MMMM d, yyyy"), true, "").getInputBox();
        textView.setTag((Object)DateUtil.toMillis(now));
        textView.setClickable(true);
        final ResultDispatcher planCallback2 = new ResultDispatcher((View)textView, (byte)19);
        textView.setOnClickListener(new ActionClickListener((ResultDispatcher)planCallback2, (byte)10));
        // The default plan ends 60 days after today, so the range covers 61 calendar days counting
        // both ends.
        final DateTime plusDays = now.plusDays(60);
        final TextView textView2 = (TextView) dialog.addInputBox("End Date", 1.0f, dimensionPixelSize, plusDays.toString("MMMM d, yyyy"), true, "").getInputBox();
        textView2.setTag((Object)DateUtil.toMillis(plusDays));
        textView2.setClickable(true);
        final ResultDispatcher planCallback3 = new ResultDispatcher((View)textView2, (byte)19);
        textView2.setOnClickListener(new ActionClickListener((ResultDispatcher)planCallback3, (byte)10));
        dialog.addHeader("Select Study Days", "");
        final ArrayList list2 = new ArrayList();
        // One check box per weekday, all ticked by default; list2 holds them in the same order as
        // array so the Create listener can pair each box with its day name.
        final String[] array = { "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY" };
        for (final String s : array) {
            list2.add(dialog.addCheckBox(s, "", true));
        }
        dialog.addHeader("Days/Holidays To Exclude ", "");
        final View addButton = createIconButton((Context)studyPlanActivity, "Add", R.drawable.ic_plus, R.color.colorGreen);
        final View clearButton = createIconButton((Context)studyPlanActivity, "Clear", R.drawable.ic_clear, R.color.colorOrange);
        final FormBuilder form = dialog.form;
        // Add and Clear each take 0.4 of the row width.
        form.addView(addButton, 0.4f, false);
        final FormBuilder form2 = dialog.form;
        form2.addView(clearButton, 0.4f, false);
        final FlexboxLayout flexboxLayout = new FlexboxLayout((Context)studyPlanActivity);
        flexboxLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2));
        // Flexbox constants: direction 0 is row, wrap 1 wraps onto new lines, justify 0 is
        // flex-start and align items 2 is center; the params are match-parent width and
        // wrap-content height.
        flexboxLayout.setFlexDirection(0);
        flexboxLayout.setFlexWrap(1);
        flexboxLayout.setJustifyContent(0);
        flexboxLayout.setAlignItems(2);
        flexboxLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2));
        final FormBuilder form3 = dialog.form;
        form3.addView((View)flexboxLayout, 1.0f, true);
        // The same list object goes to the Add callback and to the Create listener, so both work
        // on one collection.
        final ArrayList excludedDays = new ArrayList();
        clearButton.setOnClickListener(new ActionClickListener(flexboxLayout, (byte)9));
        final TaskCallback addDayCallback = new TaskCallback(excludedDays, (Context)studyPlanActivity, flexboxLayout, (byte)3);
        // The Add click goes through a kind-3 TaskCallback holding the list, context and flex
        // layout.
        addButton.setOnClickListener(new ActionClickListener(addDayCallback, (byte)10));
        dialog.setTitle("Create Study Plan");
        dialog.setNegativeButton("Cancel", null);
        // The Create listener receives every piece it needs to build the plan: both date fields,
        // the weekday boxes with their names, the incoming list, the excluded days, the activity
        // and the plan callback.
        dialog.setPositiveButton("Create", new GenerateTimetableListener(generateTimetableListener, textView, textView2, list2, array, list, excludedDays, studyPlanActivity, planCallback));
        // Touch dismissal is turned off so the filled-in form is not lost by a stray touch.
        dialog.dialogBuilder.dismissOnTouch = false;
        dialog.show();
    }

    /**
     * Stores each value in its named slot whatever the argument order; kind selects the behaviour.
     */
    public DataHolder(final Object tertiary, final Object primary, final Object secondary, final byte kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Same slots as the previous constructor with the arguments in slot order.
     */
    public DataHolder(final Object primary, final Object secondary, final Object tertiary, final byte kind, final boolean inOrder) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /** As a part of the Firebase sessions graph: its four providers, the last two kept together. */
    public DataHolder(final Object primary, final Object secondary, final Object tertiary, final Object quaternary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        // The last two values share tertiary as a two-element array, first then second.
        this.tertiary = new Object[] {tertiary, quaternary};
    }

    /**
     * Only kind 13 sets up slots; any other kind leaves all three null.
     */
    public DataHolder(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                this.primary = new ArrayList();
                // Kind 13 starts with empty lists in primary and tertiary and a fresh HashMap in
                // secondary, then replaces the lists with stored JSON when present.
                this.secondary = new HashMap();
                this.tertiary = new ArrayList();

                SharedPreferences preferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
                String sharedJSubStr = preferences.getString("_classroom_subjects_", "");

                Gson formatGson = new Gson();

                if (!TextUtils.isEmpty(sharedJSubStr)) {
                    try {
                        // Parsing against the raw ArrayList class lets Gson pick default element
                        // types, so JSON objects come back as maps and numbers as doubles;
                        // malformed JSON falls back to an empty list.
                        this.tertiary = (List) formatGson.fromJson(sharedJSubStr, ((List) this.tertiary).getClass());
                    } catch (Exception e) {
                        this.tertiary = new ArrayList<>();
                    }
                }

                String sharedDataStr = preferences.getString("__guardian_data__", "");

                if (!TextUtils.isEmpty(sharedDataStr)) {
                    try {
                        // Same fallback for the stored guardian data kept in primary.
                        this.primary = (List) formatGson.fromJson(sharedDataStr, ((List) this.primary).getClass());
                    } catch (Exception e) {
                        this.primary = new ArrayList<>();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    public DataHolder(final String pin, final String phone) {
        this.kind = 2;
        this.primary = "";
        this.secondary = "";
        this.tertiary = "";
        // Kind 2: the pin is upper-cased and stripped of spaces, so "ab 12" becomes "AB12";
        // tertiary stays empty until isValidPin writes a message into it.
        this.primary = pin.toUpperCase().replace(" ", "");
        this.secondary = phone;
    }
}

