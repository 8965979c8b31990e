/*
 * Click listener shared by several screens: the kind byte fixed at construction picks the action,
 * and target and payload are cast to whatever that action expects. Actions include opening a
 * classroom subject for a study-plan row, downloading a subject's materials, sending an online
 * payment request, starting a request from a round button, moving an adviser screen to its next
 * page, showing an exam report, and editing the user's subject combination in a checkbox dialog. A
 * kind paired with the wrong objects fails with ClassCastException when clicked, not when built.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.RoundButton;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.gallatec.qualera.SchoolAdviserActivity;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Object the action works on; its type depends on kind, e.g. a StudyPlanViewHolder for kind 0
     * or a PayOptionsFragment for kind 3.
     */
    public final Object target;
    /**
     * Second object, usually the clicked view or the value to act on; its type also depends on
     * kind.
     */
    public final Object payload;
    /**
     * Picks the branch in onClick; 0 to 6 have their own action and every other value opens the
     * subject-combination dialog.
     */
    public final byte kind;

    public ClickActionListener(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixed to kind 6, which shows the given exam report; the string argument is not stored or
     * read.
     */
    public ClickActionListener(LectureTestViewerFragment target, ExamReport payload, String ignored) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payloadr = this.payload;
        switch (this.kind) {
            case 0: {
                final View view2 = (View) payloadr;
                final Context context = view2.getContext();
                StudyPlanViewHolder classroomAdapter = ((StudyPlanViewHolder) this.target);

                // Opens the task of the clicked row.
                int i = classroomAdapter.position;
                // The holder's stored position indexes the adapter's item list directly, so it
                // must still be in range when the click arrives.
                final ActivityItem activityItem = ((ArrayList<ActivityItem>) classroomAdapter.adapter.items).get(i);

                final String subject = activityItem.subject;
                ItemCollection collection = CourseDataLoader.getCourse().analysis.findSubject(subject);
                // Three outcomes: the subject is not in the course analysis, it still has
                // documents to download, or it opens; only the last leaves this screen.
                if (collection == null) {
                    UiUtils.showMessage(context, activityItem.subject + " can not be found", "Classroom Subject");
                } else if (collection.hasMissingDocuments()) {
                    UiUtils.showMessage(context, activityItem.subject + " has some materials that are yet to be downloaded. You need to download them before you can access them.", "Classroom Subject");
                } else {
                    collection.updateSelection();
                    Intent intent = new Intent(context, ClassroomSubjectActivity.class);
                    intent.putExtra("subject", activityItem.subject);
                    intent.putExtra("material", activityItem.materialCode);
                    // SINGLE_TOP with CLEAR_TOP reuses a ClassroomSubjectActivity already on the
                    // back stack and removes the screens above it instead of stacking another
                    // copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    // The calling screen is finished only when the view's context is an Activity
                    // itself; a wrapped context leaves it open behind the new one.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                return;
            }
            case 1: {
                final DownloadItemHolder p10 = (DownloadItemHolder) this.target;
                SubjectAdapter subjectAdapter = p10.adapter;
                // The holder's current position picks which ItemCollection to download, and the
                // clicked view supplies the context for any UI.
                subjectAdapter.downloadMaterials((ItemCollection) subjectAdapter.subjects.get(p10.getPosition()), ((View) payloadr).getContext());
                return;
            }
            case 2: {
                int position = ((UnitViewHolder) payloadr).getPosition();
                final String chapterKey = (String) ((LectureActivityTracker) ((UnitViewHolder) this.target).owner.data).chapterKeys.get(position);
                return;
            }
            case 3: {
                final PayOptionsFragment payOptionsFragment = ((PayOptionsFragment) this.target);
                View view3 = (View) payloadr;
                // The progress dialog is dismissed here only if validation fails; past that point
                // it is handed to the Dispatcher with the form view.
                final BaseDialog createDialog = UiUtils.showProgress(payOptionsFragment.getHostContext());
                EditText editText = (EditText) view3.findViewById(R.id.coupon);
                EditText editText2 = (EditText) view3.findViewById(R.id.email_address);
                final String obj = editText.getText().toString().trim();
                final String trim = editText2.getText().toString().trim();
                final String phone = UserTable.getInstance().phone;
                final ChatConfig chatConfig = new ChatConfig();
                // message starts empty and is the text the Snackbar shows when isValid fails, so
                // that check is where the reason is set.
                chatConfig.message = "";
                chatConfig.status = "";
                chatConfig.phone = phone;
                chatConfig.email = trim;
                chatConfig.coupon = obj;
                if (!chatConfig.isValid()) {
                    createDialog.dismiss();
                    Snackbar.make(view3, chatConfig.message, 0).show();
                    return;
                }
                // Dispatcher kind 24 holds the config, the form view and the progress dialog, so a
                // later failure can report on the same form.
                final Dispatcher dispatcher = new Dispatcher(chatConfig, view3, createDialog, (byte) 24, false);
                view3.getContext();
                if (!chatConfig.isValid()) {
                    return;
                }
                // When offline, the failure goes through the dispatcher with the message set, and
                // no request is sent.
                if (!NetworkUtils2.isOnline()) {
                    chatConfig.message = "No access to the internet.";
                    dispatcher.fail("No access to the internet.");
                    return;
                }
                chatConfig.message = "";
                // The answer to the pay_online post is handled by TypedHolder2 kind 14, which
                // wraps both the config and the dispatcher.
                final TypedHolder2 typedHolder2 = new TypedHolder2(chatConfig, dispatcher, (byte) 14);
                final ApiClient apiClient = new ApiClient((byte) 13);

                // The post body carries the trimmed email, the phone stored for the current user
                // and the trimmed coupon.
                final HashMap<String, String> params = new HashMap<>();
                params.put("email", trim);
                params.put("phone", phone);
                params.put("coupon", obj);
                apiClient.post("pay_online", params, typedHolder2);
                return;
            }
            case 4: {
                ((RoundButton) payloadr).setEnabled(false);
                new ApiClient((byte) 13).request(new ApiCallback(this, (byte) 6));
                return;
            }

            case 5: {
                ((View) payloadr).setEnabled(false);
                final SchoolAdviserActivity schoolAdviserActivity = ((SchoolAdviserActivity) this.target);
                int unusedCode = SchoolAdviserActivity.DEFAULT_CODE;
                schoolAdviserActivity.showPage(1);
                return;
            }
            case 6: {
                // The presenter gets the report and an empty second argument and fills a result
                // view in the fragment's activity, which must be a ClassroomSubjectActivity.
                final ResultPresenter reportPresenter = new ResultPresenter((ExamReport) payloadr, "");
                final ClassroomSubjectActivity activity = (ClassroomSubjectActivity) ((LectureTestViewerFragment) this.target).activity;
                reportPresenter.populateResultView(activity);
                return;
            }
            default: {
                // Builds a dialog with one checkbox per tag of the first topic, prechecked from
                // the user's comma-separated subjectCombo; OK hands the choice to
                // SubjectPickListener along with this text view.
                final TextView textView = (TextView) payloadr;
                final Context context = (Context) ((DataHolder) this.target).secondary;
                final ArrayList<String> allTags = ProductConfig.load().getFirstTopic().getTags();
                final UserTable user = UserTable.getInstance();
                user.getClass();
                List<String> topics = new ArrayList<>();
                // A null or empty subjectCombo leaves topics empty, so no box starts checked.
                if (user.subjectCombo != null && user.subjectCombo.length() != 0) {
                    topics = ListUtils.asList(user.subjectCombo.split(","));
                }

                // selectedItem is shared by every box's listener, the select-all listener and the
                // OK listener, so it holds the current choice by tag index.
                final boolean[] selectedItem = new boolean[allTags.size()];
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setTitle("Subject Combination");
                final LayoutInflater from = LayoutInflater.from(context);

                final LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.select_topics, null);
                CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.select_all);
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.topics_container);
                CheckBox[] tags = new CheckBox[allTags.size()];
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // i counts the prechecked tags and only decides the first state of the select-all
                // box.
                int i = 0;
                for (int j = 0; j < allTags.size(); j++) {
                    final boolean selected = topics.contains(allTags.get(j));
                    selectedItem[j] = selected;
                    CheckBox checkBox2 = new CheckBox(context);
                    checkBox2.setText(allTags.get(j));
                    checkBox2.setChecked(selected);
                    // Each box carries its index j as tag, the same index as its slot in
                    // selectedItem and in tags.
                    checkBox2.setTag(j);
                    checkBox2.setLayoutParams(layoutParams);
                    checkBox2.setTextSize(16.0f);
                    linearLayout2.addView(checkBox2);
                    tags[j] = checkBox2;
                    if (selected) {
                        i++;
                    }
                    CheckedChangeListener checkedChangeListener = new CheckedChangeListener(selectedItem, (byte) 1);
                    checkBox2.setOnCheckedChangeListener(checkedChangeListener);
                }

                // Select all starts checked only when every tag is prechecked; 3 of 4 leaves it
                // clear, and with no tags 0 equals 0 so it starts checked.
                checkBox.setChecked(i == allTags.size());
                SelectAllListener selectAllListener = new SelectAllListener(allTags, selectedItem, tags);
                checkBox.setOnCheckedChangeListener(selectAllListener);
                builder.setView(linearLayout);

                // Cancel has no listener, so the dialog just closes and SubjectPickListener never
                // runs, leaving the text view as it was.
                builder.setNegativeButton(R.string.cancel, null);

                SubjectPickListener subjectPickListener = new SubjectPickListener(allTags, selectedItem, textView);
                builder.setPositiveButton(R.string.ok, subjectPickListener);
                builder.show();
            }
        }
    }
}
