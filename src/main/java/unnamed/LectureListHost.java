package unnamed;

import java.util.List;

/**
 * A lecture list whose owner shows a material's pictures: the owner's gallery opens the list of
 * image URLs under a title.
 */
public final class LectureListHost {
    public Owner owner;

    public static final class Owner {
        public Gallery gallery;
    }

    public interface Gallery {
        void show(String title, List imageUrls);
    }
}
