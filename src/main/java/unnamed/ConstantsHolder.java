/*
 * Static initializer registers codes 0 to 4 with StringUtil and converts 5 and 6 with media3's
 * Util.intToStringMaxRadix, discarding the results. equals returns true for the same instance and
 * false for any object that is not a ConstantsHolder.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class ConstantsHolder
{
    static
    {
        StringUtil.registerCodes(0, 1, 2, 3, 4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
    }

    @Override public boolean equals(Object obj)
    {
        if(this == obj) return true;
        if(!(obj instanceof ConstantsHolder))
            return false;
        throw null;
    }

    @Override public int hashCode()
    {
        throw null;
    }
}
