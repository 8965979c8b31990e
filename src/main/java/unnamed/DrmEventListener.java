package unnamed;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.zenvotro.graph.GraphView;
import com.zenvotro.nicev.FloatingLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * kind picks the role: 0 pans and zooms a GraphView; 13 takes the tutor model's reply; 21 shows the server's answer to a feedback
 * report (ActionClickListener4 case 2); 22 drags or resizes a FloatingLinearLayout.
 */
public final class DrmEventListener implements TouchListener, ResponseHandler {
    public final byte kind;
    public final Object target;
    public final Object delegate;

    public DrmEventListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.delegate = null;
    }

    /**
     * Kind 1 finds the message info of protobuf message classes for SchemaCache: delegate is the
     * SchemaInfoProvider.
     */
    public DrmEventListener(byte kind) {
        this.kind = kind;
        this.target = null;
        this.delegate = new SchemaInfoProvider(MessageInfoFactory.INSTANCE);
    }

    public DrmEventListener(GraphView view, GraphView graph) {
        this.kind = 0;
        this.target = graph;
        this.delegate = null;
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
        if (kind == 13) {
            onChatReply((ChatRequestBuilder) target, response);
        }
        if (kind == 21) {
            ActionClickListener4 listener = (ActionClickListener4) target;
            InputDialog dialog = (InputDialog) listener.payload;
            UiUtils.showDialog(dialog.context, String.valueOf(response.message), response.success ? "Feedback Sent" : "Feedback");
        }
    }

    /**
     * Kind 13: the tutor model's chat_completion reply. The assistant message joins the
     * conversation; tool calls it asks for are run off the main thread and their results sent back
     * as tool messages; a plain reply (or the server's refusal) goes to the window, through the
     * paid tier's listener when the free tokens are used up. The answered exchange's messages
     * (trimCount of them) go to the window's listener, which keeps them, and a test a tool set up
     * (held in the builder's options) is then offered (DispatchRunnable2 kind 4).
     */
    public static void onChatReply(ChatRequestBuilder builder, ServerResponse response) {
        Object data = response.success && response.payload instanceof Map ? ((Map) response.payload).get("data") : null;
        if (!(data instanceof Map)) {
            // A refused question is not part of an answered exchange, so it is not kept.
            builder.trimCount = 0;
            ((Callback) builder.freeTier).onResult(String.valueOf(response.message));
            return;
        }
        ChatMessage reply = new ChatMessage((Map) data);
        reply.role = "assistant";
        builder.messages.add(reply);
        builder.trimCount++;
        if (reply.toolCalls != null && !reply.toolCalls.isEmpty()) {
            ArrayList<FunctionCall> calls = new ArrayList<>();
            for (Object item : reply.toolCalls) {
                Map call = (Map) item;
                Map function = (Map) call.get("function");
                FunctionCall functionCall = new FunctionCall();
                functionCall.id = String.valueOf(call.get("id"));
                functionCall.functionName = String.valueOf(function.get("name"));
                functionCall.arguments = String.valueOf(function.get("arguments"));
                functionCall.tag = functionCall.id;
                calls.add(functionCall);
            }
            TestTarget[] target = new TestTarget[1];
            AsyncRunner.runAsync(new ResultSupplier(builder.toolSet, calls, target, (byte) 0), (Consumer) results -> {
                if (target[0] != null) builder.options = target[0];
                for (Object result : (List) results) {
                    ChatMessage toolMessage = new ChatMessage();
                    toolMessage.role = "tool";
                    toolMessage.content = ((ChatMessage) result).text;
                    toolMessage.toolCallId = ((ChatMessage) result).functionId;
                    builder.messages.add(toolMessage);
                    builder.trimCount++;
                }
                builder.sendChatRequest();
            });
            return;
        }
        Object free = ((Map) data).get("free_token");
        boolean paid = free instanceof Number && ((Number) free).longValue() <= 0;
        ((Callback) (paid ? builder.paidTier : builder.freeTier)).onResult(reply.content);
        TutorWindow window = ((TutorChatListener) builder.freeTier).window;
        int size = builder.messages.size();
        window.listener.onResult(new ArrayList(builder.messages.subList(size - builder.trimCount, size)));
        builder.trimCount = 0;
        if (builder.options != null) {
            new DispatchRunnable2(window, builder.options, (byte) 4).run();
            builder.options = null;
        }
    }
}
