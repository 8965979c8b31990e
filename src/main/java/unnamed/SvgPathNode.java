/*
 * Turns parsed SVG path commands into an Android Path, which onDraw renders with the element's
 * fill and stroke. splitPathData breaks raw path data into tokens. getChildrenPath walks the
 * commands list of (letter, Float[] arguments) pairs and carries the current point, the subpath
 * start and the last control point from one command to the next. It sends arcs through addArcTo,
 * which converts them to center form and uses vectorAngle for the start and sweep angles. The
 * fill-rule attribute then sets the path's fill type.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Pair;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public final class SvgPathNode extends SvgElement {

  /**
   * Each entry is cast to a Pair whose first is a one-letter command String and whose second is a
   * Float[] of its arguments, in drawing order; getChildrenPath reads it without a null check.
   */
  public ArrayList commands;

  // Signed angle in radians between two 2D vectors.
  public static double vectorAngle(double[] first, double[] second) {
    double firstX = first[0];
    double firstY = first[1];
    double secondX = second[0];
    double secondY = second[1];
    double firstLength = Math.sqrt((firstY * firstY) + (firstX * firstX));
    double secondLength = Math.sqrt((secondY * secondY) + (secondX * secondX));
    // The cross product's sign gives the direction, so parallel vectors, including opposite ones
    // where acos gives pi, come out as 0. Example: (1,0) and (0,1) give cosine 0, acos pi/2 and
    // cross 1, so +pi/2.
    double sign = Math.signum((firstX * secondY) - (firstY * secondX));
    // Clamping the cosine to [-1, 1] keeps rounding error from pushing acos outside its domain,
    // where it would return NaN.
    return Math.acos(Math.max(-1.0d, Math.min(1.0d, ((firstY * secondY) + (firstX * secondX)) /
        (firstLength * secondLength)))) * sign;
  }

  // Converts an SVG endpoint arc into a center-based arc and appends it to the path.
  public static void addArcTo(Path path, float startX, float startY, float endX, float endY, float radiusX,
      float radiusY, float rotation, float largeArcFlag, float sweepFlag) {
    // An arc that ends where it starts adds nothing to the path.
    if (startX == endX && startY == endY) {
      return;
    }
    // A zero radius turns the arc into a straight line to the end point.
    if (radiusX == 0.0f || radiusY == 0.0f) {
      path.lineTo(endX, endY);
      return;
    }
    // Degrees to radians. The next lines rotate half of (start minus end) by minus the rotation
    // into the ellipse's own axes; with rotation 0, start (0,0) and end (10,0) this gives
    // transformedX -5 and transformedY 0.
    double angle = rotation * 3.141592653589793d / 180.0d;
    float deltaX = startX - endX;
    double halfDeltaXCos = Math.cos(angle) * (deltaX * 0.5f);
    double halfDeltaY = (startY - endY) * 0.5f;
    double transformedX = Math.sin(angle) * halfDeltaY + halfDeltaXCos;
    double halfDeltaXSin = Math.sin(angle) * (-deltaX * 0.5f);
    double transformedY = Math.cos(angle) * halfDeltaY + halfDeltaXSin;
    // A value above 1 means the ellipse cannot reach both points. In the example, radii 2 and 2
    // give 25/4 = 6.25, so both radii grow by sqrt(6.25) = 2.5 to 5.
    double radiiCheck = transformedY * transformedY / (radiusY * radiusY) +
        transformedX * transformedX / (radiusX * radiusX);
    // Scale the radii up when they are too small to reach the end point.
    if (radiiCheck > 1.0d) {
      radiusX = (float) (Math.sqrt(radiiCheck) * radiusX);
      radiusY = (float) (Math.sqrt(radiiCheck) * radiusY);
    }
    float radiusXSquared = radiusX * radiusX;
    double termY = radiusXSquared * transformedY * transformedY;
    double termX = radiusY * radiusY * transformedX * transformedX;
    // The clamp stops sqrt from getting a negative value. After the radii are enlarged the
    // numerator is about 0 (625 - 0 - 625 in the example), so the scale becomes tiny and the
    // center falls on the chord midpoint.
    double scale = Math.sqrt(Math.max(1.0E-7d,
        (radiusXSquared * radiusY * radiusY - termY - termX) / (termY + termX)));
    double radiusXDouble = radiusX;
    double radiusYDouble = radiusY;
    double centerXPrime = scale * radiusXDouble * transformedY / radiusYDouble;
    double centerYPrime = -scale * radiusYDouble * transformedX / radiusXDouble;
    // Of the two ellipses through both points, equal large-arc and sweep flags choose the center
    // on the opposite side of the chord.
    if (largeArcFlag == sweepFlag) {
      centerXPrime = -centerXPrime;
      centerYPrime = -centerYPrime;
    }
    // Rotates the center back by the rotation and moves it to the chord midpoint; in the example
    // this gives roughly (5, 0).
    double centerX =
        (startX + endX) * 0.5d +
            (Math.cos(angle) * centerXPrime - Math.sin(angle) * centerYPrime);
    double centerY =
        (startY + endY) * 0.5d +
            (Math.cos(angle) * centerYPrime + Math.sin(angle) * centerXPrime);
    double[] unitX = {1.0d, 0.0d};
    // Unit-circle vectors from the center to the start and to the end, where the end sits at minus
    // the transformed point. startAngle is measured from the x axis, and sweepAngle from the start
    // vector to the end vector.
    double startVectorX = (transformedX - centerXPrime) / radiusXDouble;
    double startVectorY = (transformedY - centerYPrime) / radiusYDouble;
    double startAngle = vectorAngle(unitX, new double[] { startVectorX, startVectorY });
    double sweepAngle =
        vectorAngle(new double[] { startVectorX, startVectorY }, new double[] {
            (-transformedX - centerXPrime) / radiusXDouble, (-transformedY - centerYPrime) / radiusYDouble });
    // The oval arc call maps angles on the unit circle onto the ellipse, so the angles measured
    // on the unit circle are used as they are.
    double startAtan = startAngle;
    double endAngle = sweepAngle + startAngle;
    double sweepAtan = endAngle - startAtan;
    // vectorAngle returns a sweep in [-pi, pi]; a full turn is added or removed so that flag 0
    // sweeps negatively and flag 1 positively. For example, +pi/2 with flag 0 becomes -3pi/2, and
    // a zero sweep is left alone.
    if (sweepFlag == 0.0f && sweepAtan > 0.0d) {
      sweepAtan -= 6.283185307179586d;
    } else if (sweepFlag == 1.0f && sweepAtan < 0.0d) {
      sweepAtan += 6.283185307179586d;
    }
    // Path.arcTo takes degrees, so both angles are converted here.
    float[] arcParams = { (float) centerX, (float) centerY, (float) ((startAtan * 180.0d) / 3.141592653589793d), (float)
        ((sweepAtan * 180.0d) / 3.141592653589793d), radiusX, radiusY };
    float arcCenterX = arcParams[0];
    float arcCenterY = arcParams[1];
    float startDegrees = arcParams[2];
    float sweepDegrees = arcParams[3];
    float arcRadiusX = arcParams[4];
    float arcRadiusY = arcParams[5];
    // Bounding box of the unrotated ellipse, centered on the computed center.
    RectF rectF =
        new RectF(arcCenterX - arcRadiusX, arcCenterY - arcRadiusY, arcCenterX + arcRadiusX, arcCenterY + arcRadiusY);
    // With no rotation the ellipse's axes already match the box, so the arc is added directly.
    if (rotation == 0.0f) {
      path.arcTo(rectF, startDegrees, sweepDegrees);
      return;
    }
    // A rotated arc is built in a copy of the path turned back about the ellipse center, which is
    // the center of rectF. The copy is then turned again, so the arc joins the current contour.
    Path rotatedPath = new Path();
    Matrix matrix = new Matrix();
    matrix.postRotate(rotation, rectF.left + (rectF.width() / 2.0f),
        rectF.top + (rectF.height() / 2.0f));
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    path.transform(inverse, rotatedPath);
    rotatedPath.arcTo(rectF, startDegrees, sweepDegrees);
    rotatedPath.transform(matrix);
    path.set(rotatedPath);
  }

  // Splits path data into tokens; a token such as "1.5.5" becomes "1.5" and ".5".
  public static String[] splitPathData(String data) {
    // Runs of commas and whitespace separate tokens; a leading separator yields an empty first
    // token, which the length check below skips.
    String[] tokens = data.split("[,\\s]+");
    ArrayList list = new ArrayList();
    Pattern pattern = Pattern.compile("\\.\\d+\\.\\d+");
    for (String token : tokens) {
      if (token.length() != 0) {
        // "1.5.5" splits on dots into "1", "5", "5" and becomes "1.5" then ".5"; "-.5.5" gives
        // parts "-", "5", "5", so "-.5" then ".5".
        if (pattern.matcher(token).find()) {
          String[] parts = token.split("\\.");
          for (int i = 1; i < parts.length; i++) {
            if (i == 1) {
              list.add(parts[0] + "." + parts[1]);
            } else {
              list.add("." + parts[i]);
            }
          }
        } else {
          list.add(token);
        }
      }
    }
    return (String[]) list.toArray(new String[0]);
  }

  // Builds the path from the parsed (command, arguments) pairs.
  @Override public final Path getChildrenPath() {
    Path path = new Path();
    ArrayList commands = this.commands;
    int size = commands.size();
    // Holds the last command after the loop ends, for the closing check on "z".
    String command = "";
    float currentX = 0.0f;
    float currentY = 0.0f;
    float startX = 0.0f;
    float startY = 0.0f;
    // The last control point in absolute coordinates, kept for the reflections done by S, s, T and
    // t.
    float controlX = 0.0f;
    float controlY = 0.0f;
    // True only right after a cubic command, which decides whether S and s reflect controlX/Y or
    // use the current point.
    boolean lastWasCubic = false;
    int i = 0;
    while (i < size) {
      Pair pair = (Pair) commands.get(i);
      i++;
      command = (String) pair.first;
      Float[] args = (Float[]) pair.second;
      new PointF(currentX, currentY);
      // 65535 marks an unrecognised letter; it matches no branch, so the path and the tracked
      // points stay unchanged.
      char commandType = 65535;
      // The hashCode of a one-letter string is its char code ("A" is 65), and equals confirms the
      // match, mapping the 20 command letters to commandType 0 to 19.
      switch (command.hashCode()) {
        case 65:
          if (command.equals("A")) {
            commandType = 0;
            break;
          }
          break;
        case 67:
          if (command.equals("C")) {
            commandType = 1;
            break;
          }
          break;
        case 72:
          if (command.equals("H")) {
            commandType = 2;
            break;
          }
          break;
        case 76:
          if (command.equals("L")) {
            commandType = 3;
            break;
          }
          break;
        case 77:
          if (command.equals("M")) {
            commandType = 4;
            break;
          }
          break;
        case 81:
          if (command.equals("Q")) {
            commandType = 5;
            break;
          }
          break;
        case 83:
          if (command.equals("S")) {
            commandType = 6;
            break;
          }
          break;
        case 84:
          if (command.equals("T")) {
            commandType = 7;
            break;
          }
          break;
        case 86:
          if (command.equals("V")) {
            commandType = 8;
            break;
          }
          break;
        case 90:
          if (command.equals("Z")) {
            commandType = 9;
            break;
          }
          break;
        case 97:
          if (command.equals("a")) {
            commandType = 10;
            break;
          }
          break;
        case 99:
          if (command.equals("c")) {
            commandType = 11;
            break;
          }
          break;
        case 104:
          if (command.equals("h")) {
            commandType = 12;
            break;
          }
          break;
        case 108:
          if (command.equals("l")) {
            commandType = 13;
            break;
          }
          break;
        case 109:
          if (command.equals("m")) {
            commandType = 14;
            break;
          }
          break;
        case 113:
          if (command.equals("q")) {
            commandType = 15;
            break;
          }
          break;
        case 115:
          if (command.equals("s")) {
            commandType = 16;
            break;
          }
          break;
        case 116:
          if (command.equals("t")) {
            commandType = 17;
            break;
          }
          break;
        case 118:
          if (command.equals("v")) {
            commandType = 18;
            break;
          }
          break;
        case 122:
          if (command.equals("z")) {
            commandType = 19;
            break;
          }
          break;
      }
      // Absolute arc; its args are rx, ry, rotation, large-arc flag, sweep flag, end x and end y.
      if (commandType == 0) {
        float radiusX = args[0].floatValue();
        float radiusY = args[1].floatValue();
        float rotation = args[2].floatValue();
        float largeArcFlag = args[3].floatValue();
        float sweepFlag = args[4].floatValue();
        float endX = args[5].floatValue();
        float endY = args[6].floatValue();
        addArcTo(path, currentX, currentY, endX, endY, radiusX, radiusY, rotation, largeArcFlag, sweepFlag);
        currentX = endX;
        currentY = endY;
      } else if (commandType == 1) {
        // Keeps the second control point so that a following S or s can reflect it.
        controlX = args[2].floatValue();
        controlY = args[3].floatValue();
        currentX = args[4].floatValue();
        currentY = args[5].floatValue();
        path.cubicTo(args[0], args[1], args[2].floatValue(), args[3].floatValue(),
                args[4].floatValue(), args[5].floatValue());
      } else if (commandType == 2) {
        currentX = args[0].floatValue();
        path.lineTo(args[0].floatValue(), currentY);
      } else if (commandType == 3) {
        currentX = args[0].floatValue();
        currentY = args[1].floatValue();
        path.lineTo(args[0].floatValue(), args[1].floatValue());
      } else if (commandType == 4) {
        // Records the subpath start, which Z and z return the current point to.
        startX = args[0].floatValue();
        startY = args[1].floatValue();
        path.moveTo(args[0].floatValue(), args[1].floatValue());
        currentX = startX;
        currentY = startY;
      } else if (commandType == 5) {
        controlX = args[0].floatValue();
        controlY = args[1].floatValue();
        currentX = args[2].floatValue();
        currentY = args[3].floatValue();
        path.quadTo(args[0], args[1], args[2].floatValue(), args[3].floatValue());
      } else if (commandType == 6) {
        // Reflects the control point last stored by C, S or their lowercase forms about the
        // current point; after any other command the current point itself is used. Example:
        // current (10,10) and control (8,6) give (12,14).
        float reflectedX = lastWasCubic ? (currentX * 2.0f) - controlX : currentX;
        float reflectedY = lastWasCubic ? (currentY * 2.0f) - controlY : currentY;
        controlX = args[0].floatValue();
        controlY = args[1].floatValue();
        currentX = args[2].floatValue();
        currentY = args[3].floatValue();
        path.cubicTo(reflectedX, reflectedY, args[0].floatValue(), args[1].floatValue(),
                args[2].floatValue(), args[3].floatValue());
      } else if (commandType == 7) {
        // Reflects the previous control point about the current point and stores the result, so
        // chained T commands reflect again. After Q with control (2,2) ending at (4,4), T uses
        // (6,6).
        controlX = (currentX * 2.0f) - controlX;
        controlY = (currentY * 2.0f) - controlY;
        currentX = args[0].floatValue();
        currentY = args[1].floatValue();
        path.quadTo(controlX, controlY, args[0].floatValue(), args[1].floatValue());
      } else if (commandType == 8) {
        currentY = args[0].floatValue();
        path.lineTo(currentX, args[0].floatValue());
      } else if (commandType == 9) {
        // Closing the subpath moves the tracked point back to its start.
        path.close();
        currentX = startX;
        currentY = startY;
      } else if (commandType == 10) {
        float radiusX = args[0].floatValue();
        float radiusY = args[1].floatValue();
        float rotation = args[2].floatValue();
        float largeArcFlag = args[3].floatValue();
        float sweepFlag = args[4].floatValue();
        // The end offset is made absolute first, because addArcTo works only in absolute
        // coordinates.
        float endX = args[5].floatValue() + currentX;
        float endY = args[6].floatValue() + currentY;
        addArcTo(path, currentX, currentY, endX, endY, radiusX, radiusY, rotation, largeArcFlag, sweepFlag);
        currentX = endX;
        currentY = endY;
      } else if (commandType == 11) {
        // The Path gets relative offsets through rCubicTo, while the tracked points are made
        // absolute. The control point is computed before currentX/Y change, because it must use
        // the old current point.
        controlX = args[2].floatValue() + currentX;
        controlY = args[3].floatValue() + currentY;
        currentX = args[4].floatValue() + currentX;
        currentY = args[5].floatValue() + currentY;
        path.rCubicTo(args[0], args[1], args[2].floatValue(), args[3].floatValue(),
                args[4].floatValue(), args[5].floatValue());
      } else if (commandType == 12) {
        currentX += args[0].floatValue();
        path.rLineTo(args[0].floatValue(), 0.0f);
      } else if (commandType == 13) {
        currentX += args[0].floatValue();
        currentY += args[1].floatValue();
        path.rLineTo(args[0].floatValue(), args[1].floatValue());
      } else if (commandType == 14) {
        // The new start is absolute, so a later z returns to the right place.
        startX = args[0].floatValue() + currentX;
        startY = args[1].floatValue() + currentY;
        path.rMoveTo(args[0].floatValue(), args[1].floatValue());
        currentX = startX;
        currentY = startY;
      } else if (commandType == 15) {
        controlX = args[0].floatValue() + currentX;
        controlY = args[1].floatValue() + currentY;
        currentX += args[2].floatValue();
        currentY += args[3].floatValue();
        path.rQuadTo(args[0], args[1], args[2].floatValue(), args[3].floatValue());
      } else if (commandType == 16) {
        // The reflected point is absolute, so it is turned into an offset from the current point
        // before rCubicTo. The end is computed before currentX/Y change.
        float reflectedX = lastWasCubic ? (currentX * 2.0f) - controlX : currentX;
        float reflectedY = lastWasCubic ? (2.0f * currentY) - controlY : currentY;
        controlX = args[0].floatValue() + currentX;
        controlY = args[1].floatValue() + currentY;
        float endX = args[2].floatValue() + currentX;
        float endY = args[3].floatValue() + currentY;
        path.rCubicTo(reflectedX - currentX, reflectedY - currentY, args[0].floatValue(), args[1].floatValue(),
                args[2].floatValue(), args[3].floatValue());
        currentX = endX;
        currentY = endY;
      } else if (commandType == 17) {
        // As with T, the reflected control is stored as absolute and then passed to rQuadTo as an
        // offset from the old current point.
        controlX = (currentX * 2.0f) - controlX;
        controlY = (2.0f * currentY) - controlY;
        float endX = args[0].floatValue() + currentX;
        float endY = args[1].floatValue() + currentY;
        path.rQuadTo(controlX - currentX, controlY - currentY, args[0].floatValue(), args[1].floatValue());
        currentX = endX;
        currentY = endY;
      } else if (commandType == 18) {
        currentY += args[0].floatValue();
        path.rLineTo(0.0f, args[0].floatValue());
      } else if (commandType == 19) {
        path.close();
        currentX = startX;
        currentY = startY;
      }
      // Only C, S, c and s allow the next S or s to reflect; every other command, including an
      // unrecognised one, clears the flag.
      lastWasCubic = commandType == 1 || commandType == 6 || commandType == 11 || commandType == 16;
    }
    if (!command.equalsIgnoreCase("z")) {
      new PointF(currentX, currentY);
    }
    // If ResourceColors.isEmpty rejects the fill rule, or the rule is "none", the Path keeps its
    // default fill type. Otherwise a trimmed "evenodd" in any case selects EVEN_ODD, and anything
    // else selects WINDING.
    if (!ResourceColors.isEmpty(this.attributes.fillRule) &&
        !this.attributes.fillRule.toLowerCase().equals("none")) {
      String fillRule =
          ResourceColors.isEmpty(this.attributes.fillRule) ? "" :
              this.attributes.fillRule.trim().toLowerCase();
      path.setFillType(!fillRule.equals("evenodd") ? !fillRule.equals("nonzero") ? Path.FillType.WINDING :
          Path.FillType.WINDING : Path.FillType.EVEN_ODD);
    }
    return path;
  }

  /**
   * Drawing is left to the inherited fill-and-stroke routine, which works with this element's
   * path.
   */
  @Override public final void onDraw(Canvas canvas, Paint paint) {
    drawFillAndStroke(canvas, paint);
  }

  /**
   * Passes all arguments unchanged to SvgElement; the commands list is not set here.
   */
  public SvgPathNode(DataHolder dataHolder, Element element, TaskRecord svgElement, int i) {
    super(dataHolder, element, svgElement, i);
  }
}
