/*
 * Dialog button listener whose kind byte picks the action: kind 0 shows the practice-exam fragment
 * in a SelectExamActivity, kind 1 starts ProActActivity, kind 3 passes a drawn bitmap on, and
 * every other kind turns the chosen item into a camera or gallery source for a crop-picker
 * callback. target is cast per kind; extra is set only by the three-argument constructor and read
 * only by kind 3.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.canhub.cropper.CropImageActivity;
import com.zenvotro.nicev.DrawInputView;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ProActActivity;
import com.gallatec.qualera.SelectExamActivity;

import kotlin.jvm.functions.Function1;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final byte kind;
    public final Object extra;

    /**
     * Leaves extra null, so this form must not be used with kind 3.
     */
    public DialogClickHandler2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    /** Kind 3: the draw dialog's Insert hands the drawn bitmap to the ResultDispatcher in extra. */
    public DialogClickHandler2(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                final SelectExamActivity activity = ((SelectExamActivity) this.target);
                int unusedCode = SelectExamActivity.DEFAULT_CODE;
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction replace = manager.beginTransaction();
                // 4099 is FragmentTransaction.TRANSIT_FRAGMENT_FADE, so the swap fades.
                replace.setTransition(4099);
                // The tag "PExam" names the fragment in the manager, and addToBackStack lets Back
                // return to the fragment it replaced.
                replace.replace(R.id.fragmentView, new ExamPracticeFragment(), "PExam");
                replace.addToBackStack(null);
                replace.commit();
                return;
            case 1: {
                final SelectExamActivity activity2 = ((SelectExamActivity) this.target);
                int unusedCode2 = SelectExamActivity.DEFAULT_CODE;
                activity2.getClass();
                activity2.startActivity(new Intent(activity2, ProActActivity.class));
                return;
            }
            case 3:
                ((ResultDispatcher) this.extra).onResult(((DrawInputView) ((SettingsHolder) this.target).source).bitmap);
                return;
            default: {
                final Function1 solveDispatcher = ((Function1) this.target);

                CropImageActivity.Source pickSource;
                // Item 0 means camera; every other index means gallery.
                if (which == 0) {
                    pickSource = CropImageActivity.Source.CAMERA;
                } else {
                    pickSource = CropImageActivity.Source.GALLERY;
                }
                solveDispatcher.invoke(pickSource);
                return;
            }
        }
    }
}
