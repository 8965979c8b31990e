/*
 * Static helpers for four jobs: index and range checks that throw IndexOutOfBoundsException, with
 * Guava Preconditions equivalents beside them; pass-throughs that return a ViewModel owner's
 * default factory or default creation extras; an error-level log call; and a copy of a Path moved
 * horizontally. None of the methods keep state, so they can be called in any order.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.util.Log;

import com.google.common.base.Preconditions;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The default view model factory and creation extras of an activity or fragment, and a path
 * shift for the SVG font.
 */
public final class MiscUtils {
    /**
     * Only static members are used, so no instance is ever made.
     */
    private MiscUtils() {
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < size; returns index.
     */
    public static int checkIndex(int index, int size) {
        // The upper bound is exclusive: index 3 with size 3 throws, and size 0 rejects every
        // index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
        return index;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= start <= end <= size.
     */
    public static void checkRange(int start, int end, int size) {
        // Both end == size and an empty range are accepted: start 2, end 2, size 2 passes, while
        // start 3, end 2 throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("range [" + start + ", " + end + ") must be in [0, " + size + "]");
        }
    }

    /**
     * This and the next three methods all return the same value: the factory the owner chooses.
     */
    public static ViewModelProvider.Factory storeHolder(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelProviderFactory();
    }

    public static ViewModelProvider.Factory getDefaultFactory(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelProviderFactory();
    }

    public static ViewModelProvider.Factory getStoreHolder(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelProviderFactory();
    }

    public static ViewModelProvider.Factory storeHolderOf(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelProviderFactory();
    }

    /**
     * This and the next three methods all return the owner's default creation extras.
     */
    public static CreationExtras linkedMap(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelCreationExtras();
    }

    public static CreationExtras getDefaultExtras(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelCreationExtras();
    }

    public static CreationExtras getLinkedMap(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelCreationExtras();
    }

    public static CreationExtras factoryOf(HasDefaultViewModelProviderFactory owner) {
        return owner.getDefaultViewModelCreationExtras();
    }

    /**
     * Logs at error level, and the error's stack trace is written with the message.
     */
    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * A copy of path moved dx to the right.
     */
    public static Path translatePath(Path path, float dx) {
        // The work is done on a copy because transform changes the path it is called on, so the
        // caller's path stays as it was. With dx 10, a point at (5, 7) ends at (15, 7).
        Path moved = new Path(path);
        Matrix matrix = new Matrix();
        matrix.setTranslate(dx, 0f);
        moved.transform(matrix);
        return moved;
    }

    /**
     * Guava throws IndexOutOfBoundsException unless 0 <= index < size, and
     * IllegalArgumentException when size is negative.
     */
    public static void checkElementIndex(int index, int size) {
        Preconditions.checkElementIndex(index, size);
    }

    /**
     * Guava requires 0 <= start <= end <= size, the same rule as checkRange.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }
}
