/*
 * Turns a Float into a float by storing it as a double under key in the extras map, then
 * evaluating the Expression against that map. The map is kept between calls, so each call
 * overwrites that key and leaves the new value in place.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public final class FloatConverter implements Converter2 {
    public final byte mode;
    public final HashMap extras;
    public final String key;
    public final Expression source;

    public FloatConverter(HashMap extras, String key, Expression source, byte mode) {
        this.mode = mode;
        this.extras = extras;
        this.key = key;
        this.source = source;
    }


    @Override
    public Object convert(Serializable value) {
        byte mode2 = mode;
        if (mode2 != 0) {
            Float linkTypeValue = (Float) value;
            Expression info2 = source;
            String name2 = key;
            HashMap extra2 = extras;
            extra2.put(name2, (double) linkTypeValue);
            return Float.valueOf((float) info2.evaluate(extra2));
        } else {
            Float linkTypeValue2 = (Float) value;
            Expression info3 = source;
            String name3 = key;
            HashMap extra3 = extras;
            extra3.put(name3, (double) linkTypeValue2);

            return Double.valueOf(info3.evaluate(extra3)).floatValue();
        }
    }
}
