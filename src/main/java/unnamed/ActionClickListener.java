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

import java.util.List;

import org.joda.time.DateTime;

/**
 * Click listener whose kind picks the action: 0 AI tutor (start screen) or Play purchase
 * (activation screen), 1 and 2 edit profile (start screen), 2 question search, 3 show the course
 * recommendations, 5 register, 6 school options, 7 back, 8 select a calendar day, 9 clear the
 * excluded days, 10 pick a date for a callback; on the study plan, 11 and 12 show the previous
 * and next month and 13 picks the classes of a new plan.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final byte kind;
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
                    controller.updateState(true, false);
                    ActivationHandle handle = (ActivationHandle) controller.handle;
                    handle.submit(new TypedHolder2(handle, new ActivationTask(controller, (byte) 1), (byte) 4));
                } else {
                    TutorLauncher.open((StartActivity) target);
                }
                return;
            case 1:
            case 2:
                if (target instanceof QuestionSearchActivity) {
                    ((QuestionSearchActivity) target).submitSearch();
                } else {
                    StartActivity activity = (StartActivity) target;
                    activity.startActivity(new Intent(activity, ProfileActivity.class));
                }
                return;
            case 3: {
                RecommendCoursesActivity activity = ((RecommendCoursesFragment) target).activity;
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
                if (!user.isProfileComplete()) {
                    UiUtils.showDialog(activity, "Enter your name, a valid email address and your country (and your state in Nigeria).", "Register");
                    return;
                }
                UserTable.uploadUser(user);
                activity.startActivity(new Intent(activity, StartActivity.class));
                activity.finish();
                return;
            }
            case 6: {
                ClassViewHolder holder = (ClassViewHolder) target;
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
                DateTime today = DateTime.now();
                new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker picker, int year, int month, int day) {
                        callback.onResult(new DateTime(year, month + 1, day, 0, 0));
                    }
                }, today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth()).show();
            }
        }
    }
}
