/*
 * Routes one view click to a screen action chosen by kind, and target is the screen, fragment,
 * view holder, layout or callback that action works on. onClick casts target to the type its kind
 * expects, so a listener built with a mismatched pair fails with a ClassCastException on click.
 * Most cases hand off to the screen at once. The course recommendation case works out its results
 * here: it filters every institution's courses against the saved choices before showing them.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.ProfileActivity;
import com.gallatec.qualera.QuestionSearchActivity;
import com.gallatec.qualera.RecommendCoursesActivity;
import com.gallatec.qualera.RegisterActivity;
import com.gallatec.qualera.SchoolAdviserActivity;
import com.gallatec.qualera.StartActivity;
import com.gallatec.qualera.StudyPlanActivity;
import com.google.android.flexbox.FlexboxLayout;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Click listener whose kind picks the action: 0 AI tutor (start screen) or Play purchase
 * (activation screen), 1 and 2 edit profile (start screen), 2 question search, 3 show the course
 * recommendations, 5 register, 6 school options, 7 back, 8 select a calendar day, 9 clear the
 * excluded days, 10 pick a date for a callback; on the study plan, 11 and 12 show the previous
 * and next month and 13 picks the classes of a new plan.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so the same listener always runs the same action.
     */
    public final byte kind;
    /**
     * Untyped so one class serves every screen; each case casts it to what it needs.
     */
    public final Object target;

    public ActionClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                if (target instanceof ProActActivity) {
                    ActivationController controller = ((ProActActivity) target).actController;
                    // Closes any dialog and, after about 1 ms, shows the progress dialog, so it is
                    // up while the store connection is opened.
                    controller.updateState(true, false);
                    ActivationHandle handle = (ActivationHandle) controller.handle;
                    // The operation carries the handle and an ActivationTask of kind 1; submit
                    // connects if needed, then tells the task whether the store is ready.
                    handle.submit(new TypedHolder2(handle, new ActivationTask(controller, (byte) 1), (byte) 4));
                } else {
                    TutorLauncher.open((StartActivity) target);
                }
                return;
            case 1:
            case 2:
                // Kinds 1 and 2 share this branch: the search screen runs its search, and any
                // other target is taken as the start screen and opens the profile.
                if (target instanceof QuestionSearchActivity) {
                    ((QuestionSearchActivity) target).submitSearch();
                } else {
                    StartActivity activity = (StartActivity) target;
                    activity.startActivity(new Intent(activity, ProfileActivity.class));
                }
                return;
            case 3: {
                RecommendCoursesActivity activity = ((RecommendCoursesFragment) target).activity;
                ChartRenderer choices = activity.recommendData;
                // The O-levels passed at a credit, and the UTME subjects with English Language
                // (none picked means any subject, so the UTME rule is not applied).
                ArrayList<String> credits = new ArrayList<>();
                // Example: grades {Maths: B, Physics: D} leave only Maths in credits.
                for (Map.Entry<String, String> grade : ((Map<String, String>) choices.overlays).entrySet()) {
                    if (Arrays.asList("A", "B", "C").contains(grade.getValue())) credits.add(grade.getKey());
                }
                ArrayList<String> utme = new ArrayList<>((List<String>) choices.xAxis);
                // English goes first, so with no subject picked the list has size 1, and the size
                // check below then skips the UTME rule.
                utme.add(0, "English Language");
                // An empty state list lets every state through.
                List states = (List) choices.plotState;
                // The data gives no course a faculty (its fac is the competitive level), so the
                // faculties chosen limit nothing here.
                LinkedHashMap<String, String> results = new LinkedHashMap<>();
                // Each qualification's statistics are loaded in turn, so the institutions of every
                // category are scanned.
                for (Qualification qualification : DegreeCatalog.categories) {
                    for (Object school : CourseDataLoader.loadStatistics(qualification).universities) {
                        CourseConstants institution = (CourseConstants) school;
                        // An institution is skipped unless its ownership is among those chosen,
                        // its state passes, and, when a title is set, its categories include that
                        // title.
                        if (!((List) choices.legendStyle).contains(institution.ownership)
                                || (!states.isEmpty() && !states.contains(institution.state))
                                || (!DialogUtils.isEmpty(choices.title) && !institution.categoryList.contains(choices.title))) continue;
                        for (Object item : institution.courses) {
                            UtmeScoreRange course = (UtmeScoreRange) item;
                            // A course is dropped when its competitive level is above the chosen
                            // limit, when picked UTME subjects fail its first-subject rules, or
                            // when the credits fail its second-subject rules.
                            if (ListUtils.toInt(course.level) > choices.backgroundColor
                                    || (utme.size() > 1 && !ChartRenderer.matchesRules(utme, course.firstSubject))
                                    || !ChartRenderer.matchesRules(credits, course.secondSubject)) continue;
                            String where = institution.name + ", " + institution.state;
                            String offered = results.get(course.programName);
                            // Results are grouped by programme name, and each further school adds
                            // a line. For example, "Uni A, Lagos" then becomes "Uni A, Lagos" and
                            // "Uni B, Oyo" joined by a newline. The linked map keeps programmes in
                            // the order they were first found.
                            results.put(course.programName, offered == null ? where : offered + "\n" + where);
                        }
                    }
                }
                // The results and page state are stored on the activity before the input fragment
                // is put in place.
                activity.resultMap = results;
                activity.pageState = 2;
                FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(activity.getSupportFragmentManager());
                transaction.replace(R.id.main_fragment, activity.inputFragment, "input_fragment");
                transaction.commit(false);
                return;
            }
            case 5: {
                // The form's fields write into the stored user as they change.
                RegisterActivity activity = (RegisterActivity) target;
                UserTable user = UserTable.getInstance();
                // Nothing is uploaded until the profile is complete; the user stays on the form
                // with the dialog.
                if (!user.isProfileComplete()) {
                    UiUtils.showDialog(activity, "Enter your name, a valid email address and your country (and your state in Nigeria).", "Register");
                    return;
                }
                UserTable.uploadUser(user);
                activity.startActivity(new Intent(activity, StartActivity.class));
                // Finishing the form keeps the back key from returning to registration.
                activity.finish();
                return;
            }
            case 6: {
                ClassViewHolder holder = (ClassViewHolder) target;
                // The row's item is looked up by the row's position at click time, so it matches
                // what the row shows now.
                Object item = holder.adapter.items.get(holder.getPosition());
                new AlertDialog.Builder(view.getContext())
                        .setItems(new String[]{"Requirements", "Competitiveness"},
                                new ActionClickListener4(new ActionClickListener5(holder), item, (byte) 6))
                        .show();
                return;
            }
            case 7:
                ((SchoolAdviserActivity) target).onBackPressed();
                return;
            case 8:
                ((StudyPlanActivity) target).selectDay((ScoreMarkView) view);
                return;
            case 9:
                ((FlexboxLayout) target).removeAllViews();
                return;
            case 11:
                ((StudyPlanActivity) target).changeMonth(-1);
                return;
            case 12:
                ((StudyPlanActivity) target).changeMonth(1);
                return;
            case 13: {
                StudyPlanActivity activity = (StudyPlanActivity) target;
                activity.showSubjectPicker((List) activity.subjectManager.savedSubjects);
                return;
            }
            default: {
                final Callback callback = (Callback) target;
                // DatePickerDialog counts months from 0 and Joda-Time from 1, hence the minus one
                // here and the plus one below; the picker opens on today.
                DateTime today = DateTime.now();
                new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
                        // Example: picking 5 March reports month 2, so the callback gets 5 March
                        // at midnight.
                        callback.onResult(new DateTime(year, month + 1, day, 0, 0));
                    }
                }, today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
            }
        }
    }
}
