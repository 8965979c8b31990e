/*
 * Draws a progress view: an outlined rectangle, a filled bar along its bottom whose length follows
 * completionLevel, an optional icon centred above the bar, and, once the level reaches 1, a white
 * disc in the top-right corner with a vector mark drawn over it. The constructor reads colours and
 * sizes from styled attributes, then parses a fixed SVG path string into command groups and
 * replays them into an android Path kept in a field with its bounds. onDraw takes all geometry
 * from the current view size through getCornerSize and getInnerBound, so the drawing follows any
 * change of size.
 */
package com.zenvotro.nicev;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AssetReader2;
import unnamed.DefaultConfig;
import unnamed.StringUtil;
import com.gallatec.ncee.R;

/**
 * An image view whose onDraw never calls the superclass, so only the shapes drawn here and the
 * icon field appear.
 */
public class NoteProgressIndicator extends AppCompatImageView {

    //core


    public Paint paint;

    /**
     * Built once in the constructor from the SVG data and reused on every draw that shows the
     * completion mark.
     */
    public Path path;
    /**
     * Bounds of path in its own coordinates; onDraw maps this rectangle onto the top-right corner
     * square.
     */
    public RectF bounds;

    //attributes

    public Bitmap icon;

    /**
     * Fraction of the bar to fill; any value of 1 or more fills the bar and also shows the
     * completion mark.
     */
    public float completionLevel;
    /**
     * Stroke width of the outline rectangle, read as a dimension when it comes from attributes.
     */
    public float outlineWidth;
    public int edgeColor;
    public int indicatorColor;

    //constructors

    public NoteProgressIndicator(Context context) {
        this(context, null);
    }

