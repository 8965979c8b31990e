/*
 * Holds a vector drawing's tree of groups and paths, its size and viewport, and a root alpha, and
 * renders the tree onto a Canvas. drawGroup walks the tree recursively and composes each group's
 * pivot matrix onto its parent's. For each path it scales from viewport units to the target size,
 * then either clips the canvas or fills and strokes the path. The scratch paths, the paints and
 * the PathMeasure live in fields and are reused for every path, so one instance cannot draw on two
 * threads at once. The copy constructor deep-copies the group tree and registers the copy by name.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

public final class VectorState {
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;
    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;
    public int rootAlpha = 255;
    public String name = null;
    public Boolean autoMirrored = null;
    public final VGroup rootGroup;
    public final Matrix renderMatrix = new Matrix();
    /**
     * Name table that the copy constructor passes into the copied group tree; it also holds this
     * state under its own name.
     */
    public final NameMap namedStates = new NameMap(0);
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Scratch path reset for every path node; it holds the node geometry in viewport units,
     * trimmed if needed.
     */
    public final Path renderPath;
    /**
     * Scratch path that receives the transformed geometry, which is then used as a clip or drawn.
     */
    public final Path clipPath;
    public PathMeasure pathMeasure;

    public static final Matrix IDENTITY_MATRIX = new Matrix();

    public VectorState() {
        this.rootGroup = new VGroup();
        this.renderPath = new Path();
        this.clipPath = new Path();
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.viewportWidth = 0.0f;
        this.viewportHeight = 0.0f;
        this.rootAlpha = 255;
        this.name = null;
        this.autoMirrored = null;
    }

    public VectorState(VectorState copy) {
        // Field initializers run before this body, so namedStates already exists when the group
        // copy receives it.
        this.rootGroup = new VGroup(copy.rootGroup, this.namedStates);
        this.renderPath = new Path(copy.renderPath);
        Path path = copy.clipPath;
        this.clipPath = new Path(path);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.name = copy.name;
        String str = this.name;
        // A state is registered in its own map only when it has a name.
        if (str != null) {
            this.namedStates.put(str, this);
        }
        this.autoMirrored = copy.autoMirrored;
    }

    /**
     * Draws one group. matrix is the parent's accumulated transform, and width and height are the
     * target size in pixels. save and restore bracket the group, so a clip path narrows drawing
     * only for the later children of this group and its subgroups.
     */
    public final void drawGroup(VGroup group, Matrix matrix, Canvas canvas, int width, int height) {
        Matrix groupMatrix = group.matrix;
        groupMatrix.set(matrix);
        // preConcat makes the group's own pivot transform apply before the parent transform.
        groupMatrix.preConcat(group.pivotMatrix);
        canvas.save();
        int index = 0;
        while (index < group.children.size()) {
            VNode child = (VNode) group.children.get(index);
            if (child instanceof VGroup) {
                drawGroup((VGroup) child, groupMatrix, canvas, width, height);
            } else if (child instanceof VPathBase) {
                VPathBase path = (VPathBase) child;
                // Viewport-to-pixel scale: a 24 by 24 viewport drawn at 48 by 96 gives scaleX 2,
                // scaleY 4 and minScale 2.
                float scaleX = width / this.viewportWidth;
                float scaleY = height / this.viewportHeight;
                float minScale = Math.min(scaleX, scaleY);
                Matrix pathMatrix = this.renderMatrix;
                pathMatrix.set(groupMatrix);
                // The viewport scale is applied after the group transform, so group transforms
                // work in viewport units.
                pathMatrix.postScale(scaleX, scaleY);
                // The unit vectors (0,1) and (1,0) are mapped through the group matrix; mapVectors
                // ignores translation, so only scale, rotation and skew count.
                float[] unitVectors = new float[4];
                unitVectors[0] = 0.0f;
                unitVectors[1] = 1.0f;
                unitVectors[2] = 1.0f;
                unitVectors[3] = 0.0f;
                groupMatrix.mapVectors(unitVectors);
                float lengthY = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                float lengthX = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                float maxLength = Math.max(lengthY, lengthX);
                // Overall scale of the group matrix: area factor divided by the longest mapped unit vector
                float matrixScale;
                if (maxLength > 0.0f) {
                    // For a 2 by 3 scale the vectors map to (0,3) and (2,0); the cross product is
                    // -6 and the longest length is 3, so matrixScale is 2, the smaller axis.
                    matrixScale = Math.abs(crossProduct) / maxLength;
                } else {
                    matrixScale = 0.0f;
                }
                // A degenerate group matrix skips the path entirely, clip paths included.
                if (matrixScale != 0.0f) {
                    Path nodePath = this.renderPath;
                    nodePath.reset();
                    PathNode[] pathNodes = path.nodes;
                    if (pathNodes != null) {
                        // Geometry is rebuilt from the node array on every draw; null nodes leave
                        // the path empty.
                        BitmapLoader.applyNodes(pathNodes, nodePath);
                    }
                    Path outputPath = this.clipPath;
                    outputPath.reset();
                    if (path instanceof VClipPath) {
                        // fillType 0 selects non-zero winding; any other value selects even-odd.
                        outputPath.setFillType(path.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        outputPath.addPath(nodePath, pathMatrix);
                        canvas.clipPath(outputPath);
                    } else {
                        VFullPath full = (VFullPath) path;
                        float trimStart = full.trimStart;
                        // Trimming runs only when the window is not the full range from 0 to 1.
                        if (trimStart != 0.0f || full.trimEnd != 1.0f) {
                            float trimOffset = full.trimOffset;
                            // The offset shifts both ends with wraparound. Start 0.5, end 0.9 and
                            // offset 0.3 give 0.8 and 0.2, which the split branch below draws as
                            // two pieces. An end of exactly 1 with no offset wraps to 0, so that
                            // case draws from the start to the path's end.
                            float startFraction = (trimStart + trimOffset) % 1.0f;
                            float endFraction = (full.trimEnd + trimOffset) % 1.0f;
                            PathMeasure pathMeasure = this.pathMeasure;
                            if (pathMeasure == null) {
                                pathMeasure = new PathMeasure();
                                this.pathMeasure = pathMeasure;
                            }
                            // forceClosed is false, so the length covers the open contour;
                            // PathMeasure measures only the current contour, which here is the
                            // first.
                            pathMeasure.setPath(nodePath, false);
                            float length = pathMeasure.getLength();
                            float startDistance = startFraction * length;
                            float endDistance = endFraction * length;
                            nodePath.reset();
                            if (startDistance > endDistance) {
                                // A wrapped window takes the tail of the path and then its head,
                                // each starting with its own moveTo.
                                pathMeasure.getSegment(startDistance, length, nodePath, true);
                                pathMeasure.getSegment(0.0f, endDistance, nodePath, true);
                            } else {
                                pathMeasure.getSegment(startDistance, endDistance, nodePath, true);
                            }
                            nodePath.rLineTo(0.0f, 0.0f);
                        }
                        // The transformed path is built once and shared by the fill and the
                        // stroke.
                        outputPath.addPath(nodePath, pathMatrix);
                        FillStyle fillStyle = full.fillStyle;
                        // The fill is drawn only when there is a shader or a non-zero color.
                        if (((Shader) fillStyle.shader) != null || fillStyle.color != 0) {
                            if (this.fillPaint == null) {
                                // Paint flag 1 enables anti-aliasing; the paint is created on
                                // first use and kept.
                                Paint newFillPaint = new Paint(1);
                                this.fillPaint = newFillPaint;
                                newFillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint fill = this.fillPaint;
                            Shader shader = (Shader) fillStyle.shader;
                            if (shader != null) {
                                // Setting the local matrix makes the shader's coordinates follow
                                // the path's transform; this changes the shared shader object.
                                shader.setLocalMatrix(pathMatrix);
                                fill.setShader(shader);
                                // A fillAlpha of 0.5 rounds to an alpha of 128.
                                fill.setAlpha(Math.round(full.fillAlpha * 255.0f));
                            } else {
                                fill.setShader(null);
                                fill.setAlpha(255);
                                PorterDuff.Mode defaultTintMode = TintedVectorDrawable.DEFAULT_TINT_MODE;
                                // Keeps the low 24 RGB bits and replaces the alpha with the
                                // color's alpha times fillAlpha, truncated, so 255 at 0.5 gives
                                // 127.
                                fill.setColor((fillStyle.color & 16777215) | ((int) (Color.alpha(fillStyle.color) * full.fillAlpha) << 24));
                            }
                            // The color filter is cleared because the paint is reused from earlier
                            // paths.
                            fill.setColorFilter(null);
                            outputPath.setFillType(full.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(outputPath, fill);
                        }
                        FillStyle strokeStyle = full.strokeStyle;
                        if (((Shader) strokeStyle.shader) != null || strokeStyle.color != 0) {
                            if (this.strokePaint == null) {
                                Paint newStrokePaint = new Paint(1);
                                this.strokePaint = newStrokePaint;
                                newStrokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint stroke = this.strokePaint;
                            Paint.Join join = full.strokeJoin;
                            // Join and cap are set only when non-null, so a null keeps whatever
                            // the reused paint was given for an earlier path.
                            if (join != null) {
                                stroke.setStrokeJoin(join);
                            }
                            Paint.Cap cap = full.strokeCap;
                            if (cap != null) {
                                stroke.setStrokeCap(cap);
                            }
                            stroke.setStrokeMiter(full.strokeMiter);
                            Shader strokeShader = (Shader) strokeStyle.shader;
                            if (strokeShader != null) {
                                strokeShader.setLocalMatrix(pathMatrix);
                                stroke.setShader(strokeShader);
                                stroke.setAlpha(Math.round(full.strokeAlpha * 255.0f));
                            } else {
                                stroke.setShader(null);
                                stroke.setAlpha(255);
                                PorterDuff.Mode defaultTintMode = TintedVectorDrawable.DEFAULT_TINT_MODE;
                                // Same alpha blend as the fill: color alpha times strokeAlpha,
                                // truncated, with the RGB bits kept.
                                stroke.setColor((strokeStyle.color & 16777215) | ((int) (Color.alpha(strokeStyle.color) * full.strokeAlpha) << 24));
                            }
                            stroke.setColorFilter(null);
                            // Stroke width scales by the smaller viewport scale times the group
                            // scale, so width 1 with minScale 2 and matrixScale 2 gives 4 pixels.
                            stroke.setStrokeWidth(full.strokeWidth * (minScale * matrixScale));
                            canvas.drawPath(outputPath, stroke);
                        }
                    }
                }
            }
            index++;
        }
        // Removes this group's clips so they don't reach its siblings in the parent.
        canvas.restore();
    }

    public float getAlpha() {
        // Maps the 0 to 255 root alpha onto 0 to 1, so 128 gives about 0.502.
        return ((float) getRootAlpha()) / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates without clamping: 0.5 becomes 127, and values outside 0 to 1 pass straight
        // through.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
