/*
 * Callback contract that reports index and label changes, added records, loaded items and
 * completion, and builds Command objects from fields or a HashMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public interface ResultCallback {
    void onIndexChanged(int index);
    void onRecordAdded(String name, int count, int total, String firstItem);
    void onLabelChanged(int index, String label);
    void onItemsLoaded(List items);
    Command createRecord(String name, int count, int total, String firstItem);
    Command createRecordFromMap(HashMap data);
    void onFinished();
}
