/*
 * Bundles a kind tag with a target and a payload, and implements many single-method callbacks;
 * each method casts target and payload to the types its case expects, so a wrapper works only when
 * called through the interface that matches how it was built. The kind tag picks the branch in
 * execute, transform and accept, while apply, matches, run, onResult, onComplete and
 * handleTaskResult ignore it. The cases cover deleting stored events or counting dropped ones,
 * loading event batches with their metadata, tracing or device-info lookups, LaTeX input updates
 * pushed into a web view, and several listener forwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.view.View;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.FloatingLinearLayout;
import com.google.common.base.Preconditions;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class ComponentWrapper implements Transform, ResultCallback3, ConfigHandler, ValueFilter, MessageHandler, ValueConsumer, AsyncFunction2, ContextListener, Executable {
    /**
     * Only execute (10 against anything else), transform (0 against anything else) and accept (4
     * against anything else) read this.
     */
    public final byte kind;
    public final Object payload;
    public final Object target;
    /**
     * Fixes kind 8 and pairs a holder with a String id, the shape that handleTaskResult casts
     * target and payload to.
     */
    public ComponentWrapper(TypedHolder2 payload,  String target) {
        kind = 8;
        this.payload = payload;
        this.target = target;
    }
    public ComponentWrapper(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public final Object execute() {
        switch(kind) {
            case (byte)10:
            {
                Holder holder = (Holder)target;
                Iterable events = (Iterable)payload;
                Scheduler2 store = (Scheduler2)holder.eventStore;
                // Throws NullPointerException if the holder has no event store, before the events
                // are looked at.
                store.getClass();

                // The DELETE runs only when at least one event was passed, so an empty batch
                // issues no SQL; the text from Scheduler2.toInClause is appended to the query.
                if (events.iterator().hasNext()) {
                    String deleteQuery = "DELETE FROM events WHERE _id in ";
                    (store.getDatabase()).compileStatement(deleteQuery.concat(Scheduler2.toInClause(events))).execute();
                }

                return null;
            }
            default:
            {

                HashMap counts = (HashMap)payload;

                // Each entry maps a String key to an Integer count; the count is widened to long
                // and recorded under that key as dropped for an invalid payload.
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {

                    Holder h = (Holder)target;
                    Scheduler2 scheduler = (Scheduler2) h.healthStore;
                    long count = ((Integer)entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    scheduler.recordDropped(count, ReasonCode.INVALID_PAYLOD, key);
                }
                return null;
            }
        }

    }
    @Override
    public final Object apply(Object db) {
        Scheduler2 scheduler = (Scheduler2)target;
        TransportTarget cur = (TransportTarget)payload;
        SQLiteDatabase database = ( (SQLiteDatabase)db );
        LimitConfig config = scheduler.config;
        // Loads up to config.limit events for the target's own priority first, then tops the list
        // up from every other priority in Priority.values() order until the limit is reached. With
        // limit 100 and 60 events found first, the next priority may add at most 40; if it adds
        // 40, remaining becomes 0 and the loop stops.
        ArrayList eventList = scheduler.loadEvents(database,(cur), config.limit);

        for (Priority next : Priority.values()) {
            if (next != cur.priority) {
                int remaining = config.limit - eventList.size();
                if (remaining <= 0) {
                    break;
                }
                // The builder copies the target's backend name and extras and changes only the
                // priority.
                TaskBuilder curBuilder = Task.builder();
                curBuilder.setName(cur.backendName);
                if (next == null) {
                    CollectionFactory.throwNullPointer("Null priority");
                    return null;
                } else {
                    curBuilder.priority = next;
                    curBuilder.extras = cur.extras;
                    eventList.addAll(scheduler.loadEvents(database,(curBuilder).build(), remaining));

                }
            }
        }

        Map eventMetadata = new HashMap();
        // Builds a WHERE clause from every loaded id: ids 4 and 7 give "event_id IN (4,7)", with
        // no comma after the last id.
        StringBuilder query_buffer = new StringBuilder("event_id IN (");
        for (int i = 0; i < eventList.size(); ++i) {
            EventRecord current = (EventRecord) (eventList.get(i));
            query_buffer.append(current.id);
            if (i < eventList.size() - 1) {
                query_buffer.append(',');
            }
        }
        query_buffer.append(')');
        Cursor metadataCursor = database.query("event_metadata", new String[]{"event_id","name","value"}, query_buffer.toString(), null, null, null, null);

        try {
            for( ; metadataCursor.moveToNext(); ) {
                long eventId = metadataCursor.getLong(0);
                // Groups metadata rows by event id; put and get both box the long id to Long, so
                // lookups find the sets stored earlier.
                Set hashSet = (Set)eventMetadata.get(eventId);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    eventMetadata.put(eventId, hashSet);
                }


                hashSet.add(new MetadataEntry(metadataCursor.getString(1), metadataCursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            metadataCursor.close();
        }

        ListIterator records = eventList.listIterator();
        for (; records.hasNext(); ) {
            EventRecord record = (EventRecord) records.next();
            long eventId = record.id;
            // Records with no metadata rows stay as loaded.
            if (!eventMetadata.containsKey(eventId)) {
                continue;
            }

            ResultPresenter eventBuilder = record.event.toBuilder();
            for (Object objectPair: (Set)eventMetadata.get(eventId)) {
                MetadataEntry entry = (MetadataEntry)objectPair;
                eventBuilder.putMetadata(entry.name, entry.value);
            }

            TransportTarget ct = (record.task);
            TransportEvent transportEvent = eventBuilder.build();
            // Replacing through the iterator keeps the list's order and size while swapping in a
            // record whose event carries the metadata.
            records.set(new EventRecord(eventId, ct, transportEvent));
        }


        return eventList;
    }
    @Override
    public final Object transform(ChatMediaStore cxt) {
        String traceName = (String)target;
        switch(kind) {
            case (byte)0:
            {
                ComponentInfo componentInfo = (ComponentInfo) payload;
                // The finally block ends the trace section even when the factory throws, so begin
                // and end stay paired on this thread.
                try {
                    Trace.beginSection(traceName);
                    return componentInfo.factory.transform(cxt);

                } finally {
                    Trace.endSection();
                }

            }
            default:
            {
                MultiTypeHandler h = (MultiTypeHandler)payload;


                // The handler's type selects which fact about the app or device becomes the value,
                // which is returned paired with the target string as its name; a missing
                // ApplicationInfo or no match gives an empty string.
                Context context = (Context)cxt.get(Context.class);
                byte t = h.type;
                String value;
                switch(t) {
                    case (byte)5:
                    {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? applicationInfo.targetSdkVersion + "" : "";
                        break;
                    }
                    case (byte)6:
                    {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? applicationInfo.minSdkVersion + "" : "";
                        break;
                    }
                    case (byte)7:
                        PackageManager p = context.getPackageManager();
                        // Features are tested in order, so a device reporting several gets the
                        // first match; the embedded check runs only on API 26 and above.
                        if (p.hasSystemFeature("android.hardware.type.television"))
                            value = "tv";

                        else if (p.hasSystemFeature("android.hardware.type.watch"))
                            value = "watch";

                        else if (p.hasSystemFeature("android.hardware.type.automotive"))
                            value = "auto";

                        else if (android.os.Build.VERSION.SDK_INT >= 26 && p.hasSystemFeature("android.hardware.type.embedded"))
                            value =  "embedded";

                        else
                            value = "";

                        break;
                    default:
                        // A null installer name yields an empty string; otherwise the name is
                        // passed through FirebaseCommonRegistrar.a.
                        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installer != null) {
                            value = FirebaseCommonRegistrar.a(installer);
                        } else {
                            value = "";
                        }
                }
                return new DeviceInfo(traceName, value);
            }
        }

    }
    @Override
    public final void accept(final Object i) {
        switch(kind) {
            case (byte)4:
            {

                DrawPageManager page = (DrawPageManager)target;
                InputBinding inputData = (InputBinding)payload;
                String latex = (String)i;
                ResultPresenter chrome = page.chrome;


                // Rewrites common misreadings in the recognised LaTeX, such as "c05" to "cos" or
                // "fl00r" to "floor", and deletes \ldots; null or empty input skips this step. The
                // HashMap gives the replacements no fixed order.
                if (!(latex == null || latex.isEmpty())) {
                    Map latexMap = new HashMap();
                    latexMap.put("l0g", "log");
                    latexMap.put("iog", "log");
                    latexMap.put("c0s", "cos");
                    latexMap.put("c05", "cos");
                    latexMap.put("s1n", "sin");
                    latexMap.put("fl00r", "floor");
                    latexMap.put("\\ldots", "");
                    for (Object typo: latexMap.keySet()) {

                        latex = latex.replace((CharSequence) typo, (CharSequence) latexMap.get(typo));
                    }
                }

                // Spaces are removed only for the TRIG_FUNCTION test; when it matches, ZERO_POWER
                // matches in the unstripped latex are replaced by the degree sign.
                String compact = latex == null ? "" : latex.replace(" ", "");
                Pattern TRIG_FUNCTION = LatexMathParser.TRIG_FUNCTION;
                if (latex != null && TRIG_FUNCTION.matcher(compact).find()) {
                    Pattern ZERO_POWER = LatexMathParser.ZERO_POWER;
                    latex = ZERO_POWER.matcher(latex).replaceAll("°");
                }


                // Unchanged text only refreshes the binding. New non-empty text is stored, parsed
                // into both stores and reported to the callback. Null or empty text clears the
                // binding, since equals returns false for null.
                if (inputData.text.equals(latex)) {
                    inputData.refresh(true);
                } else if (latex != null && latex.length() != 0) {
                    inputData.text = latex;
                    inputData.savedStore.parse(latex);
                    inputData.store.parse(latex);
                    InputCallback inputCallback = inputData.callback;
                    if (inputCallback != null) {
                       inputCallback.onValueChanged(inputData);
                    }
                } else {
                    inputData.clear();
                }

                ArrayList inputExpressions = new ArrayList();


                ArrayList inputs = page.inputs;
                int count = inputs.size();
                int index = 0;
                while (index < count) {
                    InputBinding input = (InputBinding) inputs.get(index);
                    index++;
                    // Collects one expression per input with non-empty text, in page order. Blank
                    // text is sent as an empty string, and a non-blank result is appended in a
                    // colour set by the theme. For text "1+1", result "2" and light mode, the
                    // pieces are " \; \textcolor{", "#FFC107", "}{\mathbf{", "2" and "}}".
                    if (input.text.length() > 0) {
                        boolean isDarkMode = page.darkMode;
                        String expression;
                        if (TextUtils2.isBlank(input.text)) {
                            expression = "";
                        } else {
                            expression = input.text;
                            String colorHex;
                            if (isDarkMode) {
                                colorHex = "#00796B";
                            } else {
                                colorHex = "#FFC107";
                            }

                            if (!TextUtils2.isBlank(input.resultText)) {
                                expression = expression.concat(ViewStringUtils.concatFiveStrings(" \\; \\textcolor{", colorHex, "}{\\mathbf{", input.resultText, "}}"));
                            }
                        }
                        inputExpressions.add(expression);
                    }
                }

                String encodedInputs = page.gson.toJson(inputExpressions);

                try {
                    // URL-encoding the JSON array escapes quotes and other special characters, so
                    // the text can sit inside the single-quoted JavaScript string passed to
                    // LoadAll.
                    encodedInputs = URLEncoder.encode(encodedInputs, "UTF-8");
                } catch (UnsupportedEncodingException ex) {
                    // cannot happen
                }




                DrawGroupView group = page.drawGroup;
                DrawInputView focusedView = group.focusedView;
                int focusIndex;
                if (focusedView != null) {
                    List views = group.drawViews;

                    focusIndex = views.indexOf(focusedView);
                } else {
                    // -1 is passed when no view in the draw group has focus; otherwise the focused
                    // view's position in drawViews is passed.
                    focusIndex = -1;
                }

                final int editorView = focusIndex;
                page.webView.evaluateJavascript("LoadAll('" + encodedInputs + "', " + editorView + ");", null);
                // The update is marked finished before any deferred call runs.
                page.updating = false;

                final DeferredCall2 deferredCall = page.deferredCall;
                // A pending deferred call runs in place of the note-graph step, and the method
                // returns early.
                if (deferredCall != null) {
                    deferredCall.run();
                    return;
                }


                View floatingView = (FloatingLinearLayout) chrome.payload;
                // The note graph is shown only while the floating view is attached to a parent.
                if (floatingView != null && floatingView.getParent() != null) {
                    chrome.showNoteGraph();
                }
                return;
            }
            default:
            {
                LoadEventContext eventContext = (LoadEventContext) target;
                MediaLoadData loadData = (MediaLoadData) payload;
                ((LoadEventListener) i).onFormatChanged(eventContext.windowIndex, (MediaPeriodId) eventContext.periodId, loadData);
                return;
            }
        }



    }
    @Override
    public final int matches(Object api) {
        Context context = (Context)target;
        FormatInfo format = (FormatInfo)payload;
        ProviderCandidate provider = (ProviderCandidate)api;
        String name = provider.type;
        // A provider whose type matches neither the format's MIME type nor its alternate one
        // scores 0 without being asked about support.
        if (!name.equals(format.mimeType) && !name.equals(ComponentUtil.alternateMimeType(format))) {
            return 0;
        }



        // Returns 1 only when the provider reports both support, checked with false as the third
        // argument, and compatibility.
        if (provider.isSupported(context, format, false) && provider.isCompatible(format)) {
            return 1;
        } else {
            return 0;
        }
    }
    @Override
    public final void run() {
        ActivityHost activityHost = (ActivityHost)target;
        ActionModeListener listener = (ActionModeListener)payload;
        // Builds a request for the listener with the host's options and 0, and stores it in
        // pendingResult.
        activityHost.pendingResult.set(activityHost.createRequest(listener, activityHost.options, 0));
    }
    @Override
    public final void onResult(final Object values) {
        ChunkTarget chunk = (ChunkTarget)target;
        MediaLoadData info = (MediaLoadData)payload;
        PeriodListener listener = (PeriodListener)values;
        // Throws NullPointerException at once for a null listener.
        listener.getClass();
        MediaPeriodId periodId = chunk.mediaPeriodId;
        if (periodId != null) {
            // Chunks without a period id are ignored. The holder is built before dataType is
            // checked, so a null format or period id throws even for a type that is then dropped.
            TypedHolder2 h = (TypedHolder2)new TypedHolder2((FormatInfo) Preconditions.checkNotNull(info.format), listener.periods.getPeriodId(chunk.timeline, Preconditions.checkNotNull(periodId)), (byte)12, false);
            int type = info.dataType;
            // Data types 0 and 2 share the first slot, 1 and 3 take the second and third, and any
            // other type stores nothing.
            if (type == 0 || type == 2) {
                listener.firstEntry = h;
            } else if (type == 1) {
                listener.secondEntry = h;
            } else if (type == 3) {
                listener.thirdEntry = h;
            }
        }
    }
    @Override
    public final void onComplete(Command intent) {
        ((FirebaseMessagingService)target).a((Intent)payload);
    }
    @Override
    public final Object handleTaskResult(Command t1) {
        TypedHolder2 holder = (TypedHolder2)payload;
        String id = (String)target;
        // Removes the id from the holder's entries while locked on the holder, then passes the
        // task result through unchanged, so the wrapper can sit in a result chain.
        synchronized (holder) {
            ((NameMap) holder.entries).remove(id);
            return t1;
        }
    }
}
