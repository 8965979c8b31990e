package unnamed;

import android.media.SoundPool;
import android.view.View;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.List;
import java.util.Map;

/**
 * The classroom's flashcard viewer: the material's cards on a pager; a tap turns the card
 * (TaggedConsumer 6 plays the click sound when there is one and records how far the student
 * got).
 */
public final class LectureStore extends ActivityDelegate {
    public PagerView pageView;
    public SoundPool soundPool;
    public int soundId;

    public LectureStore(ClassroomSubjectActivity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        pageView = new PagerView(activity);
        pageView.onTurn = new TaggedConsumer(this, (byte) 6);
        return pageView;
    }

    /**
     * A card is text, or a map whose values are its sides.
     */
    @Override
    public final void bind(LectureItem item) {
        pageView.pages.clear();
        for (Object content : (List) item.contents) {
            if (content instanceof Map) {
                StringBuilder sides = new StringBuilder();
                for (Object side : ((Map) content).values()) {
                    if (sides.length() > 0) {
                        sides.append("\n\n");
                    }
                    sides.append(side);
                }
                pageView.pages.add(sides.toString());
            } else {
                pageView.pages.add(String.valueOf(content));
            }
        }
        pageView.currentIndex = 0;
        pageView.invalidate();
    }
}
