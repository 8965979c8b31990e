/*
 * Turns the text of an SVG transform attribute into one Android Matrix, built once in the
 * constructor and kept in matrix. Each function call found in the text becomes its own small
 * matrix, which is multiplied onto the running one; getValues reads the result back as SVG's six
 * numbers.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses an SVG transform list such as "translate(10 20) rotate(45)" into one matrix. The
 * operations are applied in list order, each before the ones already read, as SVG defines.
 */
public final class TransformParser {
    public final Matrix matrix = new Matrix();

    public TransformParser(String text) {
        // Each match is one function name plus the raw text inside its parentheses; anything
        // between matches is skipped.
        Matcher matcher = Pattern.compile("([a-zA-Z]+)\\s*\\(([^)]*)\\)").matcher(text);
        while (matcher.find()) {
            String name = matcher.group(1);
            String argText = matcher.group(2).trim();
            // Runs of spaces or commas both separate arguments, so "10,20" and "10 20" read alike.
            float[] args = argText.length() == 0 ? new float[0] : ResourceColors.toFloats(argText.split("[\\s,]+"));
            Matrix op = new Matrix();
            switch (name) {
                case "matrix":
                    if (args.length == 6) {
                        // SVG lists a to f column by column; Android wants the rows a c e, b d f,
                        // 0 0 1.
                        op.setValues(new float[]{args[0], args[2], args[4], args[1], args[3], args[5], 0, 0, 1});
                    }
                    break;
                case "translate":
                    if (args.length > 0) {
                        op.setTranslate(args[0], args.length > 1 ? args[1] : 0);
                    }
                    break;
                case "scale":
                    if (args.length > 0) {
                        op.setScale(args[0], args.length > 1 ? args[1] : args[0]);
                    }
                    break;
                case "rotate":
                    if (args.length >= 3) {
                        op.setRotate(args[0], args[1], args[2]);
                    } else if (args.length > 0) {
                        op.setRotate(args[0]);
                    }
                    break;
                case "skewX":
                    if (args.length > 0) {
                        // The skew factor is the tangent of the angle in degrees, so 45 gives 1.
                        op.setSkew((float) Math.tan(Math.toRadians(args[0])), 0);
                    }
                    break;
                case "skewY":
                    if (args.length > 0) {
                        op.setSkew(0, (float) Math.tan(Math.toRadians(args[0])));
                    }
                    break;
            }
            // An unknown name or too few arguments leaves op as identity, changing nothing. With
            // preConcat a later operation acts on a point first: "translate(10 20) scale(2)" maps
            // (1, 1) to (2, 2), then to (12, 22).
            matrix.preConcat(op);
        }
    }

    /**
     * The six SVG matrix values a, b, c, d, e, f.
     */
    public final float[] getValues() {
        float[] v = new float[9];
        matrix.getValues(v);
        return new float[]{v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]};
    }
}
