/*
 * Holds the parsed attributes of one SVG element: geometry, paint, stroke, font, gradient and
 * transform values. setAttribute maps one name and string value onto a typed field. Lengths go
 * through parseLength, which also records each value's unit in attrValues. setAttributes feeds
 * setAttribute from a map, and parseStyle feeds it from a CSS style string. copy makes an
 * independent duplicate. merge returns a copy whose unset values are filled from another instance,
 * with clip paths united and transforms composed. The getters turn the stored strings into Android
 * objects: an ARGB color, a Typeface, a Shader tile mode and a Matrix.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SvgAttributes {
    public String id;
    /**
     * Filled from "points"; copy and merge share this array rather than duplicating it.
     */
    public float[] points;
    /**
     * Holds "#name" references taken from clip-path values.
     */
    public ArrayList clipPaths;
    /**
     * null stands for the identity; getMatrix then returns a fresh Matrix.
     */
    public Matrix transform = null;
    /**
     * Replaced with a new ViewBox each time a "viewBox" attribute is set.
     */
    public ViewBox viewBox;
    public float cx;
    public float cy;
    public float radius;
    public float rx;
    public float ry;
    /**
     * Set from the "x" and "y" attributes.
     */
    public float xPos;
    public float yPos;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public String fill;
    public String fillRule;
    public String stroke;
    public String strokeLinecap;
    public String strokeLinejoin;
    /**
     * Zero counts as unset in merge, which only accepts a positive value from the other instance.
     */
    public float strokeWidth;
    public float strokeMiterlimit;
    public float[] strokeDasharray;
    public float[] strokeDashoffset;
    /**
     * Truncated to an int, so "12.7px" becomes 12.
     */
    public int fontSize;
    public String fontFamily;
    public String fontWeight;
    public String textDecoration;
    public String gradientUnits;
    public String spreadMethod;
    /**
     * Set from "gradientTransform"; copy duplicates it, and merge keeps this instance's value.
     */
    public Matrix gradientTransform;
    public String href;
    public float fx;
    public float fy;
    public float offset;
    public String stopColor;
    /**
     * The four opacities use -1 to mean unset; merge and parseColor test them with < 0.
     */
    public float fillOpacity;
    public float strokeOpacity;
    public float stopOpacity;
    public float opacity;
    public String pathData;
    public String display;
    public String className;
    /**
     * Maps an attribute name to the unit text that parseLength left over, for example "width" to
     * "px" for "10px".
     */
    public HashMap attrValues;
    public int zIndex;
    public String name;
    /**
     * Set from "src" with surrounding whitespace trimmed.
     */
    public String imageSrc;
    public float width;
    public float height;
    /**
     * Raw attribute strings by name. transform and gradientTransform are rewritten into a
     * "matrix(...)" form.
     */
    public HashMap attrs;

    /**
     * The opacities start at -1 to mark them unset. Every other float starts at 0, which merge
     * treats as unset for strokeWidth and strokeMiterlimit.
     */
    public SvgAttributes() {
        stopOpacity = -1.0F;
        fillOpacity = -1.0F;
        strokeOpacity = -1.0F;
        opacity = -1.0F;
        attrValues = new HashMap();
        zIndex = 0;
        imageSrc = "";
        attrs = new HashMap();
        clipPaths = new ArrayList();
    }

    public static boolean hasValue(String str) {
        // false for an empty value, as ResourceColors.isEmpty judges it, and for the keyword
        // "none".
        return !ResourceColors.isEmpty(str) && !str.equals("none");
    }

    /**
     * The Matrix objects and both HashMaps are copied into new instances, so changing the copy
     * leaves this one untouched. The points and dash arrays are shared references. id, className,
     * name, pathData, viewBox and zIndex are not carried over and keep their constructor defaults.
     */
    public final SvgAttributes copy() {
        SvgAttributes svgAttributes = new SvgAttributes();
        svgAttributes.display = this.display;
        ArrayList arrayList = svgAttributes.clipPaths;
        svgAttributes.width = this.width;
        svgAttributes.height = this.height;
        svgAttributes.radius = this.radius;
        svgAttributes.cx = this.cx;
        svgAttributes.cy = this.cy;
        svgAttributes.rx = this.rx;
        svgAttributes.ry = this.ry;
        svgAttributes.xPos = this.xPos;
        svgAttributes.yPos = this.yPos;
        svgAttributes.x1 = this.x1;
        svgAttributes.y1 = this.y1;
        svgAttributes.x2 = this.x2;
        svgAttributes.y2 = this.y2;
        svgAttributes.fx = this.fx;
        svgAttributes.fy = this.fy;
        svgAttributes.fill = this.fill;
        svgAttributes.stroke = this.stroke;
        svgAttributes.strokeWidth = this.strokeWidth;
        if (this.transform != null) {
            svgAttributes.transform = new Matrix(this.transform);
        }
        if (this.gradientTransform != null) {
            svgAttributes.gradientTransform = new Matrix(this.gradientTransform);
        }
        svgAttributes.href = this.href;
        // The copy's own list is refilled with this instance's strings, so the two lists can later
        // change independently.
        arrayList.clear();
        arrayList.addAll(this.clipPaths);
        svgAttributes.offset = this.offset;
        svgAttributes.stopColor = this.stopColor;
        svgAttributes.stopOpacity = this.stopOpacity;
        svgAttributes.points = this.points;
        svgAttributes.fillRule = this.fillRule;
        svgAttributes.fillOpacity = this.fillOpacity;
        svgAttributes.strokeLinecap = this.strokeLinecap;
        svgAttributes.strokeLinejoin = this.strokeLinejoin;
        svgAttributes.strokeMiterlimit = this.strokeMiterlimit;
        svgAttributes.strokeDasharray = this.strokeDasharray;
        svgAttributes.strokeDashoffset = this.strokeDashoffset;
        svgAttributes.strokeOpacity = this.strokeOpacity;
        svgAttributes.opacity = this.opacity;
        svgAttributes.fontSize = this.fontSize;
        svgAttributes.fontFamily = this.fontFamily;
        svgAttributes.fontWeight = this.fontWeight;
        svgAttributes.textDecoration = this.textDecoration;
        svgAttributes.gradientUnits = this.gradientUnits;
        svgAttributes.spreadMethod = this.spreadMethod;
        svgAttributes.attrValues = new HashMap(this.attrValues);
        svgAttributes.imageSrc = this.imageSrc;
        svgAttributes.attrs = new HashMap(this.attrs);
        return svgAttributes;
    }

    /**
     * Starts from a copy of this and fills each unset value from the argument, never overriding a
     * value already set. A string counts as unset when empty, strokeWidth, strokeMiterlimit and
     * fontSize when zero, opacities when negative, and dash arrays when null. For example, fill ""
     * and other.fill "#f00" give "#f00", while an opacity of 0.5 stays even when the other has
     * 0.8.
     */
    public final SvgAttributes merge(SvgAttributes svgAttributes) {
        SvgAttributes svgAttributesCopy = copy();
        ArrayList arrayList = svgAttributesCopy.clipPaths;
        if (ResourceColors.isEmpty(this.fill) && !ResourceColors.isEmpty(svgAttributes.fill)) {
            svgAttributesCopy.fill = svgAttributes.fill;
        }
        if (ResourceColors.isEmpty(this.stroke) && !ResourceColors.isEmpty(svgAttributes.stroke)) {
            svgAttributesCopy.stroke = svgAttributes.stroke;
        }
        if (this.strokeWidth == 0.0f && svgAttributes.strokeWidth > 0.0f) {
            svgAttributesCopy.strokeWidth = svgAttributes.strokeWidth;
        }
        if (ResourceColors.isEmpty(this.fillRule) && !ResourceColors.isEmpty(svgAttributes.fillRule)) {
            svgAttributesCopy.fillRule = svgAttributes.fillRule;
        }
        if (this.fillOpacity < 0.0f && svgAttributes.fillOpacity >= 0.0f) {
            svgAttributesCopy.fillOpacity = svgAttributes.fillOpacity;
        }
        if (this.opacity < 0.0f && svgAttributes.opacity >= 0.0f) {
            svgAttributesCopy.opacity = svgAttributes.opacity;
        }
        if (ResourceColors.isEmpty(this.strokeLinecap) && !ResourceColors.isEmpty(svgAttributes.strokeLinecap)) {
            svgAttributesCopy.strokeLinecap = svgAttributes.strokeLinecap;
        }
        if (ResourceColors.isEmpty(this.strokeLinejoin) && !ResourceColors.isEmpty(svgAttributes.strokeLinejoin)) {
            svgAttributesCopy.strokeLinejoin = svgAttributes.strokeLinejoin;
        }
        if (this.strokeMiterlimit == 0.0f && svgAttributes.strokeMiterlimit > 0.0f) {
            svgAttributesCopy.strokeMiterlimit = svgAttributes.strokeMiterlimit;
        }
        if (this.strokeOpacity < 0.0f && svgAttributes.strokeOpacity >= 0.0f) {
            svgAttributesCopy.strokeOpacity = svgAttributes.strokeOpacity;
        }
        if (this.strokeDasharray == null && svgAttributes.strokeDasharray != null) {
            svgAttributesCopy.strokeDasharray = svgAttributes.strokeDasharray;
        }
        if (this.strokeDashoffset == null && svgAttributes.strokeDashoffset != null) {
            svgAttributesCopy.strokeDashoffset = svgAttributes.strokeDashoffset;
        }
        if (this.fontSize == 0 && svgAttributes.fontSize > 0) {
            svgAttributesCopy.fontSize = svgAttributes.fontSize;
        }
        if (ResourceColors.isEmpty(this.fontFamily) && !ResourceColors.isEmpty(svgAttributes.fontFamily)) {
            svgAttributesCopy.fontFamily = svgAttributes.fontFamily;
        }
        if (ResourceColors.isEmpty(this.fontWeight) && !ResourceColors.isEmpty(svgAttributes.fontWeight)) {
            svgAttributesCopy.fontWeight = svgAttributes.fontWeight;
        }
        if (ResourceColors.isEmpty(this.textDecoration) && !ResourceColors.isEmpty(svgAttributes.textDecoration)) {
            svgAttributesCopy.textDecoration = svgAttributes.textDecoration;
        }
        // The argument's clip paths are appended in their order, skipping any already present:
        // [#a] merged with [#b, #a] gives [#a, #b].
        if (svgAttributes.clipPaths.size() > 0) {
            ArrayList arrayList2 = svgAttributes.clipPaths;
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                String str = (String) arrayList2.get(i);
                if (!arrayList.contains(str)) {
                    arrayList.add(str);
                }
            }
        }
        // postConcat applies this transform first and then the argument's. Without an own
        // transform the copy takes a copy of the argument's, and without an argument transform the
        // copy keeps its own.
        if (svgAttributes.transform != null) {
            Matrix matrix = this.transform;
            if (matrix == null) {
                svgAttributesCopy.transform = new Matrix(svgAttributes.transform);
            } else {
                Matrix matrix2 = new Matrix(matrix);
                matrix2.postConcat(svgAttributes.transform);
                svgAttributesCopy.transform = matrix2;
            }
        }
        return svgAttributesCopy;
    }

    public final float parseLength(String str, String str2) {
        // Keeps only digits, '-', '.', 'e' and 'E', then drops trailing e/E. For example, "12.5px"
        // gives "12.5", and "1em" gives "1e" and then "1".
        String strReplaceAll = str2.replaceAll("[^\\d\\-\\.eE]+", "").replaceAll("[eE]+$", "");
        // The unit is the original text with the number removed and then trimmed: "1em" leaves
        // "em", and "50 %" leaves "%".
        String strTrim = str2.replace(strReplaceAll, "").trim();
        this.attrValues.put(str, strTrim);
        // A value with no digits, such as "auto", leaves an empty string, so Float.valueOf throws
        // NumberFormatException after the unit has been stored.
        return Float.valueOf(strReplaceAll).floatValue();
    }

    /**
     * Returns 0 for an unset or "none" value. Any value containing "(" returns the fixed constant
     * below without being parsed. Otherwise the color is parsed and its alpha is replaced
     * according to whether f and opacity are set (>= 0).
     */
    public final int parseColor(String str, float f) {
        if (!hasValue(str)) {
            return 0;
        }
        if (!str.contains("(")) {
            int color = 0;
            try {
                // A parse failure is swallowed and leaves color at 0, and the alpha rules below
                // still apply to it.
                color = ColorFormatter.parseColor(0, str);
            } catch (Exception unused) {
            }
            // The cast applies to the sum before the integer division. With opacity 1.0 and f 0.5
            // that gives 382.5, which truncates to 382 and halves to an alpha of 191.
            if (f >= 0.0f && this.opacity >= 0.0f) {
                // Average of the element opacity and the given opacity
                return Color.argb((int) ((this.opacity * 255.0f) + (f * 255.0f)) / 2, Color.red(color), Color.green(color), Color.blue(color));
            }
            // With only one of the two set, its value times 255 becomes the alpha. With neither
            // set, the parsed color's own alpha is kept.
            if (f >= 0.0f) {
                color = Color.argb((int) (f * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
            } else if (this.opacity >= 0.0f) {
                color = Color.argb((int) (this.opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
            }
            return color;
        }
        return -16711936;
    }

    /**
     * Only a fontWeight equal to "bold", ignoring case, gives the bold default typeface. Numeric
     * weights such as "700" get the normal one.
     */
    public final Typeface getTypeface() {
        Typeface typefaceDefaultFromStyle = Typeface.defaultFromStyle(0);
        if (!ResourceColors.isEmpty(this.fontWeight)) {
            if (this.fontWeight.toLowerCase().equals("bold")) {
                return Typeface.defaultFromStyle(1);
            }
            return typefaceDefaultFromStyle;
        }
        return typefaceDefaultFromStyle;
    }

    /**
     * "repeat" gives REPEAT and "reflect" MIRROR; anything else, including an unset value, pads (CLAMP).
     */
    public final Shader.TileMode getTileMode() {
        // The value is trimmed and lowercased first, so " Repeat " still matches.
        String lowerCase = ResourceColors.isEmpty(this.spreadMethod) ? "" : this.spreadMethod.trim().toLowerCase();
        lowerCase.getClass();
        switch (lowerCase) {
            case "pad":
                return Shader.TileMode.CLAMP;
            case "repeat":
                return Shader.TileMode.REPEAT;
            case "reflect":
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.CLAMP;
        }
    }

    /**
     * Returns the stored Matrix itself, so a caller that changes it also changes this element's
     * transform.
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.transform;
        return matrix == null ? new Matrix() : matrix;
    }

    public final boolean isPercent(String str) {
        // true only when the last parseLength for that name left exactly "%", as with "50%" or "50
        // %".
        return this.attrValues.containsKey(str) && ((String) this.attrValues.get(str)).equals("%");
    }

    /**
     * preConcat makes the result the given matrix times the element's transform, so the element's
     * own transform applies first and the given one after it. The argument is copied, so the
     * caller's Matrix is never stored.
     */
    public final void applyTransform(Matrix matrix) {
        Matrix matrix2 = new Matrix(matrix);
        Matrix matrix3 = this.transform;
        if (matrix3 != null) {
            matrix2.preConcat(matrix3);
        }
        this.transform = matrix2;
    }

    public final void setAttributes(Map map) {
        // Each entry is passed with z = true, so an "id" entry sets the id field but is not added
        // to attrs.
        for (String str : (Set<String>) map.keySet()) {
            setAttribute(str, (String) map.get(str), true);
        }
    }

    public final void setAttribute(String str, String str2, boolean z) {
        // The raw value is recorded before the switch, so names without a case still land in
        // attrs. With z set, "id" is left out of attrs.
        if (!z || !str.equals("id")) {
            this.attrs.put(str, str2);
        }
        str.getClass();
        switch (str) {
            case "class":
                this.className = str2;
                return;
            case "clip-path":
                // Only the first "#name" reference is kept, for example "#clip1" from
                // "url(#clip1)". A value without '#' adds nothing, and repeated values are
                // appended again.
                Matcher matcher = Pattern.compile("#[\\w\\-]+").matcher(str2);
                if (matcher.find()) {
                    this.clipPaths.add(matcher.group(0));
                }
                return;
            case "cx":
                this.cx = parseLength(str, str2);
                return;
            case "cy":
                this.cy = parseLength(str, str2);
                return;
            case "d":
                this.pathData = str2.trim();
                return;
            case "dx":
                parseLength(str, str2);
                return;
            case "dy":
                parseLength(str, str2);
                return;
            case "font-family":
                this.fontFamily = str2;
                return;
            case "font-size":
                this.fontSize = (int) parseLength(str, str2);
                return;
            case "font-weight":
                this.fontWeight = str2;
                return;
            case "fx":
                this.fx = parseLength(str, str2);
                return;
            case "fy":
                this.fy = parseLength(str, str2);
                return;
            case "gradientTransform":
                TransformParser gradientParser = new TransformParser(str2);
                this.gradientTransform = gradientParser.matrix;
                // The attrs entry is overwritten with a "matrix(...)" string built from the parsed
                // values, whatever syntax the input used.
                this.attrs.put(str, "matrix(" + ResourceColors.join(gradientParser.getValues()) + ")");
                return;
            case "gradientUnits":
                this.gradientUnits = str2;
                return;
            case "height":
                this.height = parseLength(str, str2);
                return;
            case "id":
                this.id = str2;
                return;
            case "name":
                this.name = str2;
                return;
            case "offset":
                this.offset = parseLength(str, str2);
                return;
            case "opacity":
                // A percentage keeps its number, so "50%" gives 50 with "%" recorded in
                // attrValues; isPercent reports that case.
                this.opacity = parseLength(str, str2);
                return;
            case "points":
                this.points = ResourceColors.toFloats(str2.split("[,\\s]+"));
                return;
            case "preserveAspectRatio":
                if (str2 != null && str2.length() != 0 && !str2.toLowerCase().equals("none")) {
                    String[] strArrSplit = str2.split("\\s+");
                    String str3 = strArrSplit[0];
                    if (strArrSplit.length > 1) {
                        String str4 = strArrSplit[1];
                    }
                }
                return;
            case "r":
                this.radius = parseLength(str, str2);
                return;
            case "rotate":
                ResourceColors.toFloats(str2.split("[\\s,]+"));
                return;
            case "rx":
                this.rx = parseLength(str, str2);
                return;
            case "ry":
                this.ry = parseLength(str, str2);
                return;
            case "spreadMethod":
                this.spreadMethod = str2;
                return;
            case "src":
                this.imageSrc = str2.trim();
                return;
            case "stop-color":
                this.stopColor = str2;
                return;
            case "stop-opacity":
                this.stopOpacity = parseLength(str, str2);
                return;
            case "stroke":
                this.stroke = str2;
                return;
            case "stroke-dashoffset":
                // Unlike "points" and "stroke-dasharray", the value is trimmed before splitting.
                this.strokeDashoffset = ResourceColors.toFloats(str2.trim().split("[\\s,]+"));
                return;
            case "stroke-linecap":
                this.strokeLinecap = str2;
                return;
            case "stroke-linejoin":
                this.strokeLinejoin = str2;
                return;
            case "stroke-miterlimit":
                this.strokeMiterlimit = parseLength(str, str2);
                return;
            case "stroke-opacity":
                this.strokeOpacity = parseLength(str, str2);
                return;
            case "stroke-dasharray":
                this.strokeDasharray = ResourceColors.toFloats(str2.split("[\\s,]+"));
                return;
            case "stroke-width":
                this.strokeWidth = parseLength(str, str2);
                return;
            case "text-decoration":
                this.textDecoration = str2;
                return;
            case "transform":
                TransformParser transformParser = new TransformParser(str2);
                this.transform = transformParser.matrix;
                this.attrs.put(str, "matrix(" + ResourceColors.join(transformParser.getValues()) + ")");
                return;
            case "viewBox":
                ViewBox viewBox = new ViewBox();
                // An empty value or one with fewer than four numbers keeps the ViewBox defaults.
                // Otherwise four numbers are expected, separated by spaces or commas.
                if (str2.length() != 0) {
                    String[] strArrSplit2 = str2.trim().split("[\\s,]+");
                    // Tokens after the fourth are ignored, and a non-numeric token among the first
                    // four makes Float.valueOf throw NumberFormatException.
                    if (strArrSplit2.length >= 4) {
                        viewBox.minX = Float.valueOf(strArrSplit2[0]);
                        viewBox.minY = Float.valueOf(strArrSplit2[1]);
                        viewBox.width = Float.valueOf(strArrSplit2[2]);
                        viewBox.height = Float.valueOf(strArrSplit2[3]);
                    }
                }
                this.viewBox = viewBox;
                return;
            case "width":
                this.width = parseLength(str, str2);
                return;
            case "x":
                this.xPos = parseLength(str, str2);
                return;
            case "x1":
                this.x1 = parseLength(str, str2);
                return;
            case "x2":
                this.x2 = parseLength(str, str2);
                return;
            case "xlink:href":
                // "xlink:href" and "href" write the same field, so whichever is set last wins.
                this.href = str2;
                return;
            case "y":
                this.yPos = parseLength(str, str2);
                return;
            case "y1":
                this.y1 = parseLength(str, str2);
                return;
            case "y2":
                this.y2 = parseLength(str, str2);
                return;
            // Only the lowercase name "zindex" matches, and the parsed length is truncated to an
            // int.
            case "zindex":
                this.zIndex = (int) parseLength(str, str2);
                return;
            case "fill":
                this.fill = str2;
                return;
            case "href":
                this.href = str2;
                return;
            case "display":
                this.display = str2;
                return;
            case "fill-rule":
                this.fillRule = str2;
                return;
            case "fill-opacity":
                this.fillOpacity = parseLength(str, str2);
                return;
            default:
                return;
        }
    }

    /**
     * Splits on ';' and then on ':', keeping only pieces with exactly one colon: "fill: red;
     * stroke:blue" sets fill to "red" and stroke to "blue". A value that itself contains a colon
     * is dropped. Style values go through the same setAttribute, so whichever of setAttributes and
     * parseStyle runs later decides the result.
     */
    public final void parseStyle(String str) {
        for (String str2 : str.split(";")) {
            String[] strArrSplit = str2.split(":");
            if (strArrSplit.length == 2) {
                setAttribute(strArrSplit[0].trim(), strArrSplit[1].trim(), true);
            }
        }
    }

    /**
     * Unlike the no-argument constructor, this sets nothing: attrs, attrValues and clipPaths stay
     * null and the opacities stay 0.
     */
    public SvgAttributes(int i) {
    }
}
