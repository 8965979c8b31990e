/*
 * Packs one of four completion handlers into a single Callback. The constructor stores three
 * opaque arguments and a kind byte, and onResult casts those arguments and the delivered result to
 * the types that kind expects. Kind 0 finalizes an exam round and uploads it, kind 1 reports a
 * download outcome, and kind 2 fills a lecture test viewer with notes and past-attempt statistics.
 * Any other kind adds a study-plan date chip to a flex layout. Non-null arguments of the wrong
 * types for a kind fail with a ClassCastException at the first cast.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotro.nicev.NiceRoundLabel;
import com.google.android.flexbox.FlexboxLayout;
import com.gallatec.ncee.R;
import com.gallatec.qualera.StudyPlanActivity;
import com.qualera.cqu.LectureTestAttribute;
import com.qualera.db.LectureTestTable;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class TaskCallback implements Callback {
   public final byte kind;
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;

   public TaskCallback(Object firstArg, Object secondArg, Object thirdArg, byte kind) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }

   @Override
   public final void onResult(Object result) {
      byte kind = this.kind;
      Object third = this.thirdArg;
      Object second = this.secondArg;
      Object first = this.firstArg;
      switch(kind) {
      case 0: {
         ExamController controller = (ExamController)first;
         ExamReport report = (ExamReport)second;
         ResultTable resultRow = (ResultTable)third;
         ScoreTable scoreRow = (ScoreTable)result;
         // The controller's current round is filled from the report and the result row before
         // upload, so the uploaded record carries the submit date and result id. report.totalMark
         // goes to totalScore and answeredMark goes to totalMark. The dispatcher is notified with
         // null only after the upload call returns.
         RoundTable round = controller.roundState.round;
         round.totalScore = report.totalMark;
         round.totalMark = report.answeredMark;
         round.totalTimeSpent = report.totalTime;
         round.submitDate = AssetReader.currentDate();
         round.resultId = resultRow.id;
         RoundTable.upload(round);
         controller.dispatcher.onResult(null);
         return;
      }
      case 1: {
         DownloadRequest request = (DownloadRequest)first;
         Context context = (Context)second;
         String path = (String)third;
         ImportOutcome outcome = (ImportOutcome)result;
         String message;
         // The message prefix depends on outcome.success, and the request title is appended; a
         // successful download titled Algebra gives "Successfully downloaded Algebra". The same
         // flag is passed on inside ImportedMaterial.
         if (outcome.success) {
            message = "Successfully downloaded ";
         } else {
            message = "Download failed when trying to download ";
         }

         message = StringUtil.concat(message, request.title);
         ImportedMaterial material = new ImportedMaterial(message, outcome.success);
         DownloadManager.reportImport(context, material, request.callback, path);
         return;
      }
      case 2: {
         LectureTestViewerFragment fragment = (LectureTestViewerFragment)first;
         LectureTestAttribute attribute = (LectureTestAttribute)second;
         LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)third;
         LectureTestTable testRow = (LectureTestTable)result;
         String note;
         if (attribute.IsPassMode()) {
            note = "NOTE: Corrections will not be shown to you if your score is below the pass mark. ";
         } else {
            note = "NOTE: ";
         }

         if (attribute.EnableChatBot) {
            note = note.concat("Use the AI Tutor during the test to get help if you get stuck. ");
         }

         // Retake is checked first, so the "only once" wording appears only for single-attempt
         // tests. A null testRow means no earlier attempt is on record.
         if (attribute.Retake) {
            note = note.concat("You can take this test several times.");
         } else if (testRow == null) {
            note = note.concat("You can take this test only once. Start the test only when you are prepared.");
         } else {
            note = note.concat("You have already taken this test. This test can be taken only once.");
         }

         fragment.noteView.setText(note);
         // Attempt statistics are added only when an earlier attempt exists.
         if (testRow != null) {
            ArrayList rows = new ArrayList();
            rows.add(fragment.createNameValueView("Attempt Count", "" + testRow.attemptCount));
            long lastDate = testRow.lastDate;
            // The difference is treated as seconds, and each larger unit comes from integer
            // division, so values truncate: 5000 seconds gives 83 minutes and 1 hour, shown as "1
            // hr ago".
            long seconds = AssetReader2.nowSeconds() - lastDate;
            long minutes = seconds / 60L;
            long hours = minutes / 60L;
            long days = hours / 24L;
            long weeks = days / 7L;
            long years = days / 365L;
            String lastAttempt;
            // A negative difference is also below 2 and shows "Now".
            if (seconds < 60L) {
               if (seconds < 2L) {
                  lastAttempt = "Now";
               } else {
                  lastAttempt = seconds + " secs ago";
               }
            } else if (minutes < 60L) {
               if (minutes == 1L) {
                  lastAttempt = "1 min ago";
               } else {
                  lastAttempt = minutes + " mins ago";
               }
            } else if (hours < 24L) {
               if (hours == 1L) {
                  lastAttempt = "1 hr ago";
               } else {
                  lastAttempt = hours + " hrs ago";
               }
            } else if (days < 28L) {
               if (days == 1L) {
                  lastAttempt = "1 day ago";
               } else {
                  lastAttempt = days + " days ago";
               }
            } else if (years < 1L) {
               if (weeks == 1L) {
                  lastAttempt = "1 week ago";
               } else {
                  lastAttempt = weeks + " weeks ago";
               }
            } else if (years == 1L) {
               lastAttempt = "1 year ago";
            } else {
               lastAttempt = years + " years ago";
            }

            rows.add(fragment.createNameValueView("Last Attempt", lastAttempt));
            UiUtils.addViews(fragment.resultInfoContainer, rows, 1.0F, params, -2, 0);
            ArrayList attempts = new ArrayList();
            attempts.add(fragment.createAttemptView(testRow.firstResult, "First Attempt", false, params));
            attempts.add(fragment.createAttemptView(testRow.bestResult, StringUtil.wrapNumber(testRow.bestAttemptNumber, "Best Attempt (#", ")"), true, params));
            UiUtils.addViews(fragment.resultDetailContainer, attempts, 1.0F, params, -2, 0);
         }

         return;
      }
      default: {
         ArrayList dates = (ArrayList)first;
         Context context = (StudyPlanActivity)second;
         ViewGroup container = (FlexboxLayout)third;
         DateTime date = (DateTime)result;
         // The date is appended to the caller's list as milliseconds, so the list gains one entry
         // for each chip added to the container.
         dates.add(Long.valueOf(AssetReader.toMillis(date)));
         int fillColor = context.getColor(R.color.colorGrayTheme);
         // The width is 200 scaled by display density, for example 400 px at density 2.0; the
         // height comes from the edit view height dimension.
         int labelWidth = (int)(CacheCrypto.displayDensity() * 200.0F);
         int margin = context.getResources().getDimensionPixelSize(R.dimen.small_padding);
         String dateText = date.toString("MMMM d, yyyy");
         NiceRoundLabel label = new NiceRoundLabel(context);
         label.setGravity(Gravity.CENTER);
         label.setTextSize(0, context.getResources().getDimension(R.dimen.main_text_size));
         label.setText(dateText);
         label.setFillColor(fillColor);
         label.setTextColor(context.getColor(R.color.main_text_color));
         int padding = context.getResources().getDimensionPixelSize(R.dimen.small_padding);
         int labelHeight = context.getResources().getDimensionPixelSize(R.dimen.edit_view_height);
         label.setPadding(padding, padding, padding, padding);
         label.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, labelHeight));
         // The LinearLayout params only carry the width and height across. The label is added to
         // the flex container with new FlexboxLayout params that also get the small-padding margin
         // on all four sides.
         LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams)label.getLayoutParams();
         ViewGroup.MarginLayoutParams itemParams = new FlexboxLayout.LayoutParams(labelParams.width, labelParams.height);
         itemParams.setMargins(margin, margin, margin, margin);
         container.addView(label, itemParams);
         return;
      }
      }
   }
}
