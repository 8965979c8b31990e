/*
 * Parcelable set of per-item flex layout attributes (order, grow, shrink, basis, alignment,
 * wrapping and min/max sizes), in which only width and height can be written.
 */
package unnamed;

import android.os.Parcelable;

public interface LayoutItem
        extends Parcelable
{
	int getOrder();
	float getFlexGrow();
	float getFlexShrink();
	int getAlignSelf();
	void setHeight(int height);
	float getFlexBasisPercent();
	int getHeight();
	int getFlexDirection();
	int getMaxWidth();
	int getMaxHeight();
	int getWidth();
	int getMinHeight();
	boolean isWrapBefore();
	int getAlignContent();
	int getFlexWrap();
	int getMinWidth();
	int getFlexBasis();
	void setWidth(int width);
}
