/*
 * One Parcelable creator serves twelve saved-state types, chosen by the byte given to the
 * constructor: 0 through 10 select a specific class and any other value selects PagerSavedState.
 * Both createFromParcel overloads and newArray switch on that same byte, so the mapping must stay
 * identical in all three. The overload without a ClassLoader passes null to the constructors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; it selects the target type in every method.
     */
    public final byte type;

    public ParcelCreator(byte b) {
        this.type = b;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.type) {
            case 0:
                // Type 0 expects a null nested parcelable and returns the shared EMPTY_STATE
                // instance. Any non-null value throws IllegalStateException instead.
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return BaseSavedState.EMPTY_STATE;
                }
                CollectionFactory.throwIllegalState("superState must be null");
                return null;
            case 1:
                return new ViewSavedState(parcel, classLoader);
            case 2:
                return new WidgetSavedState(parcel, classLoader);
            case 3:
                return new ComponentSavedState(parcel, classLoader);
            case 4:
                return new LayoutSavedState(parcel, classLoader);
            case 5:
                return new ControlSavedState(parcel, classLoader);
            case 6:
                return new PanelSavedState(parcel, classLoader);
            case 7:
                return new ParcelableSparseArray(parcel, classLoader);
            case 8:
                return new ItemSavedState(parcel, classLoader);
            case 9:
                return new ContainerSavedState(parcel, classLoader);
            case 10:
                return new ScreenSavedState(parcel, classLoader);
            default:
                return new PagerSavedState(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new BaseSavedState[i];
            case 1:
                return new ViewSavedState[i];
            case 2:
                return new WidgetSavedState[i];
            case 3:
                return new ComponentSavedState[i];
            case 4:
                return new LayoutSavedState[i];
            case 5:
                return new ControlSavedState[i];
            case 6:
                return new PanelSavedState[i];
            case 7:
                return new ParcelableSparseArray[i];
            case 8:
                return new ItemSavedState[i];
            case 9:
                return new ContainerSavedState[i];
            case 10:
                return new ScreenSavedState[i];
            default:
                return new PagerSavedState[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        byte b = this.type;
        if (b == 0) {
            // Same rule as the class-loader overload, but read with no class loader given.
            Parcelable readParcelable = parcel.readParcelable(null);
            if (readParcelable == null) {
                return BaseSavedState.EMPTY_STATE;
            }
            CollectionFactory.throwIllegalState("superState must be null");
            return null;
        }
        if (b == 1) {
            return new ViewSavedState(parcel, null);
        }
        if (b == 2) {
            return new WidgetSavedState(parcel, null);
        }
        if (b == 3) {
            return new ComponentSavedState(parcel, null);
        }
        if (b == 4) {
            return new LayoutSavedState(parcel, null);
        }
        if (b == 5) {
            return new ControlSavedState(parcel, null);
        }
        if (b == 6) {
            return new PanelSavedState(parcel, null);
        }
        if (b == 7) {
            return new ParcelableSparseArray(parcel, null);
        }
        if (b == 8) {
            return new ItemSavedState(parcel, null);
        }
        // The chained conditional covers types 9 and 10, with every other value going to
        // PagerSavedState, as in the switches above.
        return b == 9 ? new ContainerSavedState(parcel, null) : b == 10 ? new ScreenSavedState(parcel, null) : new PagerSavedState(parcel, null);
    }
}
