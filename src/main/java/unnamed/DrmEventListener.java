package unnamed;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.FloatingLinearLayout;

/**
 * kind picks the role: 0 pans and zooms a GraphView; 21 shows the server's answer to a feedback
 * report (ActionClickListener4 case 2); 22 drags or resizes a FloatingLinearLayout.
 */
public final class DrmEventListener implements TouchListener, ResponseHandler {
    public final byte kind;
    public final Object target;

    public DrmEventListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public DrmEventListener(GraphView view, GraphView graph) {
        this.kind = 0;
        this.target = graph;
    }

    /**
     * A drag moves the graph's origin with the finger, or the floating layout: by the distance
     * moved, or, from its bottom-right corner, resizes it.
     */
    @Override
    public final void onDrag(float distanceX, float distanceY) {
        if (kind == 0) {
            GraphView graph = (GraphView) target;
            if (!graph.panEnabled) {
                return;
            }
            PlotState plotState = (PlotState) graph.graphModel.plotState;
            plotState.zeroPoint = new PointF(plotState.zeroPoint.x + distanceX, plotState.zeroPoint.y + distanceY);
            graph.updateBitmap();
            if (graph.zoomPanListener != null) {
                graph.zoomPanListener.run();
            }
        } else if (kind == 22) {
            FloatingLinearLayout layout = (FloatingLinearLayout) target;
            if (layout.resizing) {
                ViewGroup.LayoutParams params = layout.getLayoutParams();
                params.width = Math.max((int) (layout.edgeRadius * 4), layout.getWidth() + (int) distanceX);
                params.height = Math.max((int) (layout.edgeRadius * 4), layout.getHeight() + (int) distanceY);
                layout.setLayoutParams(params);
            } else {
                layout.setX(layout.getX() + distanceX);
                layout.setY(layout.getY() + distanceY);
            }
        }
    }

    /**
     * A pinch zooms both graph axes; spreading the fingers narrows the ranges.
     */
    @Override
    public final void onScale(ScaleGestureDetector detector) {
        if (kind != 0) {
            return;
        }
        GraphView graph = (GraphView) target;
        if (!graph.zoomEnabled || detector.getScaleFactor() <= 0) {
            return;
        }
        float factor = 1f / detector.getScaleFactor();
        ((AxisRenderer) graph.graphModel.xAxis).zoom(factor, 10);
        ((AxisRenderer) graph.graphModel.yAxis).zoom(factor, 10);
        graph.updateBitmap();
        if (graph.zoomPanListener != null) {
            graph.zoomPanListener.run();
        }
    }

    /**
     * The floating layout takes focus on a press; a press within twice the corner radius of its
     * bottom-right corner resizes it when resizing is enabled.
     */
    @Override
    public final void onTouchDown(float x, float y) {
        if (kind != 22) {
            return;
        }
        FloatingLinearLayout layout = (FloatingLinearLayout) target;
        layout.pressed = true;
        layout.focused = true;
        layout.touchX = x;
        layout.touchY = y;
        float corner = layout.edgeRadius * 2;
        layout.resizing = layout.enableResize && x >= layout.getWidth() - corner && y >= layout.getHeight() - corner;
        layout.invalidate();
    }

    @Override
    public final void onTouchUp() {
        if (kind != 22) {
            return;
        }
        FloatingLinearLayout layout = (FloatingLinearLayout) target;
        layout.pressed = false;
        layout.resizing = false;
        layout.focused = false;
        layout.invalidate();
    }

    @Override
    public final void onResponse(ServerResponse response) {
        if (kind == 21) {
            ActionClickListener4 listener = (ActionClickListener4) target;
            InputDialog dialog = (InputDialog) listener.payload;
            UiUtils.showDialog(dialog.context, String.valueOf(response.message), response.success ? "Feedback Sent" : "Feedback");
        }
    }
}
