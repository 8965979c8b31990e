/*
 * Collects per-id results for one named target and turns them into a ResultMessage. merge takes
 * one EvaluationResult at a time and keys every update by its filter id. Booleans and presence go
 * into two BitSets, and first timestamps go into a map that keeps the largest value in seconds.
 * Last timestamps go into per-id lists, whose clearing and de-duplication depend on the result
 * kind and on a feature flag checked against name. build reads all of this state back out and
 * sorts each timestamp list in place. The first constructor marks a new record with empty state,
 * and the second restores supplied state and marks it not new.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class FieldStats {
   public final ServiceComponent context;
   public final String name;
   public final boolean newRecord;
   public final BitSet booleanValues;
   public final BitSet presentFlags;
   /**
    * Seconds per id, holding the largest value merge has seen for that id.
    */
   public final NameMap timestamps;
   /**
    * Per-id lists of seconds built up by merge and written out by build.
    */
   public final NameMap dataLists;
   public StudyView userInfo;

   public FieldStats(ServiceComponent context, String name) {
      this.context = context;
      this.name = name;
      this.newRecord = true;
      this.booleanValues = new BitSet();
      this.presentFlags = new BitSet();
      this.timestamps = new NameMap(0);
      this.dataLists = new NameMap(0);
   }

   public FieldStats(ServiceComponent context, String name, StudyView userInfo, BitSet booleanValues,
         BitSet presentFlags, NameMap timestamps, NameMap latestTimestamps) {
      this.context = context;
      this.name = name;
      this.booleanValues = booleanValues;
      this.presentFlags = presentFlags;
      this.timestamps = timestamps;
      this.dataLists = new NameMap(0);

      // Each restored id starts with a one-element list, so merge can append to it or clear it
      // like a list it created itself.
      for (Integer key : (Iterable<Integer>) latestTimestamps.keySet()) {
         ArrayList list = new ArrayList<>();
         list.add((Long) latestTimestamps.get(key));
         this.dataLists.put(key, list);
      }

      this.newRecord = false;
      this.userInfo = userInfo;
   }

   public final void merge(EvaluationResult result) {
      int id;
      // Kind 0 carries an EventFilter and every other kind a PropertyFilter; a filter of the other
      // type fails with ClassCastException.
      switch (result.kind) {
      case 0:
         id = ((EventFilter) result.filter).getId();
         break;
      default:
         id = ((PropertyFilter) result.filter).getId();
         break;
      }

      Boolean present = result.present;
      int clearList = 1;
      // Presence is recorded whenever present is non-null, even when it holds false.
      if (present != null) {
         this.presentFlags.set(id, true);
      }

      Boolean value = result.value;
      // A null value leaves the id's current bit unchanged.
      if (value != null) {
         this.booleanValues.set(id, value.booleanValue());
      }

      if (result.firstTimestamp != null) {
         Integer key = id;
         NameMap timestamps = this.timestamps;
         Long current = (Long) timestamps.get(key);
         // Millisecond input is stored as whole seconds: for example, 5999 becomes 5, which
         // replaces a stored 4 but not a stored 7.
         long seconds = result.firstTimestamp / 1000L;
         if (current == null || seconds > current) {
            timestamps.put(key, seconds);
         }
      }

      if (result.lastTimestamp != null) {
         Integer key = id;
         NameMap dataLists = this.dataLists;
         List list = (List) dataLists.get(key);
         if (list == null) {
            list = new ArrayList<>();
            dataLists.put(key, list);
         }

         boolean reset = false;
         // For kinds other than 0, the list is emptied so that only the newest timestamp stays;
         // kind 0 keeps appending.
         switch (result.kind) {
         case 0:
            clearList = 0;
            break;
         default:
            break;
         }

         if (clearList != 0) {
            list.clear();
         }

         SingletonSupplier2.initialize();
         ServiceRuntime runtime = (ServiceRuntime) this.context.runtime;
         FeatureConfig config = runtime.config;
         FeatureFlag flag = FeatureFlags.timestampListFlag;
         String name = this.name;
         // With the flag on, a kind 0 filter can still ask for its list to be cleared through
         // shouldReset.
         if (config.isEnabled(name, flag)) {
            switch (result.kind) {
            case 0:
               reset = ((EventFilter) result.filter).shouldReset();
               break;
            default:
               break;
            }

            if (reset) {
               list.clear();
            }
         }

         SingletonSupplier2.initialize();
         boolean deduplicate = runtime.config.isEnabled(name, flag);
         Long timestamp = result.lastTimestamp;
         // With the flag on, a seconds value already in the list is not added again, so 3000 ms
         // and then 3400 ms leave one entry, 3. With the flag off, both are added as 3 and 3.
         if (deduplicate) {
            Long seconds = timestamp / 1000L;
            if (!list.contains(seconds)) {
               list.add(seconds);
               return;
            }
         } else {
            list.add(Long.valueOf(timestamp.longValue() / 1000L));
         }
      }
   }

   /**
    * Builds the message from the current state, with counterId as its id; userInfo is set only
    * when it is non-null.
    */
   public final ResultMessage build(int counterId) {
      BaseEncoder builder = ResultMessage.newBuilder();
      builder.ensureMutable();
      ((ResultMessage) builder.instance).setId(counterId);
      builder.ensureMutable();
      ((ResultMessage) builder.instance).setNewRecord(this.newRecord);
      StudyView userInfo = this.userInfo;
      if (userInfo != null) {
         builder.ensureMutable();
         ((ResultMessage) builder.instance).setUserInfo(userInfo);
      }

      BaseEncoder statsBuilder = StudyView.newBuilder();
      // Each BitSet is encoded through BitSetUtils.toWords before it is stored.
      ArrayList booleanWords = BitSetUtils.toWords(this.booleanValues);
      statsBuilder.ensureMutable();
      ((StudyView) statsBuilder.instance).setBooleanValues(booleanWords);
      ArrayList presentWords = BitSetUtils.toWords(this.presentFlags);
      statsBuilder.ensureMutable();
      ((StudyView) statsBuilder.instance).setPresentFlags(presentWords);
      NameMap timestamps = this.timestamps;
      ArrayList counters = new ArrayList<>(timestamps.size);

      for (Integer key : (Iterable<Integer>) timestamps.keySet()) {
         int keyValue = key;
         Long timestamp = (Long) timestamps.get(key);
         // Null timestamps are skipped. Each remaining id becomes a CounterMessage with the id in
         // its count field and the seconds as its timestamp.
         if (timestamp != null) {
            BaseEncoder counterBuilder = CounterMessage.newBuilder();
            counterBuilder.ensureMutable();
            ((CounterMessage) counterBuilder.instance).setCount(keyValue);
            long seconds = timestamp;
            counterBuilder.ensureMutable();
            ((CounterMessage) counterBuilder.instance).setTimestamp(seconds);
            counters.add((CounterMessage) counterBuilder.build());
         }
      }

      statsBuilder.ensureMutable();
      ((StudyView) statsBuilder.instance).setTimestamps(counters);
      NameMap dataLists = this.dataLists;
      List lists;
      if (dataLists == null) {
         lists = Collections.EMPTY_LIST;
      } else {
         ArrayList entries = new ArrayList<>(dataLists.size);

         for (Integer key : (Iterable<Integer>) dataLists.keySet()) {
            BaseEncoder listBuilder = TimestampListMessage.newBuilder();
            int keyValue = key;
            listBuilder.ensureMutable();
            ((TimestampListMessage) listBuilder.instance).setId(keyValue);
            // Sorting acts on the stored list itself, so the record's lists stay sorted after
            // build. An id whose list is null still yields an entry that holds only its id.
            List values = (List) dataLists.get(key);
            if (values != null) {
               Collections.sort(values);
               listBuilder.ensureMutable();
               ((TimestampListMessage) listBuilder.instance).setTimestamps(values);
            }
            entries.add((TimestampListMessage) listBuilder.build());
         }
         lists = entries;
      }

      statsBuilder.ensureMutable();
      ((StudyView) statsBuilder.instance).setDataLists(lists);
      builder.ensureMutable();
      ((ResultMessage) builder.instance).setStats((StudyView) statsBuilder.build());
      return (ResultMessage) builder.build();
   }
}
