/*
 * Reads the activity rows for a list of lecture items in a single database query, matched by each
 * item's cache key, and then gives every item its row, inserting a new row for any key that has
 * none. The result is a HashMap from each item to its LectureActivityTable.
 */
package unnamed;

import com.qualera.db.AppDB;
import com.qualera.db.LectureActivityDao_Impl;
import com.qualera.db.LectureActivityTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Kind 0: in the background, the activity record of each material of a class, read from the
 * database or, for a material never opened, inserted; the result maps each item to its record.
 */
public final class ConfigLoadTaskItems implements java.util.function.Supplier {
    public final byte kind;
    public final List items;

    public ConfigLoadTaskItems(List items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object get() {
        LectureActivityDao_Impl dao = (LectureActivityDao_Impl) AppDB.getInstance().lectureActivityDao();
        // The cache key of each item, in list order, is the material code used to look up the
        // rows.
        ArrayList codes = new ArrayList();
        for (Object item : this.items) {
            codes.add(((LectureItem) item).getCacheKey());
        }
        // Stored rows are keyed by material code so that each item below finds its row with one
        // map lookup instead of its own query.
        HashMap stored = new HashMap();
        for (Object row : dao.getByMaterialCodes(codes)) {
            stored.put(((LectureActivityTable) row).materialCode, row);
        }
        HashMap tables = new HashMap();
        for (Object obj : this.items) {
            LectureItem item = (LectureItem) obj;
            LectureActivityTable table = (LectureActivityTable) stored.get(item.getCacheKey());
            // When no row is stored, a new one is inserted with the entry and update dates both
            // set to now. The id that the insert returns is kept, so the returned row matches the
            // stored one.
            if (table == null) {
                table = new LectureActivityTable();
                table.materialCode = item.getCacheKey();
                table.subject = item.state.name;
                table.materialType = item.type;
                table.entryDate = AssetReader.now();
                table.updateDate = table.entryDate;
                table.id = dao.insertAndReturnId(table);
            }
            tables.put(item, table);
        }
        return tables;
    }
}