    public NoteProgressIndicator(Context context, AttributeSet attributes) {
        super(context, attributes);

        // Defaults apply when the attribute set is null or lacks a given attribute.
        icon = null;
        completionLevel = 0f;
        outlineWidth = 4f;
        edgeColor = -3355444;
        indicatorColor = -16711936;

        // Indices passed to the TypedArray getters below are positions inside the NiceView
        // styleable; recycle in finally returns the array even if a read throws.
        TypedArray a = getContext().obtainStyledAttributes(attributes, R.styleable.NiceView, 0, 0);

        try {
            completionLevel = a.getFloat(5, completionLevel);
            outlineWidth = a.getDimension(26, outlineWidth);
            edgeColor = a.getColor(7, edgeColor);
            indicatorColor = a.getColor(17, indicatorColor);
        } finally {
            a.recycle();
        }

        // One Paint is shared by every draw step; each step sets its own colour and style before
        // use.
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // parses the SVG path data of the completion mark into a Path

        ArrayList<Pair<String, Float[]>> newAttributeList = new ArrayList<>();
        PointF size = new PointF();

        Pattern patternLetter = Pattern.compile("[\\d\\.]+E\\-\\d+", Pattern.CASE_INSENSITIVE);
        // Each match is one command letter followed by the run of digits, dots, signs, commas and
        // whitespace up to the next letter.
        Pattern r = Pattern.compile("([a-z])([\\d\\.\\-,\\+\\s]*)", Pattern.CASE_INSENSITIVE);
        // A space is put before every sign so that packed numbers split apart, for example "10-4"
        // becomes "10 -4", giving the two values 10 and -4.
        Matcher m = r.matcher("M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM10,17l-5,-5 1.41,-1.41L10,14.17l7.59,-7.59L19,8l-9,9z".replace("-", " -").replace("+", " +"));

        for (; m.find(); ) {
            String letter = m.group(1);
            String values = m.group(2).trim();

            // A letter with no values, such as z, is kept as a command with an empty array.
            if (values.length() == 0) {
                newAttributeList.add(new Pair<>(letter, new Float[]{}));
            } else {
                ArrayList<Float> attributeList = new ArrayList<>();
                try {
                    // If any value fails Float.valueOf, the whole list is emptied below, so
                    // charCount is 0, the grouping loop runs no times and the command is left out
                    // of the path.
                    String[] valuesArray = AssetReader2.splitValues(values);
                    for (String aValuesArray : valuesArray) {
                        attributeList.add(Float.valueOf(aValuesArray));
                    }
                } catch (Exception e) {
                    // values that fail to parse are dropped as a whole
                    attributeList = new ArrayList<>();
                }

                ArrayList<Pair<String, Float[]>> replaceValue = new ArrayList<>();
                // Number of values one instance of the command takes; a run with more values is
                // cut into repeated commands of this size.
                int[] attributeGroupCount = new int[1];
                String char1 = letter.toLowerCase();
                switch (char1) {
                    case "a":
                        attributeGroupCount[0] = 7;
                        break;
                    case "c":
                        attributeGroupCount[0] = 6;
                        break;
                    case "h":
                    case "v":
                        attributeGroupCount[0] = 1;
                        break;
                    case "l":
                    case "t":
                    case "m":
                        attributeGroupCount[0] = 2;
                        break;
                    case "q":
                    case "s":
                        attributeGroupCount[0] = 4;
                        break;
                    case "z":
                        attributeGroupCount[0] = 0;
                        break;
                    default:
                        attributeGroupCount[0] = 0;
                }
                int charCount = attributeList.size();

                // Lowercase letters mean coordinates relative to the current point; the flag
                // carries that case over to the implicit line commands.
                boolean sharp = Character.isLowerCase(letter.charAt(0));

                // Values after the first pair of a move become line commands of the same case, for
                // example "m 1 2 3 4" gives ("m",[1,2]) then ("l",[3,4]).
                if (letter.equalsIgnoreCase("m")) {
                    if (charCount > attributeGroupCount[0]) {
                        replaceValue.add(new Pair<>(letter, attributeList.subList(0, attributeGroupCount[0]).toArray(new Float[0])));
                        List<Float> newList = attributeList.subList(attributeGroupCount[0], charCount);
                        charCount = newList.size();
                        attributeList = new ArrayList<>(newList);
                        letter = "L";
                        if (sharp) {
                            letter = letter.toLowerCase();
                        }
                    }
                }
                // Integer division drops a trailing partial group, for example seven values for l
                // give three pairs and the seventh value is ignored.
                for (int i = 0; i < charCount / attributeGroupCount[0]; i++) {
                    List<Float> newAttributeGroup = attributeList.subList(i * attributeGroupCount[0], (i + 1) * attributeGroupCount[0]);
                    replaceValue.add(new Pair<>(letter, newAttributeGroup.toArray(new Float[0])));
                }
                newAttributeList.addAll(replaceValue);
            }
        }

        Path normalisedPath = new Path();

        // startingX/Y hold the start of the current subpath so a close can return there;
        // controlX/Y hold the last control point in absolute coordinates for the smooth curves.
        float startingX = 0, startingY = 0;
        float currentX = 0, currentY = 0;
        float controlX = 0, controlY = 0;
        String lastCommandChar = "";

        //convert the path into an android graphics path structure
        for (Pair<String, Float[]> value : newAttributeList) {
            String command = value.first;
            Float[] points = value.second;
            PointF CP = new PointF(currentX, currentY);
            int commandType;

            // Uppercase commands map to codes 0 to 9 and lowercase to 10 to 19; an unknown letter
            // gets -1 and matches no case below, so it adds nothing.
            switch (command) {
                case "M":
                    commandType = 0;
                    break;
                case "L":
                    commandType = 1;
                    break;
                case "H":
                    commandType = 2;
                    break;
                case "V":
                    commandType = 3;
                    break;
                case "C":
                    commandType = 4;
                    break;
                case "S":
                    commandType = 5;
                    break;
                case "Q":
                    commandType = 6;
                    break;
                case "T":
                    commandType = 7;
                    break;
                case "A":
                    commandType = 8;
                    break;
                case "Z":
                    commandType = 9;
                    break;
                case "m":
                    commandType = 10;
                    break;
                case "l":
                    commandType = 11;
                    break;
                case "h":
                    commandType = 12;
                    break;
                case "v":
                    commandType = 13;
                    break;
                case "c":
                    commandType = 14;
                    break;
                case "s":
                    commandType = 15;
                    break;
                case "q":
                    commandType = 16;
                    break;
                case "t":
                    commandType = 17;
                    break;
                case "a":
                    commandType = 18;
                    break;
                case "z":
                    commandType = 19;
                    break;
                default:
                    commandType = -1;
            }

            switch (commandType) {
                // A move starts a new subpath, so its point becomes the target of the next close.
                case 0:

                    currentX = points[0];
                    currentY = points[1];

                    startingX = currentX;
                    startingY = currentY;

                    normalisedPath.moveTo(currentX, currentY);
                    break;
                case 10:

                    currentX += points[0];
                    currentY += points[1];

                    startingX = currentX;
                    startingY = currentY;

                    normalisedPath.rMoveTo(points[0], points[1]);
                    break;
                // The first control point mirrors the previous one through the current point, for
                // example current (10,10) and last control (8,6) give (12,14).
                case 5:

                    float reflectiveCPx = (currentX * 2) - controlX;
                    float reflectiveCPy = (currentY * 2) - controlY;

                    controlX = points[0];
                    controlY = points[1];
                    currentX = points[2];
                    currentY = points[3];

                    normalisedPath.cubicTo(
                            reflectiveCPx, reflectiveCPy, points[0], points[1], points[2], points[3]);
                    break;
                // The reflection is done in absolute coordinates and then turned back into an
                // offset by subtracting the current point, since rCubicTo takes offsets from it.
                case 15:

                    float reflectiveCPx1 = (currentX * 2) - controlX;
                    float reflectiveCPy1 = (currentY * 2) - controlY;

                    controlX = currentX + points[0];
                    controlY = currentY + points[1];

                    float newX = currentX + points[2];
                    float newY = currentY + points[3];

                    normalisedPath.rCubicTo(
                            reflectiveCPx1 - currentX,
                            reflectiveCPy1 - currentY,
                            points[0],
                            points[1],
                            points[2],
                            points[3]);

                    // The current point is moved only after rCubicTo, because the offsets above
                    // are measured from the old point.
                    currentX = newX;
                    currentY = newY;
                    break;
                // Vertical line: only y changes, x stays at the current point.
                case 3:

                    currentY = points[0];

                    normalisedPath.lineTo(currentX, points[0]);
                    break;
                case 13:

                    currentY += points[0];
                    normalisedPath.rLineTo(0, points[0]);
                    break;
                case 1:

                    currentX = points[0];
                    currentY = points[1];

                    normalisedPath.lineTo(points[0], points[1]);
                    break;
                case 11:

                    currentX += points[0];
                    currentY += points[1];
                    normalisedPath.rLineTo(points[0], points[1]);
                    break;
                // Closing moves the tracked point back to the subpath start, matching where the
                // Path itself continues from.
                case 19:
                case 9:

                    normalisedPath.close();
                    currentX = startingX;
                    currentY = startingY;
                    break;
                // The second control point is stored in absolute form so a following s or S can
                // reflect it.
                case 14:

                    controlX = currentX + points[2];
                    controlY = currentY + points[3];

                    currentX += points[4];
                    currentY += points[5];
                    normalisedPath.rCubicTo(
                            points[0], points[1], points[2], points[3], points[4], points[5]);

                    break;
                case 4:

                    controlX = points[2];
                    controlY = points[3];

                    currentX = points[4];
                    currentY = points[5];
                    normalisedPath.cubicTo(
                            points[0], points[1], points[2], points[3], points[4], points[5]);
                    break;
                case 6:

                    currentX = points[2];
                    currentY = points[3];
                    normalisedPath.quadTo(points[0], points[1], points[2], points[3]);
                    break;
                case 16:

                    currentX += points[2];
                    currentY += points[3];

                    normalisedPath.rQuadTo(points[0], points[1], points[2], points[3]);
                    break;
                // The reflected control point is stored back into controlX/Y before drawing, so
                // consecutive t commands each reflect the one before.
                case 17:

                    controlX = (currentX * 2) - controlX;
                    controlY = (currentY * 2) - controlY;

                    normalisedPath.rQuadTo(
                            controlX - currentX, controlY - currentY, points[0], points[1]);

                    currentX += points[0];
                    currentY += points[1];
                    break;
                case 7:

                    controlX = (currentX * 2) - controlX;
                    controlY = (currentY * 2) - controlY;
                    currentX = points[0];
                    currentY = points[1];

                    normalisedPath.quadTo(controlX, controlY, points[0], points[1]);
                    break;
                // The relative endpoint is made absolute before the call; the first five values
                // (radii, rotation and the two flags) are passed through unchanged.
                case 18:

                    AssetReader2.drawArc(
                            normalisedPath,
                            currentX,
                            currentY,
                            points[5] + currentX,
                            points[6] + currentY,
                            points[0],
                            points[1],
                            points[2],
                            points[3],
                            points[4]);
                    currentX += points[5];
                    currentY += points[6];
                    break;
                case 8:

                    AssetReader2.drawArc(
                            normalisedPath,
                            currentX,
                            currentY,
                            points[5],
                            points[6],
                            points[0],
                            points[1],
                            points[2],
                            points[3],
                            points[4]);
                    currentX = points[5];
                    currentY = points[6];
                    break;
                // Horizontal line: only x changes, y stays at the current point.
                case 2:

                    currentX = points[0];
                    normalisedPath.lineTo(points[0], currentY);
                    break;
                case 12:

                    currentX += points[0];
                    normalisedPath.rLineTo(points[0], 0);
                    break;
            }

            // Remembers the last command seen, so after the loop it tells whether the path ended
            // with a close.
            lastCommandChar = command;

            CP.set(currentX, currentY);
        }

        if (!lastCommandChar.equalsIgnoreCase("z")) {
            size.set(currentX, currentY);
        }


        //assign values that would be used in the onDraw.
        path = normalisedPath;

        // Passing true asks for exact bounds; they are computed once, so the mark is scaled from
        // this rectangle on every draw.
        bounds = new RectF();
        path.computeBounds(bounds, true);


    }

