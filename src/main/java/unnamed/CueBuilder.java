/*
 * Collects cue settings, with sentinels for unset values, and build resolves them into a Cue,
 * deriving any unset position and anchor, the layout alignment, the line and a capped size from
 * textAlignment and the other fields.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public CharSequence text;
    public long startTimeUs = 0L;
    public long endTimeUs = 0L;
    public int textAlignment = 2;
    // -3.4028235E38F marks an unset dimension
    public float line = -3.4028235E38F;
    public boolean snapToLines = true;
    public int lineAnchor = 0;
    public float position = -3.4028235E38F;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = 1.0F;
    public int verticalType = Integer.MIN_VALUE;

    public final Cue build() {
        float position = this.position;
        float computedLine = -3.4028235E38F;
        // An unset position takes its default from textAlignment: 4 gives 0.0, 5 gives 1.0, and
        // any other code gives 0.5.
        if (position == -3.4028235E38F) {
            int textAlignment = this.textAlignment;
            if (textAlignment != 4) {
                if (textAlignment != 5) {
                    position = 0.5F;
                } else {
                    position = 1.0F;
                }
            } else {
                position = 0.0F;
            }
        }

        int positionAnchor = this.positionAnchor;
        // An unset anchor follows textAlignment: 1 and 4 give 0, 3 and 5 give 2, and 2 or any
        // unknown code gives 1.
        if (positionAnchor == Integer.MIN_VALUE) {
            int textAlignment = this.textAlignment;
            if (textAlignment != 1) {
                if (textAlignment != 3) {
                    if (textAlignment == 4) {
                        positionAnchor = 0;
                    } else if (textAlignment != 5) {
                        positionAnchor = 1;
                    } else {
                        positionAnchor = 2;
                    }
                } else {
                    positionAnchor = 2;
                }
            } else {
                positionAnchor = 0;
            }
        }

        Cue cue = new Cue();
        int textAlignment = this.textAlignment;
        Layout.Alignment alignment;
        if (textAlignment != 1) {
            if (textAlignment != 2) {
                if (textAlignment != 3) {
                    if (textAlignment == 4) {
                        alignment = Layout.Alignment.ALIGN_NORMAL;
                    } else if (textAlignment != 5) {
                        // An unknown code logs a warning and leaves the alignment null instead of
                        // failing the build.
                        StringUtil.warn(textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
                        alignment = null;
                    } else {
                        alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    }
                } else {
                    alignment = Layout.Alignment.ALIGN_OPPOSITE;
                }
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        cue.textAlignment = alignment;
        float line = this.line;
        int lineType = this.snapToLines ? 1 : 0;
        // With snapToLines off, lineType is 0 and line is a fraction: a value outside 0 to 1, or
        // an unset one, becomes 1.0. With snapToLines on, a set line is kept as is and an unset
        // line stays at the sentinel.
        if (line == -3.4028235E38F || lineType != 0 || !(line < 0.0F) && !(line > 1.0F)) {
            if (line != -3.4028235E38F) {
                computedLine = line;
            } else if (lineType == 0) {
                computedLine = 1.0F;
            }
        } else {
            computedLine = 1.0F;
        }

        cue.line = computedLine;
        cue.lineType = lineType;
        cue.lineAnchor = this.lineAnchor;
        cue.position = position;
        cue.positionAnchor = positionAnchor;
        float size = this.size;
        // size is capped by the room the anchor leaves: anchor 0 at position 0.3 leaves 1 - 0.3 =
        // 0.7, anchor 1 at 0.8 leaves (1 - 0.8) * 2 = 0.4, and anchor 2 leaves the position
        // itself; the cue gets the smaller of size and that room.
        if (positionAnchor != 0) {
            if (positionAnchor != 1) {
                if (positionAnchor != 2) {
                    // Reached only when positionAnchor was set directly to a value other than 0, 1
                    // or 2; build then returns no cue.
                    Failures.illegalState(String.valueOf(positionAnchor));
                    return null;
                }
            } else if (position <= 0.5F) {
                position *= 2.0F;
            } else {
                position = (1.0F - position) * 2.0F;
            }
        } else {
            position = 1.0F - position;
        }

        cue.size = Math.min(size, position);
        cue.verticalType = this.verticalType;
        CharSequence text = this.text;
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }

        return cue;
    }
}
