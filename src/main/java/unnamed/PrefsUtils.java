/*
 * Deletes the named shared-preferences store; the getClass calls fail fast on null arguments.
 */
package unnamed;

import android.content.Context;

public abstract class PrefsUtils
{
    public static final boolean deletePreferences(Context context, String name)
    {
        context.getClass();
        name.getClass();
        return context.deleteSharedPreferences(name);
    }
}
