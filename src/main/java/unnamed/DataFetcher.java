package unnamed;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

/**
 * Kind 13 reads, for each kind of institution (DegreeCatalog.categoryNames), the courses its
 * schools offer, in the background.
 */
public final class DataFetcher implements Supplier {
    public final byte kind;

    public DataFetcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        LinkedHashMap courses = new LinkedHashMap();
        for (int i = 0; i < DegreeCatalog.categories.length; i++) {
            DegreeCatalog catalog = CourseDataLoader.loadStatistics(DegreeCatalog.categories[i]);
            courses.put(DegreeCatalog.categoryNames[i], catalog.polytechnics);
        }
        return courses;
    }
}
