/*
 * An SvgElement subtype tagged with a shapeType byte. On construction it marks itself changed and
 * not visible; onDraw draws nothing, and getChildrenPath returns a new empty Path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.w3c.dom.Element;

public final class PathShape extends SvgElement {

  public final byte shapeType;

  public PathShape(DataHolder context, Element element, TaskRecord parent, int index, byte shapeType) {
    super(context, element, parent, index);
    this.shapeType = shapeType;
    this.changed = true;
    this.visible = false;
  }

  @Override
  public final void onDraw(Canvas canvas, Paint paint) {
  }

  @Override
  public final Path getChildrenPath() {
    return new Path();
  }
}
