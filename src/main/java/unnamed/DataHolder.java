package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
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
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.FutureCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.db.UserTable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * One class serves many roles. kind is fixed by the constructor, and primary, secondary and
 * tertiary hold different types for each kind. Calling a method meant for another kind fails with
 * ClassCastException on the first cast.
 */
public final class DataHolder implements g12, FutureCallback, wp1, ei1, ListCallback, es2, ConfigHandler, cu1, di3, zb3 {
    public static DataHolder sharedInstance;
    public static DataHolder secondaryInstance;
    // Selects which of the combined behaviours this instance carries out.
    public final byte kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Kind 14: primary is the container and secondary its context, which addSchoolField and
     * addSubjectField rely on. Fields are added in the order name, email, phone, country, state. A
     * stored value is prefilled only when it passes the same shape checks used for input.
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
        if (name != null && name.length() > 1) {
            nameText.setText(UserTable.getInstance().name);
        }

        WrappedInputBox emailBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_textbox, container, false);
        emailBox.setText("Email Address");
        emailBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(emailBox);
        EditText emailText = (EditText) emailBox.findViewById(R.id.text_edit_box);
        emailText.setInputType(32);
        attachFocusListener(emailBox, emailText);
        ((ImageView) emailBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_email));
        emailText.addTextChangedListener(new InputTextWatcher(emailText, emailBox, (byte) 1));
        String email = UserTable.getInstance().email;
        if (email != null && email.matches("^([\\w\\.]{2,})(@)(\\w+)(\\.\\w+)$")) {
            emailText.setText(UserTable.getInstance().email);
        }

        WrappedInputBox phoneBox = (WrappedInputBox) LayoutInflater.from(context)
                .inflate(R.layout.user_input_textbox, container, false);
        phoneBox.setText("Phone Number (Optional)");
        phoneBox.setFocusColor(context.getColor(R.color.colorPrimary));
        container.addView(phoneBox);
        EditText phoneText = (EditText) phoneBox.findViewById(R.id.text_edit_box);
        // 3 is the phone input class, which brings up the phone keypad.
        phoneText.setInputType(3);
        attachFocusListener(phoneBox, phoneText);
        ((ImageView) phoneBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_phone));
        phoneText.addTextChangedListener(new InputTextWatcher(phoneText, phoneBox, (byte) 2));
        String phone = UserTable.getInstance().phone;
        // An optional + followed by 6 to 16 digits. "+2348012345678" passes; spaces or dashes
        // fail.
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
        // The blank entry at position 0 is selected first, so the spinner stays blank when no
        // country is stored.
        countryAdapter.insert("", 0);
        countrySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, countrySpinner, (byte) 1));
        countrySpinner.setAdapter(countryAdapter);
        countrySpinner.setSelection(countryAdapter.getPosition(""));
        ((ImageView) countryBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_web));
        String country = UserTable.getInstance().country;
        if (country != null && country.length() > 0) {
            countrySpinner.setSelection(countryAdapter.getPosition(UserTable.getInstance().country));
        }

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
        stateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(stateSpinner, (byte) 11));
        stateSpinner.setAdapter(stateAdapter);
        ((ImageView) stateBox.findViewById(R.id.icon_box)).setImageDrawable(context.getDrawable(R.drawable.ic_location));
        // The state box is kept in tertiary so it stays reachable after construction.
        this.tertiary = stateBox;
        String state = UserTable.getInstance().state;
        if (state != null && state.length() > 0) {
            stateSpinner.setSelection(stateAdapter.getPosition(UserTable.getInstance().state));
        }
    }

    /**
     * A view holds a single focus listener, so this replaces any one set earlier.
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
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return button;
    }

    public static void showSmsFallbackDialog(final Context context, final String pin) {
        // The phone is empty here; only the PIN reaches the SMS action.
        final DataHolder bj = new DataHolder(pin, "");
        final AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle("Hmm...");
        builder.setNegativeButton("Close", null);
        builder.setPositiveButton("Send SMS", new ActionClickListener4(context, bj, (byte) 5, false));
        builder.setMessage("It seems your device is not connected to the internet. We need to check if your PIN is valid. You can either connect to the internet and try again or send your request via SMS. If you choose to send your request via SMS, you will most likely get a reply containing your activation key within a minute.");
        builder.show();
    }

    /**
     * Blocks for up to 30 seconds. An IOException or RuntimeException cause is rethrown as it is;
     * any other cause is wrapped. Interruption and timeout both surface as IOException
     * "SERVICE_NOT_AVAILABLE".
     */
    public static Object awaitResult(final ro3 task) throws IOException {
        try {
            return ActivityHelpers.awaitTask(task, 30L, TimeUnit.SECONDS);
        }
        catch (ExecutionException ex) {
            final Throwable cause = ex.getCause();
            if (cause instanceof IOException) {
                throw (IOException)cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            throw new IOException(ex);
        }
        catch (InterruptedException ex2) {
            throw new IOException("SERVICE_NOT_AVAILABLE", (Throwable)ex2);
        }
        catch (TimeoutException ex3) {
            throw new IOException("SERVICE_NOT_AVAILABLE", (Throwable)ex3);
        }
    }

    /**
     * The saved queue is a comma-separated string. A value without any comma, including a single
     * entry, gives an empty queue. Splitting with limit -1 keeps trailing empty pieces, and the
     * isEmpty check drops them. For example, "a,b," loads as [a, b].
     */
    public static DataHolder loadTopicQueue(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        DataHolder bj = new DataHolder(sharedPreferences, executor);
        // Anything else touching this deque must lock the same object for the clear-and-refill to
        // appear atomic.
        synchronized (((ArrayDeque) bj.secondary)) {
            ((ArrayDeque) bj.secondary).clear();
            String string = ((SharedPreferences) bj.primary).getString("topic_operation_queue", "");
            if (TextUtils.isEmpty(string) || !string.contains(",")) {
                return bj;
            }
            String[] split = string.split(",", -1);
            if (split.length == 0) {
                Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    ((ArrayDeque) bj.secondary).add(str);
                }
            }
        }
        return bj;
    }

    /**
     * tertiary holds the elapsedRealtime of the last send, with -1 meaning never. elapsedRealtime
     * counts from boot and does not move when the wall clock changes. This method does not update
     * tertiary; the time goes to the listener instead.
     */
    public synchronized void requestRefresh(final int statusCode, final int serviceId, final long startTime, final long endTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Sends at most once every 30 minutes.
        if (((AtomicLong) this.tertiary).get() != -1L && elapsedRealtime - ((AtomicLong) this.tertiary).get() <= 1800000L) {
            return;
        }
        final ro3 task = ((hw2) this.secondary).c(new ad2(Arrays.asList(new rb1[]{new rb1(36301, statusCode, 0, startTime, endTime, null, null, 0, serviceId)}), 0));
        final yo listener = new yo(this, elapsedRealtime, (byte) 4);
        task.c(uc2.a, listener);
    }

    @Override
    public Object a() {
        Object first = ((ds2) this.primary).a();
        v51 source = (v51) this.secondary;
        q81 wrapper = new q81(source, (byte) 22);
        ds2 provider = new ds2(wrapper);
        Object last = ((ds2) this.tertiary).a();
        return new st2((ms2) first, provider, (lt2) last);
    }

    @Override
    public void accept(Object client, Object completionSource) {
        rr2 service = (yg3) ((bh3) client).l();
        fg3 callback = new fg3((tg3) this.primary, (yv) this.tertiary);
        String value = (String) this.secondary;
        Parcel parcel = service.I();
        parcel.writeString(value);
        a53.c(parcel, callback);
        service.J(parcel, 28);
    }

    @Override
    public void b() {
        yx1 node = (by1) this.primary;
        node.z(false, "fill", ((k62) this.tertiary).l);
        node.s();
    }

    @Override
    public void c(ak1 data) {
        Preconditions.checkNotNull((re2) this.secondary);
        final String constant = mj2.a;
        final re2 adjuster = (re2) this.secondary;
        final long timeUs;
        synchronized (adjuster) {
            final long lastAdjusted = adjuster.c;
            timeUs = lastAdjusted != -9223372036854775807L ? lastAdjusted + adjuster.b : adjuster.d();
        }
        final re2 adjuster2 = (re2) this.secondary;
        final long offset;
        synchronized (adjuster2) {
            offset = adjuster2.b;
        }
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            final pk0 format = (pk0) this.primary;
            // A new format goes to the track only when the offset changes. The built format is
            // kept in primary, so later samples compare against it.
            if (offset != format.u) {
                final ok0 builder = format.a();
                builder.t = offset;
                final pk0 updated = new pk0(builder);
                this.primary = updated;
                ((xf2) this.tertiary).g(updated);
            }
            final int size = data.a();
            ((xf2) this.tertiary).e(size, data);
            ((xf2) this.tertiary).a(timeUs, 1, size, 0, null);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 18 clones each element instead of sharing it. The copy's secondary is taken from
        // the cloned primary by the constructor.
        switch (kind) {
            case 18: {
                DataHolder copy = new DataHolder(((sw2) primary).clone());
                ArrayList items = (ArrayList) tertiary;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    ((ArrayList) copy.tertiary).add(((sw2) item).clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    @Override
    public void d(final re2 adjuster, final zf0 output, final gh2 idGenerator) {
        this.secondary = adjuster;
        idGenerator.a();
        idGenerator.b();
        final xf2 track = output.i(idGenerator.d, 5);
        this.tertiary = track;
        track.g((pk0) this.primary);
    }

    @Override
    public void e(final int progress, final int total) {
        final by1 node = (by1) this.primary;
        final List points = (List) this.secondary;
        if (progress < 0) {
            return;
        }
        // Shows a prefix of the points proportional to progress, at least 1 and at most size - 1.
        // Example: 10 points with progress 5 of total 20 gives 50 / 20 = 2 points; progress equal
        // to total gives 10, capped to 9. total must be nonzero or the integer division throws
        // ArithmeticException. An empty list makes the end index -1 and subList throws.
        final int min = Math.min(points.size() - 1, Math.max(points.size() * progress / total, 1));
        node.m.clear();
        node.m.addAll(points.subList(0, min));
        node.s();
    }

    @Override
    public void f(String url, int status, Throwable error, byte[] response, Map headers) {
        switch (kind) {
            case 25: {
                yh3 service = (yh3) primary;
                service.s();
                kl3 row = (kl3) tertiary;
                mi3 result;
                // For kind 25, 200, 204 and 304 without an exception count as success. A failing
                // status becomes BACKOFF only if its exact decimal text is an entry in the
                // comma-separated list from ka3.u. For example, a list "429,503" makes 503 a
                // backoff and 500 a failure.
                if ((status == 200 || status == 204 || status == 304) && error == null) {
                    vb3 log = ((ae3) service.c).j;
                    ae3.m(log);
                    log.A.b(row.c, "[sgtm] Upload succeeded for row_id");
                    result = mi3.SUCCESS;
                } else {
                    vb3 log = ((ae3) service.c).j;
                    ae3.m(log);
                    log.v.d(row.c, "[sgtm] Upload failed for row_id. response, exception", status, error);
                    if (Arrays.asList(((String) ka3.u.a(null)).split(",")).contains(String.valueOf(status))) {
                        result = mi3.BACKOFF;
                    } else {
                        result = mi3.FAILURE;
                    }
                }
                AtomicReference resultRef = (AtomicReference) secondary;
                fk3 store = ((ae3) service.c).o();
                long rowId = row.c;
                a03 update = new a03(rowId, row.j, result.c);
                store.s();
                store.t();
                in3 snapshot = store.I(true);
                store.G(new hh(store, snapshot, update, (byte) 23, false));
                vb3 log = ((ae3) service.c).j;
                ae3.m(log);
                log.A.c("[sgtm] Updated status for row_id", rowId, result);
                // Threads waiting for the result must wait on this same AtomicReference. Setting
                // the value and calling notifyAll under its lock lets them see the result when
                // they wake.
                synchronized (resultRef) {
                    resultRef.set(result);
                    resultRef.notifyAll();
                }
                return;
            }
            case 27:
                ((dm3) tertiary).z(true, status, error, response, (String) primary, (ArrayList) secondary, headers);
                return;
            default: {
                long batchId = ((fm3) secondary).a;
                dm3 uploader = (dm3) tertiary;
                String appId = (String) primary;
                uploader.e().s();
                uploader.m0();
                try {
                    // A null body is replaced so the failure path can decode and log at most the
                    // first 32 characters of it.
                    if (response == null) {
                        response = new byte[0];
                    }
                    // Here 304 is not a success, unlike kind 25. The finally block clears H and
                    // calls O on every path, including the early returns after a successful
                    // upload.
                    if ((status == 200 || status == 204) && error == null) {
                        y33 queue = uploader.f;
                        dm3.U(queue);
                        queue.z(batchId);
                        uploader.b().A.c("Successfully uploaded batch from upload queue. appId, status", appId, status);
                        dc3 network = uploader.d;
                        dm3.U(network);
                        if (network.w()) {
                            y33 queue2 = uploader.f;
                            dm3.U(queue2);
                            if (queue2.y(appId)) {
                                uploader.t(appId);
                                return;
                            }
                        }
                        uploader.N();
                        return;
                    }
                    String body = new String(response, StandardCharsets.UTF_8);
                    String snippet = body.substring(0, Math.min(32, body.length()));
                    uploader.b().x.d(appId, "Network upload failed. Will retry later. appId, status, error", status,
                            error == null ? snippet : error);
                    y33 queue = uploader.f;
                    dm3.U(queue);
                    queue.E(batchId);
                    uploader.N();
                } finally {
                    uploader.H = false;
                    uploader.O();
                }
                return;
            }
        }
    }

    public SvgElement getByKey(String key) {
        return (SvgElement) ((HashMap) primary).get(key);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5: {
                Context context = (Context) ((wp1) primary).get();
                ox1 config = (ox1) ((wp1) secondary).get();
                de store = (de) ((sd0) tertiary).get();
                return new wq2(context, config, store, (byte) 19, false);
            }
            default: {
                sd0 clock = new sd0((byte) 23);
                yj0 uptimeClock = new yj0((byte) 20);
                u40 backend = (u40) ((d) primary).get();
                e92 store = (e92) ((at) secondary).get();
                v22 scheduler = (v22) ((sb2) tertiary).get();
                return new sg2(clock, uptimeClock, backend, store, scheduler);
            }
        }
    }

    @Override
    public void onComplete(final Command task) {
        final dx1 owner = (dx1) this.primary;
        final String key = (String) this.secondary;
        final Future future = (ScheduledFuture) this.tertiary;
        final m42 pending = owner.a;
        synchronized (pending) {
            pending.remove(key);
        }
        future.cancel(false);
    }

    /**
     * Expects a kind-2 holder, with the PIN already upper-cased and free of spaces. pchar is
     * placed unescaped inside a character class, so it must not contain ], \, ^ or a range-forming
     * -. On failure the message is left in tertiary; on success tertiary keeps its previous value.
     */
    public boolean isValidPin() {
        String actualPin = ((String) primary).toUpperCase();
        String userMobile = ((String) secondary);

        String pchar = AppController.getInstance().getString(R.string.pchar);
        String regex = "[^" + pchar.toUpperCase() + "]+";
        int pinSize = AppController.getInstance().getResources().getInteger(R.integer.pin_size);

        if (actualPin.length() != pinSize || Pattern.compile(regex).matcher(actualPin).find()) {
            tertiary = "You provided an invalid PIN. Please check and retry.";
            return false;
        }

        if (!userMobile.matches("^\\+?[0-9]{6,16}$")) {
            tertiary = "You provided an invalid mobile number. Please correct it.";
            return false;
        }

        return true;
    }

    public void uploadUserData(final Context context, final boolean silent) {
        // Without activation nothing is uploaded. silent suppresses both the message and the
        // progress dialog, and an existing dialog is reused.
        if (!AppSettings.activated) {
            if (!silent) {
                final String msg = "You have not activated this product. The core features have been disabled.";
                UiUtils.showMessage(context, msg, "Upload User Data");
            }
            return;
        }

        if (!silent) {
            if (UiUtils.progressDialog == null) {
                UiUtils.progressDialog = UiUtils.showProgress(context);
            }
        }

        AsyncRunner.execute(new BackgroundTask2(this, (byte) 7), new UserDataUploadCallback(this, silent, context));
    }

    public void addSchoolField() {
        final Context f = (Context) this.secondary;
        final WrappedInputBox wrappedInputBox = (WrappedInputBox) LayoutInflater.from(f).inflate(R.layout.user_input_textbox, (ViewGroup) this.primary, false);
        ((ViewGroup) this.primary).addView((View) wrappedInputBox);
        wrappedInputBox.setText("Your School Name (Optional)");
        wrappedInputBox.setFocusColor(f.getColor(R.color.colorPrimary));

        final TextView textView = (EditText) wrappedInputBox.findViewById(R.id.text_edit_box);
        attachFocusListener((WrappedInputBox) wrappedInputBox, textView);
        textView.addTextChangedListener(new TextChangeWatcher(textView, (byte) 1));

        final String school = UserTable.getInstance().school;
        // A stored school is prefilled only when it has at least two characters.
        if(school != null) {
            if(school.length() >= 2) {
                textView.setText(UserTable.getInstance().school);
            }
        }
    }

    public void addSubjectField() {
        final Context f = (Context) this.secondary;
        final WrappedInputBox wrappedInputBox = (WrappedInputBox) LayoutInflater.from(f).inflate(R.layout.user_input_select_subject, (ViewGroup) this.primary, false);
        wrappedInputBox.setText("Subject Combination (Optional)");
        wrappedInputBox.setFocusColor(f.getColor(R.color.colorPrimary));
        ((ViewGroup) this.primary).addView((View) wrappedInputBox);

        final TextView textView = (TextView) wrappedInputBox.findViewById(R.id.subjects_box);
        // A null combination shows as empty text.
        textView.setText(UserTable.getInstance().subjectCombo);

        final RoundButton roundButton = (RoundButton) wrappedInputBox.findViewById(R.id.edit_button);
        roundButton.setFillColor(f.getColor(R.color.almostBlackColor));
        roundButton.setOnClickListener(new ClickActionListener(this, textView, (byte) 7));

        ((WrappedInputBox) wrappedInputBox).setAddFeedback(false);
    }

    /**
     * Kind 15 copies a Bundle list into the map under primary + key and stores null elements as
     * "". The other kinds copy back and turn "" into null. So ["a", null] round-trips unchanged,
     * but an original "" also returns as null. A stored value that is not a String[] is treated as
     * absent, and an empty list comes back without anything being put into the Bundle.
     */
    public ArrayList getStringArray(String key) {
        ArrayList list;
        switch(kind) {
            case 15:
                list = ((Bundle) this.secondary).getStringArrayList(key);
                if (list == null) {
                    list = new ArrayList();
                } else {
                    String[] values = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        String value = (String) list.get(i);
                        if (value == null) {
                            value = "";
                        }
                        values[i] = value;
                    }
                    ((yz) this.tertiary).a.put(((String) this.primary).concat(key), values);
                }
                break;
            default:
                String[] values = null;
                Object stored = ((zz) this.secondary).a.get(((String) this.primary).concat(key));
                if (stored instanceof String[]) {
                    values = (String[]) stored;
                }
                if (values == null) {
                    list = new ArrayList();
                } else {
                    list = new ArrayList(values.length);
                    for (int i = 0; i < values.length; i++) {
                        String value = values[i];
                        if (true == value.isEmpty()) {
                            value = null;
                        }
                        list.add(value);
                    }
                    ((Bundle) this.tertiary).putStringArrayList(key, list);
                }
                break;
        }
        return list;
    }

    @Override
    public void onFailure(Throwable th) {
        ((View) primary).setVisibility(8);
    }

    @Override
    public void onSuccess(Object object) {
        View button = (View) object;
        ViewGroup parent = (ViewGroup) this.secondary;
        View placeholder = (View) this.primary;
        // The button takes the placeholder's index and layout params so the layout is unchanged.
        // Without params the placeholder stays and only a log entry is written.
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        if (layoutParams != null) {
            button.setId(R.id.exo_media_route_button_placeholder);
            button.setLayoutParams(layoutParams);
            int index = parent.indexOfChild(placeholder);
            parent.removeView(placeholder);
            parent.addView(button, index);
            button.setVisibility(0);
            ((xl1) this.tertiary).c.h(button, true);
            return;
        }
        uj.j("The media route button placeholder missing layout params.");
    }

    /**
     * Returns a request built from the current id, spec and tags, then swaps in a fresh id and a
     * rebuilt spec for the next call. Two calls therefore never return the same id. An expedited
     * spec with constraints or an initial delay returns null before anything changes.
     */
    public cj1 copyWithNewId() {
        cj1 request = new cj1((UUID) primary, (br2) secondary, (LinkedHashSet) tertiary);
        final cv constraints = ((br2) this.secondary).j;
        final boolean hasConstraints = !constraints.h.isEmpty() || constraints.d || constraints.b || constraints.c;
        final br2 spec = (br2) this.secondary;
        if (spec.q) {
            if (hasConstraints) {
                uj.e("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (spec.g > 0L) {
                uj.e("Expedited jobs cannot be delayed");
                return null;
            }
        }
        final UUID randomUUID = UUID.randomUUID();
        this.primary = randomUUID;

        final br2 previous = (br2) this.secondary;
        // New zz and cv objects are built from the previous ones here rather than reusing the same
        // instances.
        this.secondary = new br2(randomUUID.toString(), previous.b, previous.c, previous.d, new zz(previous.e), new zz(previous.f), previous.g, previous.h, previous.i, new cv(previous.j), previous.k, previous.l, previous.m, previous.n, previous.o, previous.p, previous.q, previous.r, previous.s, previous.u, previous.v, previous.w, 524288);
        return request;
    }

    @Override
    public void onItems(List list) {
        final ActionModeListener generateTimetableListener = (ActionModeListener) this.tertiary;
        StudyPlanActivity studyPlanActivity = (StudyPlanActivity) this.primary;
        ResultDispatcher planCallback = (ResultDispatcher) this.secondary;
        final InputDialog dialog = UiUtils.createInputDialog(studyPlanActivity);
        // Defaults are today and 60 days later. Each date field's tag holds its millis for the
        // click handlers.
        final DateTime now = DateTime.now();
        final int dimensionPixelSize = studyPlanActivity.getResources().getDimensionPixelSize(R.dimen.wrapped_view_height);
        final TextView textView = (TextView) dialog.addInputBox("Start Date", 1.0f, dimensionPixelSize, now.toString((String)"MMMM d, yyyy"), true, "").getInputBox();
        textView.setTag((Object)DateUtil.toMillis(now));
        textView.setClickable(true);
        final ResultDispatcher planCallback2 = new ResultDispatcher((View)textView, (byte)19);
        textView.setOnClickListener(new ActionClickListener((ResultDispatcher)planCallback2, (byte)10));
        final DateTime plusDays = now.plusDays(60);
        final TextView textView2 = (TextView) dialog.addInputBox("End Date", 1.0f, dimensionPixelSize, plusDays.toString("MMMM d, yyyy"), true, "").getInputBox();
        textView2.setTag((Object)DateUtil.toMillis(plusDays));
        textView2.setClickable(true);
        final ResultDispatcher planCallback3 = new ResultDispatcher((View)textView2, (byte)19);
        textView2.setOnClickListener(new ActionClickListener((ResultDispatcher)planCallback3, (byte)10));
        dialog.addHeader("Select Study Days", "");
        final ArrayList list2 = new ArrayList();
        final String[] array = { "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY" };
        // The checkboxes are created in the order of array, so index i of list2 belongs to
        // array[i].
        for (final String s : array) {
            list2.add(dialog.addCheckBox(s, "", true));
        }
        dialog.addHeader("Days/Holidays To Exclude ", "");
        final View addButton = createIconButton((Context)studyPlanActivity, "Add", R.drawable.ic_plus, R.color.colorGreen);
        final View clearButton = createIconButton((Context)studyPlanActivity, "Clear", R.drawable.ic_clear, R.color.colorOrange);
        final FormBuilder form = dialog.form;
        form.addView(addButton, 0.4f, false);
        final FormBuilder form2 = dialog.form;
        form2.addView(clearButton, 0.4f, false);
        final FlexboxLayout flexboxLayout = new FlexboxLayout((Context)studyPlanActivity);
        flexboxLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2));
        // Row direction with wrapping, items packed from the start and centred across the line.
        flexboxLayout.setFlexDirection(0);
        flexboxLayout.setFlexWrap(1);
        flexboxLayout.setJustifyContent(0);
        flexboxLayout.setAlignItems(2);
        flexboxLayout.setLayoutParams((ViewGroup.LayoutParams)new LinearLayout.LayoutParams(-1, -2));
        final FormBuilder form3 = dialog.form;
        form3.addView((View)flexboxLayout, 1.0f, true);
        final ArrayList excludedDays = new ArrayList();
        clearButton.setOnClickListener(new ActionClickListener(flexboxLayout, (byte)9));
        final TaskCallback addDayCallback = new TaskCallback(excludedDays, (Context)studyPlanActivity, flexboxLayout, (byte)3);
        addButton.setOnClickListener(new ActionClickListener(addDayCallback, (byte)10));
        dialog.setTitle("Create Study Plan");
        dialog.setNegativeButton("Cancel", null);
        dialog.setPositiveButton("Create", new GenerateTimetableListener(generateTimetableListener, textView, textView2, list2, array, list, excludedDays, studyPlanActivity, planCallback));
        dialog.dialogBuilder.dismissOnTouch = false;
        dialog.show();
    }

    /**
     * A missing key reads as 0 in either direction. On the map side, a value of another type also
     * becomes 0.
     */
    public void putInt2(String key) {
        switch(kind) {
            case 15: {
                Bundle bundle = (Bundle) this.secondary;
                int value = bundle.getInt(key);
                ((yz) this.tertiary).a.put(((String) this.primary).concat(key), Integer.valueOf(value));
                break;
            }
            default: {
                Object stored = ((zz) this.secondary).a.get(((String) this.primary).concat(key));
                int value = 0;
                if (stored instanceof Integer) {
                    value = ((Integer) stored).intValue();
                }
                ((Bundle) this.tertiary).putInt(key, value);
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch(kind) {
            case 22:
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                String separator = "";
                ln1 holder = (ln1) ((ln1) this.secondary).f;
                while (holder != null) {
                    Object value = holder.d;
                    sb.append(separator);
                    if (value == null || !value.getClass().isArray()) {
                        sb.append(value);
                    } else {
                        String deepToString = Arrays.deepToString(new Object[]{value});
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    holder = (ln1) holder.f;
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
        }

        return super.toString();
    }

    public void putDefaultLong(String key) {
        switch(kind) {
            case 15:
                putLong2(0L, key);
                break;
            default:
                putLong2(0L, key);
                break;
        }
    }

    /**
     * defaultValue is used both when the Bundle lacks the key and when the map holds no Long under
     * primary + key.
     */
    public void putLong2(long defaultValue, String key) {
        switch(kind) {
            case 15: {
                Bundle bundle = (Bundle) this.secondary;
                long value = bundle.getLong(key, defaultValue);
                ((yz) this.tertiary).a.put(((String) this.primary).concat(key), Long.valueOf(value));
                break;
            }
            default: {
                Object stored = ((zz) this.secondary).a.get(((String) this.primary).concat(key));
                long value = stored instanceof Long ? ((Long) stored).longValue() : defaultValue;
                ((Bundle) this.tertiary).putLong(key, value);
                break;
            }
        }
    }

    /**
     * Kind 15 stores nothing for a missing or null string. The other kinds always put the key into
     * the Bundle, with null when the map has no String under primary + key.
     */
    public void putString2(String key) {
        switch(kind) {
            case 15: {
                String value = ((Bundle) this.secondary).getString(key);
                if (value != null) {
                    ((yz) this.tertiary).a.put(((String) this.primary).concat(key), value);
                }
                return;
            }
            default: {
                Object stored = ((zz) this.secondary).a.get(((String) this.primary).concat(key));
                String value = stored instanceof String ? (String) stored : null;
                ((Bundle) this.tertiary).putString(key, value);
                return;
            }
        }
    }

    /**
     * Topic call for a kind-10 holder. The URL has the form
     * .../projects/P/registrations/I/topicSubscriptions/T:O. A 2xx status returns normally. 403
     * and 404 pass the response message to wd0.j. Other statuses below 500 throw IOException, and
     * 500 or higher passes "INTERNAL_SERVER_ERROR" to wd0.j.
     */
    public void PreloadSubtitle(final String topic, final String authToken, final String installationId, final String operation) throws IOException {
        final oh0 app = (oh0) this.secondary;
        if (authToken != null && installationId != null) {
            app.a();
            final zh0 options = app.c;
            final String projectId = options.h;
            app.a();
            final String apiKey = options.a;
            if (projectId != null) {
                final URL url = new URL(qw.q(qw.u("https://fcmregistrations.googleapis.com/v1/projects/", projectId, "/registrations/", installationId, "/topicSubscriptions/"), topic, ":", operation));
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", qw.u("Topic ", operation, " for: ", topic, " with url: ").append(url).toString());
                }
                final HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("x-goog-api-key", apiKey);
                httpURLConnection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                // The POST carries no body; only the headers are sent.
                httpURLConnection.setDoOutput(false);
                final int responseCode;
                final String responseMessage;
                try {
                    responseCode = httpURLConnection.getResponseCode();
                    responseMessage = httpURLConnection.getResponseMessage();
                }
                catch (IOException ex) {
                    throw new IOException("SERVICE_NOT_AVAILABLE", (Throwable)ex);
                }
                finally {
                    try {
                        final InputStream inputStream = httpURLConnection.getInputStream();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                    catch (IOException ex2) {}
                    try {
                        final InputStream errorStream = httpURLConnection.getErrorStream();
                        if (errorStream != null) {
                            errorStream.close();
                        }
                    }
                    catch (IOException ex3) {}
                    httpURLConnection.disconnect();
                }
                if (responseCode >= 200 && responseCode < 300) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", ah0.l("Topic ", operation, " for: ", topic, " succeeded."));
                    }
                    return;
                }
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode < 500) {
                        throw new IOException("Topic " + operation + " failed with status: " + responseCode);
                    }
                    wd0.j("INTERNAL_SERVER_ERROR");
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage);
                }
                wd0.j(ah0.k("Topic ", operation, " failed: ", responseMessage));
                return;
            }
            wd0.j("Project ID or API Key is missing");
            return;
        }
        wd0.j("FIS auth token or FIS ID is empty");
    }

    /**
     * At most one runnable is pending at a time. The previous one runs first, synchronously on the
     * calling thread. The new one is then posted ahead of everything already queued on the
     * handler's looper.
     */
    public void postRunnable(final rz0 runnableSource) {
        final u22 previous = (u22) this.tertiary;
        if (previous != null) {
            previous.run();
        }
        final u22 u = new u22((b01) this.primary, runnableSource);
        this.tertiary = u;
        ((Handler) this.secondary).postAtFrontOfQueue(u);
    }

    /**
     * Builds "<dir>/<name>.pb". The capacity is the two lengths plus 1 for "/" and 3 for ".pb".
     * For example, "a/b" and "c" give 3 + 1 + 1 + 3 = 8, the length of "a/b/c.pb". A null part is
     * printed as "null".
     */
    public File getFile() {
        final String str = (String) ((Supplier) this.secondary).get();
        final String str2 = (String) ((Supplier) this.tertiary).get();
        final int capacity = String.valueOf(str).length() + 1 + String.valueOf(str2).length() + 3;
        return new File(ah0.p(new StringBuilder(capacity), str, "/", str2, ".pb"));
    }

    public DataHolder(final Object tertiary, final Object primary, final Object secondary, final byte kind) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * inOrder is not read; it only tells this overload apart from the one that takes tertiary
     * first.
     */
    public DataHolder(final Object primary, final Object secondary, final Object tertiary, final byte kind, final boolean inOrder) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public DataHolder(final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new ArrayList();

                SharedPreferences preferences = (SharedPreferences) PreferenceStore.getInstance().preferences;
                String sharedJSubStr = preferences.getString("_classroom_subjects_", "");

                Gson formatGson = new Gson();

                if (!TextUtils2.isEmpty(sharedJSubStr)) {
                    try {
                        // Gson is given the raw ArrayList class, so JSON objects come back as
                        // Gson's map type and numbers as Double. Unparsable text falls back to an
                        // empty list instead of failing construction.
                        this.tertiary = (List) formatGson.fromJson(sharedJSubStr, ((List) this.tertiary).getClass());
                    } catch (Exception e) {
                        this.tertiary = new ArrayList<>();
                    }
                }

                String sharedDataStr = preferences.getString("__guardian_data__", "");

                if (!TextUtils2.isEmpty(sharedDataStr)) {
                    try {
                        this.primary = (List) formatGson.fromJson(sharedDataStr, ((List) this.primary).getClass());
                    } catch (Exception e) {
                        this.primary = new ArrayList<>();
                    }
                }
                return;
            }
            case 18:
                this.primary = new sw2("", 0L, null);
                this.secondary = new sw2("", 0L, null);
                this.tertiary = new ArrayList<>();
                return;
            default:
                return;
        }
    }

    public DataHolder(final Context context, ae3 ae3) {
        super();
        this.kind = 23;
        // -1 marks "never sent" for requestRefresh.
        this.tertiary = new AtomicLong(-1L);
        this.secondary = new hw2(context, hw2.l, new bd2("measurement:api"), no0.c);
        this.primary = ae3;
    }

    /**
     * Kind 16 runs the non-15 branches of the put and get methods: it reads the zz map and writes
     * into its own Bundle.
     */
    public DataHolder(final String s, final zz f) {
        this.kind = 16;
        this.tertiary = new Bundle();
        this.primary = s;
        this.secondary = f;
    }

    public DataHolder(final py2 source, final String name) {
        this.kind = 26;
        this.primary = BaseEncoding.base64Url();
        // Each supplier computes its value once, on first get, and getFile reads both.
        this.secondary = Suppliers.memoize(new rj3(this, source, (byte) 1));
        this.tertiary = Suppliers.memoize(new rj3(this, name, (byte) 0));
    }

    public DataHolder(final sw2 d1) {
        this.kind = 18;
        this.primary = d1;
        this.secondary = d1.clone();
        this.tertiary = new ArrayList<Object>();
    }

    public DataHolder(final c01 c) {
        this.kind = 6;
        this.primary = new b01(c);
        // Runnables from postRunnable run on the main thread.
        this.secondary = new Handler(Looper.getMainLooper());
    }

    public DataHolder(final String pin, final String phone) {
        this.kind = 2;
        this.primary = "";
        this.secondary = "";
        this.tertiary = "";
        // Throws NullPointerException for a null PIN; spaces are dropped and letters upper-cased
        // before validation.
        this.primary = pin.toUpperCase().replace(" ", "");
        this.secondary = phone;
    }

    /**
     * The fourth argument is ignored.
     */
    public DataHolder(final ds2 first, final v51 source, final ds2 last, final ds2 unused) {
        this.kind = 17;
        this.primary = first;
        this.secondary = source;
        this.tertiary = last;
    }

    public DataHolder(final String str, final byte kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                // secondary and tertiary start as the same head node.
                this.tertiary = this.secondary = new ln1((byte)26, false);
                this.primary = str;
                break;
            }
            default: {
                final ok0 builder = new ok0();
                // The container type is MPEG transport stream; str gives the sample type.
                builder.n = bc1.l("video/mp2t");
                builder.o = bc1.l(str);
                this.primary = new pk0(builder);
                break;
            }
        }
    }

    public DataHolder(final SharedPreferences d1, final ScheduledThreadPoolExecutor g) {
        this.kind = 7;
        // Starts empty; loadTopicQueue fills it.
        this.secondary = new ArrayDeque();
        this.primary = d1;
        this.tertiary = g;
    }

    public DataHolder(final Class workerClass) {
        this.kind = 0;
        final UUID randomUUID = UUID.randomUUID();
        this.primary = randomUUID;
        // The spec's id string always matches primary, and the tag set holds the worker class
        // name.
        this.secondary = new br2(((UUID) this.primary).toString(), 0, workerClass.getName(), null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        final String[] array = { workerClass.getName() };
        final Collection<String> collection = new LinkedHashSet<String>(w41.U(1));
        collection.add(array[0]);
        this.tertiary = collection;
    }

    public DataHolder(final Context d1, final LocationManager f) {
        this.kind = 12;
        this.tertiary = new v92();
        this.primary = d1;
        this.secondary = f;
    }

    public DataHolder(final oh0 app, final FirebaseMessaging messaging, final sh0 metadata) {
        this.kind = 10;
        this.primary = metadata;
        this.secondary = app;
        this.tertiary = messaging;
    }
}
