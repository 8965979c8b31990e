/*
 * Shows a lecture test's details and the results of its saved attempts. createView inflates the
 * layout, stores the containers and wires the start button, so it must run before bind. bind works
 * out the question count, fills the detail rows that apply to the test's mode, and then loads
 * stored attempts by cache key through LectureTestTable with a TaskCallback. createAttemptView
 * turns one attempt's JSON into a summary view with a pass or fail icon, a detail button and an
 * optional correction button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.cqu.LectureTestAttribute;
import com.qualera.db.LectureTestTable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

public final class LectureTestViewerFragment extends ActivityDelegate {

   public ViewGroup detailContainer;
   public TextView noteView;
   public LinearLayout resultInfoContainer;
   public LinearLayout resultDetailContainer;
   /**
    * Holds the item most recently passed to bind.
    */
   public LectureItem model;

   public LectureTestViewerFragment(ClassroomSubjectActivity activity) {
      super(activity);
   }

   @Override
   public final View createView() {
      ClassroomSubjectActivity ctx = (ClassroomSubjectActivity) this.activity;
      View v =  LayoutInflater.from(ctx).inflate(R.layout.lecture_test_material_viewer, null);
      this.detailContainer = v.findViewById(R.id.detail_container);
      this.noteView = v.findViewById(R.id.note_view);
      this.resultInfoContainer = v.findViewById(R.id.result_info_container);
      this.resultDetailContainer = v.findViewById(R.id.result_detail_container);
      RoundButton startButton = v.findViewById(R.id.take_test_button);
      StartTestClickListener startListener = new StartTestClickListener(this, (byte) 1);
      startButton.setOnClickListener(startListener);
      return v;
   }

   @Override
   public final void dispose() {

   }

   @Override
   public final void bind(LectureItem model) {
      this.model = model;

      final LectureTestAttribute attribute = model.test;
      ClassroomSubjectActivity parent = (ClassroomSubjectActivity) this.activity;
      CourseSession appData = parent.appData;
      int qnum = 0;
      // For "ALL" (any case), the count comes from the objective or theory section for the
      // subject, at the season's position. A missing section, no counts array or an unknown season
      // leaves qnum at 0. Any other value is parsed as an integer, and a non-numeric one throws
      // NumberFormatException.
      if (attribute.QuestionNumber.equalsIgnoreCase("ALL")) {
         ExamSection section;
         if (attribute.IsObjective) {
            section = appData.objective.findSubject(attribute.Subject);
         } else {
            section = appData.theory.findSubject(attribute.Subject);
         }

         // Look up the question count stored for the test's season.
         if (section != null) {
            String season = attribute.Season;
            int[] counts = section.indexes;
            if (counts != null) {
               int index = DialogUtils.indexOf(section.topicNames, season);
               // Bounds check, because the position in topicNames may fall outside the counts
               // array.
               if (index >= 0 && index < counts.length) {
                  qnum = counts[index];
               }
            }
         }
      } else {
         qnum = Integer.parseInt(attribute.QuestionNumber);
      }

      // All three containers are emptied so that rebinding does not leave rows from the previous
      // item.
      this.detailContainer.removeAllViews();
      this.resultInfoContainer.removeAllViews();
      this.resultDetailContainer.removeAllViews();

      DialogUtils.initialize();
      DialogUtils.prepare();

      ArrayList<LinearLayout> views = new ArrayList<LinearLayout>();

      views.add(this.createNameValueView("Number of Question", "" + qnum));

      // Study mode omits the duration and obtainable mark rows. Pass mode adds the pass mark as a
      // percentage, for example 50 becomes "50%".
      if (!attribute.IsStudyMode()) {
         views.add(this.createNameValueView("Duration", AssetReader2.formatDuration(attribute.Duration)));
         views.add(this.createNameValueView("Obtainable Mark", "" + attribute.ObtainableMark));
      }

      if (attribute.IsPassMode()) {
         views.add(this.createNameValueView("Pass Mark", "" + attribute.PassMark + "%"));
      }

      int padding = (int)parent.getResources().getDimension(R.dimen.small_padding);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);
      // These vertically padded params are also handed to the callback, so attempt rows get the
      // same spacing as the detail rows.
      layoutParams.setMargins(0, padding, 0, padding);
      UiUtils.addViews(this.detailContainer, views, 1.0F, layoutParams, -2, 0);

      LectureTestTable.loadByMaterialCode(model.getCacheKey(), new TaskCallback(this, attribute, layoutParams, (byte) 2));
   }

   public final LinearLayout createNameValueView(String name, String value) {
      ClassroomSubjectActivity ctx = (ClassroomSubjectActivity) this.activity;
      LinearLayout v = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.name_value_view, null);
      TextView nameView = v.findViewById(R.id.name_view);
      NiceRoundLabel valueView = v.findViewById(R.id.value_view);
      nameView.setText(name);
      valueView.setText(value);
      return v;
   }



   /**
    * Reads the test attribute from the activity's current section item rather than from model. If
    * the JSON cannot be parsed into an ExamReport, the inflated view is returned without any
    * results filled in.
    */
   public final View createAttemptView(final String json, final String title, boolean includeCorrectionButton, final LinearLayout.LayoutParams layoutParams) {
      View v = LayoutInflater.from(this.resultDetailContainer.getContext()).inflate(R.layout.lecture_test_result_attempt, null);

      TextView titleView = v.findViewById(R.id.title_view);
      titleView.setText(title);
      ImageView resultBox = v.findViewById(R.id.mark_box);
      RoundButton detailButton = v.findViewById(R.id.detail_button);
      RoundButton correctionButton = v.findViewById(R.id.correction_button);
      final LinearLayout infoView = v.findViewById(R.id.result_summary_container);

      ClassroomSubjectActivity parent = (ClassroomSubjectActivity) this.activity;
      final LectureTestAttribute attribute = parent.subjectState.currentSection.getCurrentItem().test;

      Gson gson = new Gson();
      // The raw HashMap class is the target type, so Gson yields JSON numbers as Double values
      // inside the map.
      Type type = (new HashMap<String, Object>()).getClass();

      final ExamReport report;
      try {
         HashMap<String, Object> object = gson.fromJson(json, type);

         report = new ExamReport(object);
         report.scaleTo(attribute.ObtainableMark);
      } catch (Exception e) {

         return v;
      }

      // Compares the score as a percentage. For example, scaledMark 30 of targetMark 40 is 75%,
      // which passes when PassMark is 75 or lower.
      boolean passed = report.scaledMark * 100.0 / report.targetMark >= attribute.PassMark;

      // No icon for non-objective tests or a pass mark of 0 or less; INVISIBLE keeps the icon's
      // space in the layout.
      if (!attribute.IsObjective || attribute.PassMark <= 0) {
         resultBox.setVisibility(View.INVISIBLE);
      } else {
         View root = (View) this.view;
         if (passed) {
            resultBox.setImageDrawable(root.getContext().getResources().getDrawable(R.drawable.ic_correct));
         } else {
            resultBox.setImageDrawable(root.getContext().getResources().getDrawable(R.drawable.ic_wrong));
         }
      }

      HashMap<String, String> info_map = new HashMap<String, String>();
      // The casts truncate, so a scaled mark of 37.8 shows as 37.
      info_map.put("Score", "" + (int)report.scaledMark + "/" + (int)report.targetMark);
      info_map.put("Time Spent", AssetReader2.formatDuration(report.totalTime));

      // report.date is taken as seconds after the epoch and cast to int. The DateTime uses the
      // default time zone and a 12-hour clock with AM/PM.
      DateTime dt = new DateTime(0L);
      dt = dt.plusSeconds((int)report.date);
      info_map.put("Date", dt.toString("yyyy-MM-dd hh:mm a"));

      // Rows are added in the HashMap's iteration order, not in the order the keys were put.
      for (String key : info_map.keySet()) {
         String value = info_map.get(key);
         LinearLayout item_layout = this.createNameValueView(key, value);
         infoView.addView(item_layout, layoutParams);
      }

      detailButton.setOnClickListener(new ClickActionListener(this, report, title));

      // A requested correction button always stays visible in practice mode. In other modes it
      // stays only in pass mode with a passing score, so a failed pass-mode attempt hides it.
      if (!includeCorrectionButton) {
         correctionButton.setVisibility(View.INVISIBLE);
      } else {
         correctionButton.setOnClickListener(new StartTestClickListener(this, (byte) 0));
         if (!attribute.IsPracticeMode()) {
            if (!attribute.IsPassMode() || !passed) {
               correctionButton.setVisibility(View.INVISIBLE);
            }
         }
      }

      return v;
   }
}
