/*
 * Holds a list of day plans built from raw maps, indexes them by calendar date and works out
 * progress figures. The constructor wraps each map and builds the date index. updateProgress
 * rebuilds that index, labels each task from its lecture item, marks tasks complete from stored
 * activity levels, and recomputes progress and the overdue and ahead counts. getDay reads the
 * index directly, while hasDay rebuilds it first when it is empty. rebuildIndex keeps plans,
 * dayIndex and subjectCodes in step.
 */
package unnamed;

import com.qualera.cqu.LectureFileAttribute;
import com.qualera.db.AppDB;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class StudyPlanTracker {
   /**
    * Plans in input order; both rebuildIndex and updateProgress walk this list.
    */
   public final ArrayList plans = new ArrayList();
   // Day plans keyed by their date as "year-month-day"
   public final HashMap dayIndex = new HashMap();
   /**
    * Distinct task subjects across all plans, replaced by a new list on every rebuildIndex.
    */
   public ArrayList subjectCodes = new ArrayList();
   /**
    * Fraction of tasks marked completed, from 0 to 1; left unchanged when there are no tasks.
    */
   public float progress = 0.0F;
   public int overdueCount = 0;
   // Future days whose tasks are all completed already
   public int completedAheadCount = 0;

   /**
    * Converts each map to a plan and indexes it, so date lookups work right after construction.
    */
   public StudyPlanTracker(List planMaps) {
      this.plans.clear();
      Iterator planIterator = planMaps.iterator();

      while(planIterator.hasNext()) {
         this.plans.add(new DailyTaskPlan((Map)planIterator.next()));
      }

      this.rebuildIndex();
   }

   public final void updateProgress(AnalysisData analysisData) {
      // Rebuilt first so dayIndex and subjectCodes reflect any change to plans.
      this.rebuildIndex();
      ArrayList allTasks = new ArrayList();
      ArrayList taskSubjects = new ArrayList();
      Iterator planIterator = this.plans.iterator();

      while(planIterator.hasNext()) {
         Iterator taskIterator = ((DailyTaskPlan)planIterator.next()).tasks.iterator();

         while(taskIterator.hasNext()) {
            ActivityItem task = (ActivityItem)taskIterator.next();
            if (!taskSubjects.contains(task.subject)) {
               taskSubjects.add(task.subject);
            }

            allTasks.add(task);
         }
      }

      // Lecture items from every subject's collection, keyed by cache key; these keys are later
      // matched against task material codes and sent to the activity query.
      HashMap lectureItems = new HashMap();
      Iterator subjectIterator = taskSubjects.iterator();

      while(subjectIterator.hasNext()) {
         ItemCollection collection = analysisData.findCollection((String)subjectIterator.next());
         if (collection != null) {
            Iterator itemIterator = collection.items.iterator();

            while(itemIterator.hasNext()) {
               LectureItem item = (LectureItem)itemIterator.next();
               lectureItems.put(item.getCacheKey(), item);
            }
         }
      }

      Set keySet = lectureItems.keySet();
      ArrayList materialCodes = new ArrayList();
      Iterator keyIterator = keySet.iterator();

      while(keyIterator.hasNext()) {
         materialCodes.add(keyIterator.next());
      }

      AppDB db = AppDB.getInstance();
      List activities;
      // An empty code list skips the database query and leaves no activities.
      if (!materialCodes.isEmpty()) {
         activities = ((LectureActivityDao_Impl)db.lectureActivityDao()).getByMaterialCodes(materialCodes);
      } else {
         activities = new ArrayList();
      }

      // If the query returns several rows for one material, the last one wins.
      HashMap activityByMaterial = new HashMap();
      Iterator activityIterator = activities.iterator();

      while(activityIterator.hasNext()) {
         LectureActivityTable activity = (LectureActivityTable)activityIterator.next();
         activityByMaterial.put(activity.materialCode, activity);
      }

      Iterator allTaskIterator = allTasks.iterator();
      float completedCount = 0.0F;

      while(allTaskIterator.hasNext()) {
         ActivityItem task = (ActivityItem)allTaskIterator.next();
         String materialCode = task.materialCode;
         // A task whose material has no lecture item keeps its label and completed flag and adds
         // nothing to the completed count, yet still counts in the total.
         if (lectureItems.containsKey(materialCode)) {
            LectureActivityTable activity;
            if (activityByMaterial.containsKey(materialCode)) {
               activity = (LectureActivityTable)activityByMaterial.get(materialCode);
            } else {
               activity = null;
            }

            LectureItem item = (LectureItem)lectureItems.get(materialCode);
            if (item.isTest()) {
               task.label = "Test";
            } else if (item.isFileType()) {
               // The first matching file type sets the label; a file that matches none keeps its
               // previous label.
               LectureFileAttribute file = item.file;
               if (file.IsPDF()) {
                  // startPoint and endPoint are fractions of the file. With 10 pages, start 0.2
                  // and end 0.5, the first page is floor(2)+1 = 3 and the last is ceil(5) = 5,
                  // giving a range; equal ends give a single page.
                  float pageCount = (float)file.PageCount;
                  int firstPage = (int)Math.floor(task.startPoint * pageCount) + 1;
                  int lastPage = (int)Math.ceil((double)(pageCount * task.endPoint));
                  if (firstPage == lastPage) {
                     task.label = ViewStringUtils.appendIntToMessage(firstPage, "Page ");
                  } else {
                     task.label = StringUtil.formatIntRange("Page ", firstPage, lastPage, "-");
                  }
               } else if (item.file.IsVideo()) {
                  // The duration is divided by 60 and both ends are rounded up: 600 with 0.25 to
                  // 0.5 gives ceil(2.5) = 3 and ceil(5) = 5, so "Video 3-5 mins".
                  double videoDuration = (double)item.file.Duration;
                  StringBuilder videoLabel = new StringBuilder("Video ");
                  videoLabel.append((int)Math.ceil(task.startPoint * videoDuration / 60.0));
                  videoLabel.append("-");
                  videoLabel.append((int)Math.ceil(videoDuration * task.endPoint / 60.0));
                  videoLabel.append(" mins");
                  task.label = videoLabel.toString();
               } else if (item.file.IsAudio()) {
                  // Same minute arithmetic as video, with an audio prefix.
                  double audioDuration = (double)item.file.Duration;
                  StringBuilder audioLabel = new StringBuilder("Audio ");
                  audioLabel.append((int)Math.ceil(task.startPoint * audioDuration / 60.0));
                  audioLabel.append("-");
                  audioLabel.append((int)Math.ceil(audioDuration * task.endPoint / 60.0));
                  audioLabel.append(" mins");
                  task.label = audioLabel.toString();
               } else if (item.file.IsImage()) {
                  task.label = "Image";
               } else if (item.file.IsSpreadsheet()) {
                  task.label = "Spreadsheet";
               } else if (item.file.IsZip()) {
                  task.label = "Zip";
               } else if (item.file.IsHTML()) {
                  task.label = "Web Doc";
               } else if (item.file.IsText()) {
                  task.label = "Text Doc";
               }
            } else if (item.isFlashcard()) {
               // Same range arithmetic as PDF pages, over the number of cards in contents.
               float cardCount = (float)item.contents.size();
               int firstCard = (int)Math.floor(task.startPoint * cardCount) + 1;
               int lastCard = (int)Math.ceil((double)(cardCount * task.endPoint));
               if (firstCard == lastCard) {
                  task.label = ViewStringUtils.appendIntToMessage(firstCard, "Flashcard ");
               } else {
                  task.label = StringUtil.formatIntRange("Flashcard ", firstCard, lastCard, "-");
               }
            }

            // The stored level must reach the end fraction as a percentage, so endPoint 0.5 needs
            // 50; without a stored activity the task's existing completed flag stands.
            int requiredLevel = Math.round(task.endPoint * 100.0F);
            if (activity != null) {
               task.completed = activity.completionLevel >= requiredLevel;
            }

            float updatedCount = completedCount;
            if (task.completed) {
               updatedCount = completedCount + 1.0F;
            }

            completedCount = updatedCount;
         }
      }

      if (allTasks.size() > 0) {
         // The denominator counts every task, matched or not: 3 completed out of 4 tasks gives
         // 0.75.
         this.progress = completedCount / (float)allTasks.size();
      }

      // Both counters restart at zero so repeated calls do not pile up.
      this.overdueCount = 0;
      this.completedAheadCount = 0;
      Iterator countIterator = this.plans.iterator();

      while(countIterator.hasNext()) {
         DailyTaskPlan plan = (DailyTaskPlan)countIterator.next();
         if (plan.isOverdue()) {
            ++this.overdueCount;
         }

         // Now is taken in epoch seconds to match taskDate; both sides pass through
         // normalizeTimestamp, and only fully completed plans later than now are counted.
         if (AssetReader.normalizeTimestamp(plan.taskDate) > AssetReader.normalizeTimestamp(DateTime.now(DateTimeZone.UTC).getMillis() / 1000L) && plan.allCompleted()) {
            ++this.completedAheadCount;
         }
      }

   }

   /**
    * The key must match rebuildIndex's unpadded "yyyy-M-d" output; an unknown date returns null
    * without rebuilding the index.
    */
   public final DailyTaskPlan getDay(int year, int month, int day) {
      String key = year + "-" + month + "-" + day;
      return !this.dayIndex.containsKey(key) ? null : (DailyTaskPlan)this.dayIndex.get(key);
   }

   public final boolean hasDay(int year, int month, int day) {
      String key = year + "-" + month + "-" + day;
      // An empty index is rebuilt before the lookup, so plans added after construction can still
      // be found.
      if (this.dayIndex.isEmpty()) {
         this.rebuildIndex();
      }

      return this.dayIndex.containsKey(key);
   }

   /**
    * Clears and refills the date index and subject list from plans; a later plan with the same
    * date replaces the earlier one in the index.
    */
   public final void rebuildIndex() {
      this.dayIndex.clear();
      this.subjectCodes = new ArrayList();
      Iterator planIterator = this.plans.iterator();

      while(planIterator.hasNext()) {
         DailyTaskPlan plan = (DailyTaskPlan)planIterator.next();
         // taskDate is treated as seconds since the epoch and narrowed to int before it is added
         // to midnight at the UTC epoch.
         int seconds = (int)plan.taskDate;
         HashMap index = this.dayIndex;
         DateTimeZone zone = DateTimeZone.UTC;
         // Month and day are not zero-padded, so the third month's fifth day ends in "-3-5", the
         // same shape getDay builds from ints.
         index.put((new DateTime(1970, 1, 1, 0, 0, 0, zone)).plusSeconds(seconds).toString("yyyy-M-d"), plan);
         Iterator taskIterator = plan.tasks.iterator();

         while(taskIterator.hasNext()) {
            ActivityItem task = (ActivityItem)taskIterator.next();
            if (!this.subjectCodes.contains(task.subject)) {
               this.subjectCodes.add(task.subject);
            }
         }
      }

   }

   /**
    * Starts with no plans; hasDay rebuilds the index once plans are added.
    */
   public StudyPlanTracker() {}
}
