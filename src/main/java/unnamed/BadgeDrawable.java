/*
 * Draws a badge: a filled shape with optional centered text or a number, placed relative to an
 * anchor view. The constructor reads style values from the current attributes in BadgeConfig,
 * builds the shape and text paint, and computes the number cap. attachToAnchor stores weak
 * references to the anchor and an optional FrameLayout container, then calls updateBadgeBounds.
 * updateBadgeBounds sizes the badge, places its center in positionX and positionY using gravity,
 * offsets and layout direction, nudges it inside unclipped ancestors through
 * adjustForParentBounds, and passes the resulting rectangle to shapeDrawable. draw then paints the
 * shape, with the getBadgeText string centered on that point.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.gallatec.ncee.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public final class BadgeDrawable extends Drawable {
   /**
    * Center of the badge, written by updateBadgeBounds and adjustForParentBounds and read by draw.
    * It is in container coordinates when a container is set; otherwise it is in the anchor's own
    * drawing-rect coordinates, which is why adjustForParentBounds then starts from the anchor's x
    * and y.
    */
   public float positionX;
   public float positionY;
   /**
    * Radius picked in updateBadgeBounds, or -1 when the badge is sized from width and height
    * instead. When it is not -1 it also becomes the corner size of the shape.
    */
   public float fixedSize;
   /**
    * Half extents around the center. For text badges halfWidth is raised to at least halfHeight,
    * so the shape is never narrower than it is tall.
    */
   public float halfWidth;
   public float halfHeight;
   /**
    * Weak references, so the badge does not keep the anchor or container alive. Both stay null
    * until attachToAnchor, and the container referent may itself be null.
    */
   public WeakReference anchorViewRef;
   public WeakReference containerRef;
   public final WeakReference contextRef;
   /**
    * Integer rectangle built from the center and half extents. It also serves as the intrinsic
    * width and height, which stay 0 until bounds have been computed with a live context and
    * anchor.
    */
   public final Rect bounds;
   public final TextWidthMeasurer textHelper;
   public final BadgeConfig state;
   public final ShapedDrawable shapeDrawable;
   /**
    * Despite the name, this holds the largest number shown without abbreviation. It is derived
    * from the character limit in the constructor, or taken from the configured maxNumber when that
    * limit is -2.
    */
   public final int maxCharacterCount;

   public BadgeDrawable(Context context) {
      this.contextRef = new WeakReference<>(context);
      Logger2.checkTheme(context, Logger2.THEME_ATTRS, "Theme.MaterialComponents");
      this.bounds = new Rect();
      this.textHelper = new TextWidthMeasurer(this);
      Paint.Align align = Paint.Align.CENTER;
      TextPaint paint = this.textHelper.paint;
      paint.setTextAlign(align);
      this.state = new BadgeConfig(context);
      Object defaults = ShapedDrawable.DEFAULTS;
      // The with-text shape style is chosen when there is text or a number. A non-zero overlay
      // style is applied with force on the themed wrapper, so its values replace those of the base
      // style.
      boolean hasText = this.hasText();
      BadgeAttributes current = this.state.currentState;
      int shapeAppearanceResId = hasText
            ? current.badgeWithTextShapeAppearanceResId.intValue()
            : current.badgeShapeAppearanceResId.intValue();
      int overlayResId;
      if (this.hasText()) {
         overlayResId = current.badgeWithTextShapeAppearanceOverlayResId;
      } else {
         overlayResId = current.badgeShapeAppearanceOverlayResId;
      }

      PixelCornerSize cornerSize = new PixelCornerSize(0.0F);
      Context themedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
      if (overlayResId != 0) {
         themedContext.getTheme().applyStyle(overlayResId, true);
      }

      ShapeAppearance shapeAppearance = ShapeAppearance.builder(
            themedContext.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE), cornerSize).build();
      this.shapeDrawable = new ShapedDrawable(shapeAppearance);
      this.updateShapeAppearance();
      Context appearanceContext = (Context)this.contextRef.get();
      // The text appearance is applied only while the context can still be reached. The paint's
      // drawableState is copied from the owner so that state-dependent text and shadow colors
      // resolve against it.
      if (appearanceContext != null) {
         int textAppearanceResId = current.badgeTextAppearanceResId;
         TextAppearance textAppearance = new TextAppearance(appearanceContext, textAppearanceResId);
         TextAppearance previous = this.textHelper.listener;
         if (previous != textAppearance) {
            if (previous != textAppearance) {
               this.textHelper.listener = textAppearance;
               FontCallback callback = this.textHelper.callback;
               textAppearance.applyTo(appearanceContext, paint, callback);
               Reference ownerRef = this.textHelper.ownerRef;
               Drawable owner = (BadgeDrawable)ownerRef.get();
               if (owner != null) {
                  paint.drawableState = owner.getState();
               }

               textAppearance.applyTo(appearanceContext, paint, callback);
               ColorStateList textColor = textAppearance.textColor;
               // Without a text color the paint falls back to a fixed color constant, and without
               // a shadow color the shadow color is 0.
               paint.setColor(textColor != null
                     ? textColor.getColorForState(paint.drawableState, textColor.getDefaultColor())
                     : -16777216);
               ColorStateList shadowColor = textAppearance.shadowColor;
               int shadowColorValue = shadowColor != null
                     ? shadowColor.getColorForState(paint.drawableState, shadowColor.getDefaultColor())
                     : 0;
               paint.setShadowLayer(textAppearance.shadowRadius, textAppearance.shadowDx, textAppearance.shadowDy, shadowColorValue);
               // Marks the measurer as stale, so the next updateBadgeBounds measures the text
               // again with the new typeface and size.
               this.textHelper.needsMeasure = true;
               Drawable updatedOwner = (BadgeDrawable)ownerRef.get();
               if (updatedOwner != null) {
                  updatedOwner.invalidateSelf();
                  ((BadgeDrawable)updatedOwner).onStateChange(updatedOwner.getState());
               }
            }

            // The configured badge text color is set after the text appearance, so it overrides
            // the color the appearance chose.
            paint.setColor(current.badgeTextColor.intValue());
            this.invalidateSelf();
            this.updateBadgeBounds();
            this.invalidateSelf();
         }
      }

      // Example: a character limit of 4 gives 10^3 - 1 = 999, so numbers from 1000 up are
      // abbreviated. A limit of -2 means no character limit, and the configured maxNumber is used
      // instead.
      int maxChars = current.maxCharacterCount;
      if (maxChars != -2) {
         this.maxCharacterCount = (int)Math.pow(10.0D, maxChars - 1.0D) - 1;
      } else {
         this.maxCharacterCount = current.maxNumber;
      }

      // Bounds depend on measured text, so needsMeasure is set again before the updateBadgeBounds
      // calls that follow each change of content or shape.
      this.textHelper.needsMeasure = true;
      this.updateBadgeBounds();
      this.invalidateSelf();
      this.textHelper.needsMeasure = true;
      this.updateShapeAppearance();
      this.updateBadgeBounds();
      this.invalidateSelf();
      paint.setAlpha(this.getAlpha());
      this.invalidateSelf();
      ColorStateList backgroundColor = ColorStateList.valueOf(current.backgroundColor);
      // The fill is replaced only when the stored list is a different object from the one just
      // built.
      if (this.shapeDrawable.drawableState.fillColor != backgroundColor) {
         this.shapeDrawable.setFillColor(backgroundColor);
         this.invalidateSelf();
      }

      paint.setColor(current.badgeTextColor.intValue());
      this.invalidateSelf();
      Reference anchorRef = this.anchorViewRef;
      if (anchorRef != null && anchorRef.get() != null) {
         View anchor = (View)this.anchorViewRef.get();
         Reference container = this.containerRef;
         this.attachToAnchor(anchor, container != null ? (FrameLayout)container.get() : null);
      }

      this.updateBadgeBounds();
      // Visibility comes last, from the configured visible flag, without restarting.
      this.setVisible(current.visible, false);
   }

   /**
    * Moves the badge center inward so its box fits inside the ancestor at which an upward walk
    * stops. The walk starts at the container with zero offset, or else at the anchor's parent with
    * the anchor's x and y as the offset. It climbs while the current parent is a View other than
    * stopAt and that parent's own parent is a ViewGroup that does not clip children, adding each
    * passed view's x and y. If the walk ends on something that is not a View, the position is left
    * as it is.
    */
   public final void adjustForParentBounds(View anchor, View stopAt) {
      ViewParent parent = this.getContainer();
      float offsetX;
      float offsetY;
      if (parent == null) {
         offsetY = anchor.getY();
         offsetX = anchor.getX();
         parent = anchor.getParent();
      } else {
         offsetY = 0.0F;
         offsetX = 0.0F;
      }

      boolean isView;
      while (true) {
         isView = parent instanceof View;
         if (!isView || parent == stopAt) {
            break;
         }

         ViewParent grandParent = parent.getParent();
         if (!(grandParent instanceof ViewGroup) || ((ViewGroup)grandParent).getClipChildren()) {
            break;
         }

         View parentView = (View)parent;
         offsetY += parentView.getY();
         offsetX += parentView.getX();
         parent = parent.getParent();
      }

      if (isView) {
         // All four overflows are computed before any shift, so when the badge spills past both
         // sides each correction uses the original values. Example: positionX 5, halfWidth 10 and
         // offsetX 0 give leftOverflow -5, so positionX becomes 10 and the left edge lands on 0.
         float topOverflow = this.positionY - this.halfHeight + offsetY;
         float leftOverflow = this.positionX - this.halfWidth + offsetX;
         View parentView = (View)parent;
         float parentHeight = parentView.getHeight();
         float bottomOverflow = this.positionY + this.halfHeight - parentHeight + offsetY;
         float parentWidth = parentView.getWidth();
         float rightOverflow = this.positionX + this.halfWidth - parentWidth + offsetX;
         if (topOverflow < 0.0F) {
            this.positionY = Math.abs(topOverflow) + this.positionY;
         }

         if (leftOverflow < 0.0F) {
            this.positionX = Math.abs(leftOverflow) + this.positionX;
         }

         if (bottomOverflow > 0.0F) {
            this.positionY -= Math.abs(bottomOverflow);
         }

         if (rightOverflow > 0.0F) {
            this.positionX -= Math.abs(rightOverflow);
         }
      }
   }

   /**
    * Returns custom text capped by its character limit, or else the number formatted for
    * numberLocale and capped at maxCharacterCount, or null when there is neither. A capped value
    * goes through a suffix format string from resources. If the context has been collected at that
    * point, the result is an empty string.
    */
   public final String getBadgeText() {
      BadgeConfig state = this.state;
      BadgeAttributes current = state.currentState;
      String text = current.text;
      Reference contextRef = this.contextRef;
      if (text != null) {
         int maxChars = current.maxCharacterCount;
         if (maxChars == -2 || text == null || text.length() <= maxChars) {
            return text;
         }

         Context context = (Context)contextRef.get();
         if (context != null) {
            Object[] args = new Object[2];
            // Example: with limit 4 and text "HELLO", "HEL" (the limit minus one characters) and
            // an empty second argument are passed to the suffix format.
            maxChars--;
            args[0] = text.substring(0, maxChars);
            args[1] = "";
            return String.format(context.getString(R.string.m3_exceed_max_badge_text_suffix), args);
         }
      } else {
         if (!this.hasNumber()) {
            return null;
         }

         int maxNumber = this.maxCharacterCount;
         // Example: with a cap of 99, the number 150 formats the suffix string with 99 and "+",
         // while 42 is formatted plainly in numberLocale.
         if (maxNumber == -2 || this.getNumber() <= maxNumber) {
            return NumberFormat.getInstance(current.numberLocale).format(this.getNumber());
         }

         Context context = (Context)contextRef.get();
         if (context != null) {
            return String.format(current.numberLocale, context.getString(R.string.mtrl_exceed_max_badge_number_suffix),
                  Integer.valueOf(maxNumber), "+");
         }
      }

      return "";
   }

   /**
    * Null when the badge was never attached, when it was attached with a null container, or when
    * the container has been collected.
    */
   public final FrameLayout getContainer() {
      Reference container = this.containerRef;
      if (container != null) {
         return (FrameLayout)container.get();
      }

      return null;
   }

   public final int getNumber() {
      // -1 means no number and is reported as 0.
      int number = this.state.currentState.number;
      if (number != -1) {
         return number;
      }

      return 0;
   }

   @Override
   public final void draw(Canvas canvas) {
      // Nothing is drawn while the bounds are empty (before anchoring), while alpha is 0, or while
      // the drawable is hidden.
      if (!this.getBounds().isEmpty() && this.getAlpha() != 0 && this.isVisible()) {
         this.shapeDrawable.draw(canvas);
         if (this.hasText()) {
            String text = this.getBadgeText();
            if (text != null) {
               Rect textBounds = new Rect();
               TextWidthMeasurer helper = this.textHelper;
               helper.paint.getTextBounds(text, 0, text.length(), textBounds);
               // Subtracting the vertical center of the text box from positionY puts the glyphs'
               // visual middle on the badge center. The baseline is truncated when the box bottom
               // is at or above 0 and rounded otherwise.
               float baseline = this.positionY - textBounds.exactCenterY();
               canvas.drawText(text, this.positionX, textBounds.bottom <= 0 ? (int)baseline : Math.round(baseline), helper.paint);
            }
         }
      }
   }

   public final boolean hasText() {
      // Text takes precedence over the number: hasNumber is true only when no text is set.
      return this.state.currentState.text != null || this.hasNumber();
   }

   public final boolean hasNumber() {
      BadgeAttributes current = this.state.currentState;
      // A number counts only when text is null and number is not the -1 marker.
      return current.text == null && current.number != -1;
   }

   /**
    * Rebuilds the shape model from the with-text or plain shape style, plus its overlay, so the
    * shape follows whether content is present. It does nothing once the context has been
    * collected. It replaces any fixed-radius corner size set by updateBadgeBounds, which reapplies
    * it on its next run.
    */
   public final void updateShapeAppearance() {
      Context context = (Context)this.contextRef.get();
      if (context == null) {
         return;
      }

      boolean hasText = this.hasText();
      BadgeConfig state = this.state;
      int shapeAppearanceResId = hasText
            ? state.currentState.badgeWithTextShapeAppearanceResId.intValue()
            : state.currentState.badgeShapeAppearanceResId.intValue();
      int overlayResId;
      if (this.hasText()) {
         overlayResId = state.currentState.badgeWithTextShapeAppearanceOverlayResId;
      } else {
         overlayResId = state.currentState.badgeShapeAppearanceOverlayResId;
      }

      PixelCornerSize cornerSize = new PixelCornerSize(0.0F);
      Context themedContext = new ContextThemeWrapper(context, shapeAppearanceResId);
      if (overlayResId != 0) {
         themedContext.getTheme().applyStyle(overlayResId, true);
      }

      ShapeAppearance shapeAppearance = ShapeAppearance.builder(
            themedContext.obtainStyledAttributes(Styleables.SHAPE_APPEARANCE), cornerSize).build();
      this.shapeDrawable.setShapeAppearanceModel(shapeAppearance);
      this.invalidateSelf();
   }

   @Override
   public final int getAlpha() {
      // Alpha lives in the current state, which is why setAlpha writes it there as well as on the
      // paint.
      return this.state.currentState.alpha;
   }

   @Override
   public final int getIntrinsicHeight() {
      // Reflects the last computed bounds, so it is 0 before the badge is anchored.
      return this.bounds.height();
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.bounds.width();
   }

   @Override
   public final int getOpacity() {
      return -3;
   }

   /**
    * Records the anchor and container weakly and turns off child and padding clipping on the
    * anchor's parent, so a badge reaching past the anchor stays visible. It then recomputes the
    * bounds. The anchor's parent must be a ViewGroup.
    */
   public final void attachToAnchor(View anchor, FrameLayout container) {
      this.anchorViewRef = new WeakReference<>(anchor);
      this.containerRef = new WeakReference<>(container);
      ViewGroup parent = (ViewGroup)anchor.getParent();
      parent.setClipChildren(false);
      parent.setClipToPadding(false);
      this.updateBadgeBounds();
      this.invalidateSelf();
   }

   /**
    * Recomputes the size, the center and the integer bounds. The whole method is skipped while the
    * context or anchor is unavailable, which leaves the previous values in place.
    */
   public final void updateBadgeBounds() {
      Reference contextRef = this.contextRef;
      Context context = (Context)contextRef.get();
      Reference anchorRef = this.anchorViewRef;
      View anchor;
      if (anchorRef != null) {
         anchor = (View)anchorRef.get();
      } else {
         anchor = null;
      }

      if (context != null && anchor != null) {
         // The previous bounds are kept so that shapeDrawable bounds are set only when they
         // change.
         Rect previousBounds = new Rect();
         Rect bounds = this.bounds;
         previousBounds.set(bounds);
         Rect anchorRect = new Rect();
         anchor.getDrawingRect(anchorRect);
         Reference container = this.containerRef;
         ViewGroup containerGroup;
         if (container != null) {
            containerGroup = (ViewGroup)container.get();
         } else {
            containerGroup = null;
         }

         if (containerGroup != null) {
            // Converts the anchor's rectangle into container coordinates, so the position matches
            // the space the container draws in.
            containerGroup.offsetDescendantRectToMyCoords(anchor, anchorRect);
         }

         boolean hasText = this.hasText();
         BadgeConfig state = this.state;
         float radius;
         if (hasText) {
            radius = state.badgeWithTextRadius;
         } else {
            radius = state.badgeRadius;
         }

         this.fixedSize = radius;
         // -1 means no radius, so the half sizes come from width and height. Example: width 17
         // gives halfWidth round(8.5) = 9.
         if (radius != -1.0F) {
            this.halfWidth = radius;
            this.halfHeight = radius;
         } else {
            this.halfWidth = Math.round((this.hasText() ? state.badgeWithTextWidth : state.badgeWidth) / 2.0F);
            this.halfHeight = Math.round((this.hasText() ? state.badgeWithTextHeight : state.badgeHeight) / 2.0F);
         }

         if (this.hasText()) {
            String text = this.getBadgeText();
            float currentHalfWidth = this.halfWidth;
            TextWidthMeasurer helper = this.textHelper;
            float textWidth;
            // The measurer caches its width and measures only when it is flagged as stale.
            if (!helper.needsMeasure) {
               textWidth = helper.width;
            } else {
               helper.measure(text);
               textWidth = helper.width;
            }

            // Example: text width 20 with horizontal padding 4 needs halfWidth 14. A single narrow
            // digit that needs less is widened to halfHeight on the next step.
            this.halfWidth = Math.max(currentHalfWidth, textWidth / 2.0F + state.currentState.textHorizontalPadding.intValue());
            float currentHalfHeight = this.halfHeight;
            if (helper.needsMeasure) {
               helper.measure(text);
            }

            // The height need is half the measurer's stored ascent plus the vertical padding, and
            // it never drops below the size-based halfHeight.
            float newHalfHeight = this.halfHeight = Math.max(currentHalfHeight, helper.ascent / 2.0F + state.currentState.textVerticalPadding.intValue());
            this.halfWidth = Math.max(this.halfWidth, newHalfHeight);
         }

         BadgeAttributes current = state.currentState;
         BadgeAttributes attributes = state.currentState;
         int fixedEdge = state.fixedEdge;
         int alignmentMode = state.offsetAlignmentMode;
         int verticalOffset = current.verticalOffset;
         if (this.hasText()) {
            verticalOffset = current.verticalOffsetWithText;
            Context fontContext = (Context)contextRef.get();
            if (fontContext != null) {
               // Shift the badge for large font scales.
               verticalOffset = InterpolatorUtils.lerpInt(InterpolatorUtils.clampedLerp(0.0F, 1.0F, 0.3F, 1.0F,
                     fontContext.getResources().getConfiguration().fontScale - 1.0F), verticalOffset,
                     verticalOffset - current.largeFontVerticalOffsetAdjustment.intValue());
            }
         }

         // In alignment mode 0 the rounded halfHeight is subtracted from the offset. Example:
         // offset 2 and halfHeight 8 give -6 before the additional offset is added.
         int adjustedVerticalOffset = alignmentMode == 0 ? verticalOffset - Math.round(this.halfHeight) : verticalOffset;
         int totalVerticalOffset = current.additionalVerticalOffset.intValue() + adjustedVerticalOffset;
         int verticalGravity = attributes.badgeGravity;
         // Two gravity values measure from the anchor's bottom edge upward; every other value
         // measures from the top edge downward.
         if (verticalGravity != 8388691 && verticalGravity != 8388693) {
            this.positionY = anchorRect.top + totalVerticalOffset;
         } else {
            this.positionY = anchorRect.bottom - totalVerticalOffset;
         }

         int horizontalOffset;
         if (this.hasText()) {
            horizontalOffset = current.horizontalOffsetWithText;
         } else {
            horizontalOffset = current.horizontalOffset;
         }

         // In alignment mode 1 the horizontal inset (with-text or plain) is added to the offset.
         int adjustedHorizontalOffset = alignmentMode == 1
               ? horizontalOffset + (this.hasText() ? state.horizontalInsetWithText : state.horizontalInset)
               : horizontalOffset;
         int totalHorizontalOffset = current.additionalHorizontalOffset.intValue() + adjustedHorizontalOffset;
         int horizontalGravity = attributes.badgeGravity;
         // The two gravity groups mirror each other, and layout direction swaps the left and right
         // edges. With fixedEdge 0 the badge edge nearest the anchor is pinned and wider text
         // grows outward; otherwise the far edge is pinned at 2*halfHeight minus the offset.
         // Example with direction 0, right edge 100, offset 4 and halfHeight 8: fixedEdge 0 puts
         // the badge's left edge at 96, while any other value puts its right edge at 112.
         if (horizontalGravity != 8388659 && horizontalGravity != 8388691) {
            float x;
            if (fixedEdge == 0) {
               if (anchor.getLayoutDirection() != 0) {
                  x = anchorRect.left - this.halfWidth + totalHorizontalOffset;
               } else {
                  x = anchorRect.right + this.halfWidth - totalHorizontalOffset;
               }
            } else if (anchor.getLayoutDirection() == 0) {
               x = anchorRect.right - this.halfWidth + (this.halfHeight * 2.0F - totalHorizontalOffset);
            } else {
               x = anchorRect.left + this.halfWidth - (this.halfHeight * 2.0F - totalHorizontalOffset);
            }

            this.positionX = x;
         } else {
            float x;
            if (fixedEdge == 0) {
               if (anchor.getLayoutDirection() != 0) {
                  x = anchorRect.right - this.halfWidth + (this.halfHeight * 2.0F - totalHorizontalOffset);
               } else {
                  x = anchorRect.left + this.halfWidth - (this.halfHeight * 2.0F - totalHorizontalOffset);
               }
            } else if (anchor.getLayoutDirection() == 0) {
               x = anchorRect.left - this.halfWidth + totalHorizontalOffset;
            } else {
               x = anchorRect.right + this.halfWidth - totalHorizontalOffset;
            }

            this.positionX = x;
         }

         // With auto-adjust, stopAt is the parent of the start view (the container or the anchor's
         // parent), so the fit is checked against that grandparent at most, and the step is
         // skipped unless both are Views. Without auto-adjust, the walk runs until it meets
         // something that is not a View or a clipping ancestor.
         if (current.autoAdjustToWithinGrandparentBounds) {
            ViewParent parent = this.getContainer();
            if (parent == null) {
               parent = anchor.getParent();
            }

            if (parent instanceof View && parent.getParent() instanceof View) {
               this.adjustForParentBounds(anchor, (View)parent.getParent());
            }
         } else {
            this.adjustForParentBounds(anchor, null);
         }

         float x = this.positionX;
         float y = this.positionY;
         float halfWidth = this.halfWidth;
         float halfHeight = this.halfHeight;
         // Casting to int truncates. Example: center 10.6 with halfWidth 5 gives left 5 and right
         // 15.
         bounds.set((int)(x - halfWidth), (int)(y - halfHeight), (int)(x + halfWidth), (int)(y + halfHeight));
         float cornerSize = this.fixedSize;
         ShapedDrawable shapeDrawable = this.shapeDrawable;
         // A fixed radius also becomes the corner size, so a box of 2r by 2r is drawn as a circle.
         if (cornerSize != -1.0F) {
            shapeDrawable.setShapeAppearanceModel(shapeDrawable.drawableState.shapeAppearanceModel.withCornerSize(cornerSize));
         }

         if (!previousBounds.equals(bounds)) {
            shapeDrawable.setBounds(bounds);
         }
      }
   }

   @Override
   public final boolean isStateful() {
      return false;
   }

   @Override
   public final boolean onStateChange(int[] stateSet) {
      return super.onStateChange(stateSet);
   }

   @Override
   public final void setAlpha(int alpha) {
      // Both the overriding and the current state are written, then getAlpha is copied onto the
      // text paint.
      BadgeConfig state = this.state;
      state.overridingState.alpha = alpha;
      state.currentState.alpha = alpha;
      this.textHelper.paint.setAlpha(this.getAlpha());
      this.invalidateSelf();
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
   }
}
