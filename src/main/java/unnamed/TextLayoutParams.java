/*
 * Value object for text layout settings: a paint, a direction heuristic, a break strategy and a
 * hyphenation frequency. equals compares the paint's layout-relevant properties rather than paint
 * identity, and hashCode and toString read paint properties in the same way. One constructor takes
 * the four values directly, and on API 29 and later it also passes them through
 * PrecomputedText.Params.Builder; the other copies them from an existing PrecomputedText.Params.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
  public final TextPaint textPaint;
  public final TextDirectionHeuristic textDirection;
  public final int breakStrategy;
  public final int hyphenationFrequency;

  public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
    if (Build.VERSION.SDK_INT >= 29) {
      PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(textPaint);
      builder.setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic).build();
    }
    this.textPaint = textPaint;
    this.textDirection = textDirectionHeuristic;
    this.breakStrategy = breakStrategy;
    this.hyphenationFrequency = hyphenationFrequency;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof TextLayoutParams)) return false;
    TextLayoutParams textLayoutParams = (TextLayoutParams) object;
    int otherBreakStrategy = textLayoutParams.breakStrategy;
    Paint otherPaint = textLayoutParams.textPaint;
    // Break strategy and hyphenation frequency are checked first, and only when both match are the
    // paint fields compared.
    if (this.breakStrategy == otherBreakStrategy && this.hyphenationFrequency == textLayoutParams.hyphenationFrequency) {
      Paint paint = this.textPaint;
      // Typefaces are compared with null allowed on either side, font feature settings through
      // TextUtils.equals, and the direction heuristic by reference.
      return paint.getTextSize() == otherPaint.getTextSize()
          && paint.getTextScaleX() == otherPaint.getTextScaleX()
          && paint.getTextSkewX() == otherPaint.getTextSkewX()
          && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
          && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
          && paint.getFlags() == otherPaint.getFlags()
          && paint.getTextLocales().equals(otherPaint.getTextLocales())
          && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))
          && this.textDirection == textLayoutParams.textDirection;
    }
    return false;
  }

  /**
   * Combines the paint's size, scale, skew, spacing, flags, locales, typeface and elegant-height
   * setting with direction, break strategy and hyphenation frequency through Objects.hash.
   */
  @Override
  public final int hashCode() {
    Object[] objectArray = new Object[11];
    objectArray[0] = (this.textPaint.getTextSize());
    objectArray[1] = (this.textPaint.getTextScaleX());
    objectArray[2] = (this.textPaint.getTextSkewX());
    objectArray[3] = (this.textPaint.getLetterSpacing());
    objectArray[4] = (this.textPaint.getFlags());
    objectArray[5] = (this.textPaint.getTextLocales());
    objectArray[6] = (this.textPaint.getTypeface());
    objectArray[7] = (this.textPaint.isElegantTextHeight());
    objectArray[8] = (this.textDirection);
    objectArray[9] = (Integer.valueOf(this.breakStrategy));
    objectArray[10] = (Integer.valueOf(this.hyphenationFrequency));
    return Objects.hash(objectArray);
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder("{");
    stringBuilder.append("textSize=" + this.textPaint.getTextSize());
    stringBuilder.append(", textScaleX=" + this.textPaint.getTextScaleX());
    stringBuilder.append(", textSkewX=" + this.textPaint.getTextSkewX());
    stringBuilder.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
    stringBuilder.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
    stringBuilder.append(", textLocale=" + this.textPaint.getTextLocales());
    stringBuilder.append(", typeface=" + this.textPaint.getTypeface());
    // Font variation settings are appended only on API 26 and later.
    if (Build.VERSION.SDK_INT >= 26) {
      stringBuilder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
    }
    stringBuilder.append(", textDir=" + this.textDirection);
    stringBuilder.append(", breakStrategy=" + this.breakStrategy);
    stringBuilder.append(", hyphenationFrequency=" + this.hyphenationFrequency);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  /**
   * Copies the four values from platform Params, so the result describes the same layout settings.
   */
  public TextLayoutParams(PrecomputedText.Params params) {
    this.textPaint = params.getTextPaint();
    this.textDirection = params.getTextDirection();
    this.breakStrategy = params.getBreakStrategy();
    this.hyphenationFrequency = params.getHyphenationFrequency();
  }
}
