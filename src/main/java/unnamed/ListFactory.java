package unnamed;


import com.qualera.db.ResultTable;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

/**
 * A function whose kind picks what it returns for its argument: 1 and 16 a new list (for
 * computeIfAbsent), 2 a question record as a map, 3 its time, 4 its question id, 21 and 22 the
 * position (as a Double) and value of a (position, value) pair, 23 a result's total score.
 */
public final class ListFactory implements Function {
    public final byte kind;

    public ListFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 2:
                return ((QuestionRecord) value).toMap();
            case 3:
                return Integer.valueOf(((QuestionRecord) value).time);
            case 4:
                return ((QuestionRecord) value).id;
            case 21:
                return Double.valueOf(((Integer) ((Map.Entry) value).getKey()).intValue());
            case 22:
                return ((Map.Entry) value).getValue();
            case 23:
                return Double.valueOf(((ResultTable) value).totalScore);
            default:
                return new ArrayList();
        }
    }
}