    //Helpers and Getters

    public final RectF getInnerBound() {
        // Insets the view by half a corner size on each side, for example a 200x100 view gives
        // corner size 25 and the rectangle (12.5, 12.5, 187.5, 87.5).
        float indent = getCornerSize() / 2;
        return new RectF(indent, indent, getWidth() - indent, getHeight() - indent);
    }

    public final float getCornerSize() {
        // A quarter of the shorter side, so the corner square and all insets scale with the view.
        return Math.min(getWidth(), getHeight()) / 4f;
    }

    public float getCompletionLevel() {
        return completionLevel;
    }

    public int getEdgeColor() {
        return edgeColor;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    //overrides

    @Override
    public final void onDraw(Canvas canvas) {

        //initialisations
        float cornerSize;

        // draw outline

        RectF innerBound = getInnerBound();
        int edgeColour = this.edgeColor;

        // The outline stroke is centred on the inner rectangle's edges, so half of outlineWidth
        // lies outside it.
        paint.setColor(edgeColour);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineWidth);

        canvas.drawRect(innerBound, paint);


        paint.setColor(this.indicatorColor);
        paint.setStyle(Paint.Style.FILL);

        // The bar height is half a corner size, for example 12.5 in a 200x100 view.
        cornerSize = getCornerSize() / 2;

        // draw the main level indicating rectangle shape

        RectF innerBound2 = getInnerBound();
        float left = innerBound2.left;
        float top = innerBound2.bottom - cornerSize;
        // Math.min only limits the upper end; for the 200x100 example with level 0.5 the bar runs
        // from x 12.5 to 175 * 0.5 + 12.5 = 100, from y 75 to 87.5.
        float right = innerBound2.width() * Math.min(1, completionLevel) + cornerSize;
        float bottom = innerBound2.bottom;

        canvas.drawRect(new RectF(left, top, right, bottom), paint);


        //if completion level is >= 1

        if (completionLevel >= 1) {
            // The mark sits in a square of one corner size at the top-right of the view, for
            // example (175, 0, 200, 25) in a 200x100 view; the disc fills that square.
            float locatingCornerSize = getCornerSize();
            RectF endpoint = new RectF(getWidth() - locatingCornerSize, 0, getWidth(), locatingCornerSize);

            paint.setColor(Color.WHITE);
            canvas.drawCircle(endpoint.centerX(), endpoint.centerY(), endpoint.width() / 2, paint);


            paint.setColor(indicatorColor);


            canvas.save();

            float cornerSize2 = getCornerSize();
            RectF endpoint2 = new RectF(getWidth() - cornerSize2, 0, getWidth(), cornerSize2);

            RectF bounds = this.bounds;

            // The matrix maps the parsed path's bounds onto the corner square so the mark is drawn
            // inside the disc whatever the path's own units.
            Matrix matrix = StringUtil.getFitMatrix(bounds, endpoint2, 4);

            RectF transformedBounds = new RectF(bounds);
            matrix.mapRect(transformedBounds);
            // concat adds the fit matrix to the canvas matrix; the save/restore
            // around it puts the previous matrix back before the icon is drawn.
            canvas.concat(matrix);

            canvas.drawPath(path, paint);
            canvas.restore();
        }


        //draw the icon.

        if (icon != null) {

            // In the 200x100 example width is 175, height is 75 - 12.5 = 62.5 and size is min(175,
            // 50) = 50, placing the icon square at (75, 18.75).
            float width = getInnerBound().width();
            float height = getInnerBound().height() - getCornerSize() / 2;

            float size = Math.min(width, height - getCornerSize() / 2);

            float x_position = getInnerBound().left + (getInnerBound().width() - size) / 2;
            float y_position = getInnerBound().top + (height - size) / 2;

            canvas.drawBitmap(icon, null, new RectF(x_position, y_position, x_position + size, y_position + size), paint);
        }

    }

    //Setters

    public void setCompletionLevel(float completionLevel) {
        // Stores the value only; it appears on the next draw of the view.
        this.completionLevel = completionLevel;
    }

    public void setEdgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
    }

    public void setIcon(Bitmap icon) {
        // The bitmap is tinted with the edge colour held at this moment; a later setEdgeColor does
        // not re-tint an icon already set.
        this.icon = DefaultConfig.tintBitmap(icon, edgeColor);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }
}
