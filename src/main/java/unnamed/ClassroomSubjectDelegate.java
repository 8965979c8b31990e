package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gallatec.qualera.ClassroomSubjectActivity;

/**
 * Shows a material the app cannot display: the base note and a Save button that writes the item on
 * show where the user picks (ClickDispatcher 18 asks for the place, ResultDispatcher 5 copies it).
 */
public final class ClassroomSubjectDelegate extends ActivityDelegate {
    public Button saveButton;

    public ClassroomSubjectDelegate(ClassroomSubjectActivity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.addView(super.createView());
        saveButton = new Button(activity);
        saveButton.setText("Save");
        page.addView(saveButton);
        return page;
    }

    @Override
    public final void bind(LectureItem item) {
        ExportRequest request = new ExportRequest(activity, item);
        saveButton.setOnClickListener(new ClickDispatcher(request, (byte) 18));
        activity.resultCallbacks.put(83, new ResultDispatcher(request, (byte) 5));
    }
}
