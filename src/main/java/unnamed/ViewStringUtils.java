/*
 * Helpers for fragment view-visibility state, string building, resource closing and name/code
 * lookups, with no shared state between methods. applyVisibility acts on a view given a state
 * code, while visibilityToState and getViewState go the other way, turning a view's visibility
 * into a code that visibilityStateName can print. The string helpers build messages by chaining
 * StringBuilder appends. closeResource picks a release call by runtime type. The remaining methods
 * convert between fixed integer codes and name strings.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ViewStringUtils {
    /**
     * Takes the ordinal from IntegerOps.toOrdinal(state): 0 detaches the view from its parent, and
     * 1, 2 and 3 set VISIBLE, GONE and INVISIBLE. Any other ordinal does nothing. Each branch logs
     * first, and only when FragmentManager logging is enabled at level 2, which is Log.VERBOSE.
     */
    public static final void applyVisibility(View view, int state) {
        int i = IntegerOps.toOrdinal(state);
        if (i != 0) {
            if (i == 1) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
            } else if (i == 3) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            // The parent is cast to ViewGroup before the null check. A detached view therefore
            // reaches the null check and is left alone rather than failing.
            ViewGroup container = (ViewGroup) view.getParent();
            if (container != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                }
                container.removeView(view);
            }
        }
    }

    // Maps View.VISIBLE / INVISIBLE / GONE to the state constants used by applyVisibility.
    public static int visibilityToState(int visibility) {
        if (visibility != View.VISIBLE) {
            if (visibility != View.INVISIBLE) {
                if (visibility == View.GONE) {
                    return 3;
                }
                // The 0 below is returned only if CollectionFactory.throwIllegalArgument returns.
                // The message built here reads, for example, "Unknown visibility 7".
                CollectionFactory.throwIllegalArgument(ViewStringUtils.appendIntToMessage(visibility, "Unknown visibility "));
                return 0;
            }
            return 4;
        }
        return 2;
    }

    public static int getViewState(View view) {
        // A view that is VISIBLE but has alpha 0 is given 4, the same code as INVISIBLE, so a
        // fully transparent view counts as invisible. Otherwise its real visibility is mapped.
        return (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) ? 4 : visibilityToState(view.getVisibility());
    }

    /**
     * Integer.hashCode(n) is n itself, so this is (n + n2) * n3 with int wrap-around on overflow.
     * For example, (3, 4, 5) gives 35.
     */
    public static int hashCombine(int n, int n2, int n3) {
        return (Integer.hashCode(n) + n2) * n3;
    }

    /**
     * Calls getClass on element n, so an index out of range or a null element throws from here.
     * Otherwise the new ClassCastException is returned, not thrown.
     */
    public static ClassCastException classCastFromList(int n, ArrayList list) {
        list.get(n).getClass();
        return new ClassCastException();
    }

    /**
     * Consumes one element from the iterator. An empty iterator or a null element makes next() or
     * getClass() throw before the exception is returned.
     */
    public static ClassCastException classCastFromIterator(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Unboxes f, so a null f throws NullPointerException.
     */
    public static Float addFloats(Float f, float f2) {
        return Float.valueOf(f + f2);
    }

    public static String appendIntToMessage(int num, String s) {
        return new StringBuilder(s).append(num).toString();
    }

    /**
     * append(Object) goes through String.valueOf, so a null fragment appears as the text "null".
     */
    public static String concatWithObject(String s, BaseFragment baseFragment, String s2) {
        return new StringBuilder(s).append((Object) baseFragment).append(s2).toString();
    }

    public static String concatWithTwoObjects(String s, Object first, String s2, Object second) {
        return new StringBuilder(s).append((Object) first).append(s2).append((Object) second).toString();
    }

    public static String concatFourStrings(String s, String s2, String s3, String s4) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).toString();
    }

    public static String concatFiveStrings(String s, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s).append(s2).append(s3).append(s4).append(s5).toString();
    }

    /**
     * These append helpers write into the caller's builder and return its whole contents,
     * including any text it already held.
     */
    public static String appendIntAndString(StringBuilder sb2, int num, String s) {
        sb2.append(num);
        sb2.append(s);
        return sb2.toString();
    }

    public static String appendLongAndString(StringBuilder sb2, long lng, String s) {
        sb2.append(lng);
        sb2.append(s);
        return sb2.toString();
    }

    public static String appendStringAndInt(StringBuilder sb2, String s, int num) {
        sb2.append(s);
        sb2.append(num);
        return sb2.toString();
    }

    public static String appendFourStringsAndGet(StringBuilder sb2, String s, String s2, String s3, String s4) {
        sb2.append(s);
        sb2.append(s2);
        sb2.append(s3);
        sb2.append(s4);
        return sb2.toString();
    }

    /**
     * Places num between the two strings. For example, (7, "id=", ";") gives "id=7;". The builder
     * is returned so the caller can keep appending.
     */
    public static StringBuilder newBuilderWithIntAndStrings(int num, String s, String s2) {
        return new StringBuilder(s).append(num).append(s2);
    }

    public static StringBuilder newBuilderWithString(String s, String s2) {
        return new StringBuilder(s).append(s2);
    }

    /**
     * o is only null-checked. The element goes into list, while the returned read-only view wraps
     * list2, so it shows e only when both arguments are the same list.
     */
    public static List addAndUnmodifiableList(Object o, ArrayList list, Object e, ArrayList list2) {
        Objects.requireNonNull(o);
        list.add(e);
        return Collections.unmodifiableList(list2);
    }

    /**
     * The checks run in the order written. A null resource matches no instanceof test and falls
     * through to Assertions.fail.
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        } else if (resource instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) resource;
            // The common ForkJoinPool is never shut down or awaited here.
            if (service != ForkJoinPool.commonPool()) {
                boolean isAwaitingExecution = service.isTerminated();
                if (!isAwaitingExecution) {
                    service.shutdown();
                    // Waiting happens in one-day awaitTermination steps, repeated until the
                    // service reports termination.
                    TimeUnit sec = TimeUnit.DAYS;
                    int durationNs = 0;
                    // Wait until terminated; on interruption force shutdown once and restore the flag afterwards.
                    while (!isAwaitingExecution) {
                        try {
                            isAwaitingExecution = service.awaitTermination(1L, sec);
                        } catch (InterruptedException unused) {
                            if (durationNs == 0) {
                                service.shutdownNow();
                                durationNs = 1;
                            }
                        }
                    }
                    // Catching InterruptedException clears the thread's interrupt flag. Setting it
                    // again here lets callers still see that an interrupt happened.
                    if (durationNs != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (resource instanceof TypedArray) {
            TypedArray typedArray = (TypedArray) resource;
            typedArray.recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            MediaMetadataRetriever mediaMetadataRetriever = (MediaMetadataRetriever) resource;
            mediaMetadataRetriever.release();
        } else if (resource instanceof MediaDrm) {
            MediaDrm mediaDrm = (MediaDrm) resource;
            mediaDrm.release();
        } else {
            // Reached for a null resource or any type not listed above.
            Assertions.fail();
        }
    }

    public static void appendFourStrings(StringBuilder sb2, String s, String s2, String s3, String s4) {
        sb2.append(s);
        sb2.append(s2);
        sb2.append(s3);
        sb2.append(s4);
    }

    /**
     * Codes 1 to 6 map to these names. Any other code, 0 included, returns the four-letter string
     * "null", not a null reference.
     */
    public static String networkTypeName(int n) {
        String s;
        switch (n) {
            case 1: {
                s = "NOT_REQUIRED";
                return s;
            }
            case 2: {
                s = "CONNECTED";
                return s;
            }
            case 3: {
                s = "UNMETERED";
                return s;
            }
            case 4: {
                s = "NOT_ROAMING";
                return s;
            }
            case 5: {
                s = "METERED";
                return s;
            }
            case 6: {
                s = "TEMPORARILY_UNMETERED";
                return s;
            }
        }
        s = "null";
        return s;
    }

    /**
     * Only 1 to 3 have names. Other codes give the string "null".
     */
    public static String transitionName(int n) {
        String s;
        switch (n) {
            case 1: {
                s = "NONE";
                return s;
            }
            case 2: {
                s = "ADDING";
                return s;
            }
            case 3: {
                s = "REMOVING";
                return s;
            }
        }
        s = "null";
        return s;
    }

    /**
     * Codes 2, 3 and 4 match what visibilityToState returns for VISIBLE, GONE and INVISIBLE, so
     * its results print by name here. Code 1 prints as REMOVED.
     */
    public static String visibilityStateName(int n) {
        String string;
        switch (n) {
            case 2: {
                string = "VISIBLE";
                break;
            }
            case 3: {
                string = "GONE";
                break;
            }
            case 4: {
                string = "INVISIBLE";
                break;
            }
            case 1: {
                string = "REMOVED";
                break;
            }
            default: {
                string = "null";
                break;
            }
        }
        return string;
    }

    /**
     * Matching is exact and case-sensitive, giving 1 to 8 in the order checked. An unknown name
     * goes to throwIllegalArgument and null goes to throwNullPointer. Either 0 return is reached
     * only if that call returns.
     */
    public static int parseNotifyActionType(String string) {
        if (string != null) {
            if (string.equals("NONE")) {
                return 1;
            }
            if (string.equals("PLAYSTORE")) {
                return 2;
            }
            if (string.equals("REDIRECT_URL")) {
                return 3;
            }
            if (string.equals("INTENT")) {
                return 4;
            }
            if (string.equals("INAPP_URL")) {
                return 5;
            }
            if (string.equals("INFO")) {
                return 6;
            }
            if (string.equals("SHARE")) {
                return 7;
            }
            if (string.equals("RESTART")) {
                return 8;
            }
            CollectionFactory.throwIllegalArgument("No enum constant com.qualera.not.NotifyActionType.".concat(string));
            return 0;
        }
        CollectionFactory.throwNullPointer("Name is null");
        return 0;
    }

    /**
     * Maps the 13 category names to 1 to 13, with the same failure handling as
     * parseNotifyActionType. Shared names do not share codes: PLAYSTORE is 3 here but 2 there, and
     * SHARE is 12 here but 7 there.
     */
    public static int parseNotifyCategory(String string) {
        if (string != null) {
            if (string.equals("CHALLENGE")) {
                return 1;
            }
            if (string.equals("YOUTUBE")) {
                return 2;
            }
            if (string.equals("PLAYSTORE")) {
                return 3;
            }
            if (string.equals("LEADERBOARD")) {
                return 4;
            }
            if (string.equals("DOWNLOAD")) {
                return 5;
            }
            if (string.equals("UPDATE")) {
                return 6;
            }
            if (string.equals("CAMPAIGN")) {
                return 7;
            }
            if (string.equals("CHATBOT")) {
                return 8;
            }
            if (string.equals("WHATSAPP")) {
                return 9;
            }
            if (string.equals("NEW_SCORE")) {
                return 10;
            }
            if (string.equals("GAME")) {
                return 11;
            }
            if (string.equals("SHARE")) {
                return 12;
            }
            if (string.equals("OTHER")) {
                return 13;
            }
            CollectionFactory.throwIllegalArgument("No enum constant com.qualera.not.NotifyCategory.".concat(string));
            return 0;
        }
        CollectionFactory.throwNullPointer("Name is null");
        return 0;
    }
}
