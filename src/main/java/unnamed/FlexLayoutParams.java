/*
 * Layout parameters for one child that add flex settings to the base sizes and margins: grow,
 * shrink, basis percent, align self, min and max sizes, and wrap before. The LayoutItem getters
 * read these fields and the base margins directly, and only the min sizes have setters.
 * writeToParcel flattens every value in one fixed order.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class FlexLayoutParams extends BaseLayoutParams implements LayoutItem {
    /**
     * Built with kind 12. Any reader of these parcels has to read the values back in the exact
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new ParcelCreator((byte) 12);

    /**
     * Read by getFlexBasisPercent and written to the parcel fourth, after alignSelf.
     */
    public float flexBasisPercent;

    @Override
    public final void setMinHeight(final int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public final boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    @Override
    public final int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public final void setMinWidth(final int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    /**
     * Always 1, and there is no order field, so every item reports the same order.
     */
    @Override
    public final int getOrder() {
        return 1;
    }

    @Override
    public final int getMarginBottom() {
        return this.bottomMargin;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public final int getMarginTop() {
        return this.topMargin;
    }

    @Override
    public final int getMarginRight() {
        return this.rightMargin;
    }

    public float flexShrink;

    public float flexGrow;

    public int alignSelf;

    public int maxWidth;

    public int maxHeight;

    public int minWidth;

    public int minHeight;

    public boolean wrapBefore;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeFloat(this.flexGrow);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.alignSelf);
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeByte((byte) (this.wrapBefore ? 1 : 0));
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    /**
     * Passes the two ints, n2 first, to the base constructor; the flex fields declared here have
     * no initializers, so they start at 0, 0f and false.
     */
    public FlexLayoutParams(final int n2, final int n) {
        super(n2, n);
    }

    /**
     * Builds from XML attributes through the base constructor; this constructor sets no flex field
     * itself.
     */
    public FlexLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

}
