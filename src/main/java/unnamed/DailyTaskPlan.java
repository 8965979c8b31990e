/*
 * Parses a map of task data into a list of ActivityItem entries and a task date, then answers
 * summary questions about that list: total estimated time, whether every task is completed, and
 * whether the plan is overdue. The Map constructor fills both fields, and the query methods only
 * read them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class DailyTaskPlan {
   public final ArrayList<ActivityItem> tasks = new ArrayList<ActivityItem>();
   public long taskDate = 0L;

   /**
    * Each task map must hold subject, material_code, topic, start_point, end_point and
    * estimated_time; a missing key throws NullPointerException from toString. The keys completed
    * and title are optional and keep the defaults set just above.
    */
   public DailyTaskPlan(Map data) {
      this.tasks.clear();

      List<java.util.Map> tasks = (List<java.util.Map>) data.get("tasks");
      for (java.util.Map datum : tasks) {
         ActivityItem item = new ActivityItem();

         item.subject = "";
         item.materialCode = "";
         item.topic = "";
         item.startPoint = 0.0f;
         item.endPoint = 1.0f;
         item.estimatedTime = 0;
         item.title = "";
         item.completed = false;

         item.subject = datum.get("subject").toString();
         item.materialCode = datum.get("material_code").toString();
         item.topic = datum.get("topic").toString();
         // Going through toString and Double.valueOf accepts both numeric values and numeric
         // strings, for example "0.25" becomes 0.25f.
         item.startPoint = ((Double)Double.valueOf(datum.get("start_point").toString())).floatValue();
         item.endPoint = ((Double)Double.valueOf(datum.get("end_point").toString())).floatValue();
         item.estimatedTime = CursorUtil.toInt(datum.get("estimated_time"));

         if (datum.containsKey("completed")) {
            // The value is cast, so a completed entry that is not a Boolean throws
            // ClassCastException.
            item.completed = (Boolean) datum.get("completed");
         }

         if (datum.containsKey("title")) {
            item.title = datum.get("title").toString();
         }

         this.tasks.add(item);
      }

      // The date is parsed as a double and truncated toward zero, so 12.9 becomes 12.
      this.taskDate = Double.valueOf(data.get("task_date").toString()).longValue();
   }

   public final int totalEstimatedTime() {
      int time = 0;
      Iterator<ActivityItem> it = this.tasks.iterator();
      while (it.hasNext()) {
         time += it.next().estimatedTime;
      }

      return time;
   }

   /**
    * An empty task list counts as all completed.
    */
   public final boolean allCompleted() {
      Iterator<ActivityItem> it = this.tasks.iterator();
      while (it.hasNext()) {
         if (!it.next().completed) {
            return false;
         }
      }

      return true;
   }

   /**
    * Both sides go through AssetReader.toDayIndex with a value in seconds (now is millis divided
    * by 1000), so taskDate is compared in the same unit. The plan is overdue only when its day is
    * strictly before today and some task is unfinished; an empty plan is never overdue.
    */
   public final boolean isOverdue() {
      long currentEpoch = AssetReader.toDayIndex(DateTime.now(DateTimeZone.UTC).getMillis() / 1000L);
      return AssetReader.toDayIndex(this.taskDate) < currentEpoch && !this.allCompleted();
   }

   /**
    * Leaves tasks empty and taskDate at 0.
    */
   public DailyTaskPlan() {}
}
