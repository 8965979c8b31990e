package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.util.List;
import java.util.Map;

/**
 * The classroom's flashcard viewer: one card of the material's contents at a time; a tap turns
 * to the next card, after the last back to the first.
 */
public final class LectureStore extends ActivityDelegate implements View.OnClickListener {
    public TextView card;
    public List cards;
    public int index;

    public LectureStore(ClassroomSubjectActivity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        card = new TextView(activity);
        card.setGravity(Gravity.CENTER);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        card.setOnClickListener(this);
        return card;
    }

    @Override
    public final void bind(LectureItem item) {
        cards = item.contents;
        index = 0;
        showCard();
    }

    /**
     * A card is text, or a map whose values are its sides.
     */
    public final void showCard() {
        if (cards == null || cards.isEmpty()) {
            card.setText("");
            return;
        }
        Object content = cards.get(index);
        String text;
        if (content instanceof Map) {
            StringBuilder sides = new StringBuilder();
            for (Object side : ((Map) content).values()) {
                if (sides.length() > 0) {
                    sides.append("\n\n");
                }
                sides.append(side);
            }
            text = sides.toString();
        } else {
            text = String.valueOf(content);
        }
        card.setText((index + 1) + "/" + cards.size() + "\n\n" + text);
    }

    @Override
    public final void onClick(View view) {
        if (cards == null || cards.isEmpty()) {
            return;
        }
        index = (index + 1) % cards.size();
        showCard();
    }
}
