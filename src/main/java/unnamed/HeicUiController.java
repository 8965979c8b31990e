/*
 * Serves two unrelated roles through the same Object-typed fields. The no-arg constructor fills
 * them with matrices, paths, points and float pairs, which buildShapePath and intersectsCorner use
 * to trace an outline from four corners and four edges. The other methods cast the same fields to
 * views, dialogs, a Handler and billing listeners to run a token-purchase and account-verification
 * screen. Dialog methods dismiss the current dialog and then post follow-up work on the stored
 * Handler, usually after 250 ms. getInstance shares one instance on the main thread and creates a
 * fresh one elsewhere.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenvotro.nicev.LineTextView;
import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.WrappedInputBox;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;

public final class HeicUiController {

    /**
     * Each reader casts these fields to the type its role needs, so a field must hold that type
     * before the method runs.
     */
    public Object corners;
    public Object activity;
    public Object dialog;
    public Object accountState;
    public Object emailLabel;
    public Object handler;
    public Object actionButton;
    public Object changeButton;
    public Object retryButton;
    public Object submitButton;
    public Object tokenList;

    public HeicUiController() {
        corners = new CornerPath[4];
        activity = new Matrix[4];
        dialog = new Matrix[4];
        accountState = new PointF();
        emailLabel = new Path();
        handler = new Path();
        actionButton = new CornerPath();
        changeButton = new float[2];
        retryButton = new float[2];
        submitButton = new Path();
        tokenList = new Path();
        for (int i = 0; i < 4; i++) {
            ((CornerPath[]) corners)[i] = new CornerPath();
            ((Matrix[]) activity)[i] = new Matrix();
            ((Matrix[]) dialog)[i] = new Matrix();
        }
    }

    /**
     * Threads other than the main thread get their own instance, so they do not share its scratch
     * objects with the main-thread instance.
     */
    public static HeicUiController getInstance() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return MainThreadHolder.instance;
        }
        return new HeicUiController();
    }

    /**
     * Needs changeButton to hold a PurchaseListener, as buyTokens sets up. Only the first
     * product id is sent, and an empty id list throws IndexOutOfBoundsException.
     */
    public void acknowledgePurchase(PurchaseResult purchase) {
        ApiClient serverRequest = new ApiClient((byte) 13);
        // Dismisses any dialog and posts the pending update with showDialog false after 250 ms,
        // before the request is sent.
        this.resetPending(false, true);
        // The purchase replaces whatever submitButton held before.
        this.submitButton = purchase;
        HashMap request = new HashMap<>();
        request.put("purchase_product_id", purchase.getProductIds().get(0));
        request.put("transaction_id", purchase.getTransactionId());
        request.put("store", "google");
        request.put("consumed", Boolean.FALSE);
        serverRequest.post("acknowledge_inapp_purchase", request, (PurchaseListener) changeButton);
    }

    /**
     * Adds a label with weight 1 to the form. The size and colour set after adding override the
     * first ones, leaving 18 and the dark primary colour.
     */
    public void addLabel(FormBuilder form, String text) {
        form.getClass();
        LineTextView view = new LineTextView(form.context);
        float dimension = 16f;
        view.setTextSize(dimension);
        view.setText(text);
        view.setTextColor(form.textColor);
        // Width 80 and a height of -2, which is wrap-content.
        view.setLayoutParams(new LinearLayout.LayoutParams(80, -2));
        form.addViewWithKey(view, 1f, true, "");
        dimension = 18f;
        view.setTextSize(dimension);
        // Style 1 is bold.
        view.setTypeface(view.getTypeface(), 1);
        view.setTextColor(((BaseActivity) activity).getColor(R.color.colorPrimaryDark));
    }

    public void buyTokens() {
        BaseActivity activity = (BaseActivity) this.activity;
        // When this check passes, a manual quantity dialog is shown; otherwise the store flow runs
        // on a separate controller.
        if (UserTable.getInstance().isNigeriaOrEmpty()) {
            this.showAccountDialog(false);
            InputDialog inputDialog = UiUtils.createInputDialog(activity);
            int height = (int) activity.getResources().getDimension(R.dimen.wrapped_view_height);
            TextView textView = inputDialog.addMessage("", "");
            WrappedInputBox wrappedInputBox = inputDialog.addInputBox("Token Quantity", 1f, height, "", true, "");
            EditText editText = (EditText) wrappedInputBox.getInputBox();
            inputDialog.dialogBuilder.dismissOnTouch = false;
            // The watcher is attached before the text is set, so the prefilled 100000 also passes
            // through it.
            editText.addTextChangedListener(new InputWatcher(editText, wrappedInputBox, textView));
            editText.setText("100000");
            inputDialog.setTitle("Buy Tokens");
            inputDialog.setNegativeButton("Cancel", new CancelListener(this, (byte) 0));
            inputDialog.setPositiveButton("Buy", new BuyListener(this, wrappedInputBox, editText));
            inputDialog.showDialog();
            return;
        }
        this.showAccountDialog(false);
        // Store purchase flow, driven by a fresh controller instance.
        HeicUiController billing = new HeicUiController(0);
        // The billing controller comes from the marker constructor, so every field it reads must
        // be set here: store client, product list, handler and listeners.
        billing.dialog = null;
        billing.submitButton = null;
        new LinkedTreeMap<>();
        billing.activity = activity;
        billing.handler = new Handler(Looper.getMainLooper());
        StoreClient client = new StoreClient(activity);
        billing.corners = client;
        ArrayList productIds = new ArrayList<>();
        billing.tokenList = productIds;
        // Only the single product id tokens_200000 is requested.
        productIds.add("tokens_200000");
        billing.accountState = new PurchaseListener(billing);
        billing.emailLabel = new BillingStateListener(billing);
        billing.actionButton = new BillingSetupListener(billing);
        billing.changeButton = new PurchaseListener(billing);
        billing.retryButton = new BillingStateListener(billing);
        // Posts the billing controller's update with showDialog true after 1 ms, before the setup
        // task is queued.
        billing.resetPending(true, false);
        BillingSetupListener setupListener = new BillingSetupListener(billing);
        client.execute(new ClientTask(client, setupListener, (byte) 4));
    }

    /**
     * width and height go only to applyIcon; the button's own size comes from dimension resources.
     */
    public RoundButton createButton(int width, int height, String title) {
        Context context = (BaseActivity) activity;
        // Get button width from dimensions
        int medium_button_width = (int) context.getResources().getDimension(R.dimen.medium_button_width);
        int button_height = (int) context.getResources().getDimension(R.dimen.button_height);
        RoundButton button = new RoundButton(context);
        // -1 is opaque white.
        button.setTextColor(-1);
        button.setText(title);
        button.setWidth(medium_button_width);
        button.setHeight(button_height);
        UiUtils.applyIcon(button, width, height);
        return button;
    }

    /**
     * Clearing the field lets the next showAccountDialog(true) create a new dialog.
     */
    public void dismissDialog() {
        AppDialog dialog = (BaseDialog) this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * handler must hold a Handler. The follow-up runs 250 ms after any showing dialog is
     * dismissed.
     */
    public void hideDialogDelayed() {
        Dialog dialog = (BaseDialog) this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dismissDialog();
        }
        Handler handler = (Handler) this.handler;
        handler.postDelayed(new QualityChangeRunnable3(this, (byte) 19), 250L);
    }

    public void showDialogDelayed(String text, String header) {
        Dialog dialog = (BaseDialog) this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dismissDialog();
        }

        ((Handler) handler).postDelayed(new SyncCallback(this, header, text, (byte) 3), 250L);
    }

    public void showDialogWithAction(String message, String title, Runnable action) {
        Dialog dialog = (BaseDialog) this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dismissDialog();
        }

        ((Handler) handler).postDelayed(new ProcessRecordImpl1(this, message, title, action, (byte) 2), 250L);
    }

    public void resetPending(boolean showDialog, boolean delayed) {
        // A non-null dialog is dismissed even when hidden, which also clears the reference.
        if (this.dialog != null) {
            this.dismissDialog();
        }
        Handler handler = (Handler) this.handler;
        // Example: delayed true posts after 250 ms, and false after 1 ms.
        int delay = delayed ? 250 : 1;
        handler.postDelayed(new UpdaterImpl2(this, showDialog, (byte) 2), ((long) delay));
    }

    public void verifyEmail() {
        Context context = (BaseActivity) activity;
        UserAccount account = (UserAccount) accountState;
        String verificationId = account.verifyCode;

        // A stored verification id skips straight to code entry; otherwise the dialog asks for the
        // email, prefilled from the account.
        if (verificationId != null && verificationId.length() > 0) {
            this.promptVerificationCode();
            return;
        }
        int height = (int) context.getResources().getDimension(R.dimen.wrapped_view_height);
        InputDialog inputDialog = UiUtils.createInputDialog(context);
        WrappedInputBox wrappedInputBox = inputDialog.addInputBox("Email Address", 1f, height, account.email, true, "");
        inputDialog.setTitle("Account Verification");
        inputDialog.setNegativeButton("Cancel", new CancelListener(this, (byte) 1));

        inputDialog.setPositiveButton("Verify", new VerifyListener(this, wrappedInputBox, (byte) 0));

        this.showAccountDialog(false);
        inputDialog.showDialog();
    }

    /**
     * authKey must be non-null. The second button is VISIBLE (0) only with a verified account,
     * otherwise GONE (8).
     */
    public void updateAccountViews() {
        TextView verifyButton = (RoundButton) this.actionButton;
        UserAccount account = (UserAccount) this.accountState;
        verifyButton.setText(!account.authKey.isEmpty() ? "Change" : "Verify");
        ((RoundButton) changeButton).setVisibility(!account.authKey.isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) emailLabel).setText(ListUtils.format(account.freeTokens));
        ((TextView) handler).setText(ListUtils.format(account.paidTokens));
        ((RoundButton) submitButton).setEnabled(true);
        ((RoundButton) retryButton).setEnabled(true);
    }

    /**
     * Only one account dialog is created while a reference is held. Hiding dismisses it but keeps
     * the reference; only dismissDialog clears it.
     */
    public void showAccountDialog(boolean show) {
        AppDialog dialog = (BaseDialog) this.dialog;
        if (show) {
            if (dialog == null) {
                AlertDialogBuilder builder = new AlertDialogBuilder((Context) activity);
                builder.setView((ScrollView) corners);
                builder.params.cancelable = true;
                BaseDialog shown = builder.show();
                // Cancelling the dialog notifies ProgressCancelListener with this controller.
                shown.setOnCancelListener(new ProgressCancelListener(this, (byte) 2));
                this.dialog = shown;
            }
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void promptVerificationCode() {
        Context context = (BaseActivity) activity;
        InputDialog inputDialog = UiUtils.createInputDialog(context);
        inputDialog.addMessage("A verification code has been sent to your email address. Please provide it below.", "");
        WrappedInputBox wrappedInputBox = inputDialog.addInputBox("Verification Code", 1f,
                (int) context.getResources().getDimension(R.dimen.wrapped_view_height), "", true, "");
        inputDialog.setTitle("Account Verification");
        this.showAccountDialog(false);
        // Uses the VerifyListener variant 1, whereas verifyEmail uses 0.
        inputDialog.setPositiveButton("Verify", new VerifyListener(this, wrappedInputBox, (byte) 1));
        inputDialog.showDialog();
    }

    /**
     * Rewinds path and rebuilds it as a closed outline of bounds. The first pass builds each
     * corner and sets matrices that place the corner and the edge following it. The second pass
     * links each corner's start, the corner and a straight edge to the next corner. Edges that
     * meet a corner go to a separate path that is unioned in at the end. With a listener, it
     * stores shadow operations for every corner and edge. The scratch objects in the fields are
     * reused, so each call overwrites the previous call's state.
     */
    public void buildShapePath(ShapeAppearance shapeModel, float[] cornerSizes, float interpolation, RectF bounds, TaggedHolder listener, Path path) {
        Matrix[] edgeTransforms = (Matrix[]) this.dialog;
        float[] point = (float[]) this.changeButton;
        CornerPath[] cornerPaths = (CornerPath[]) this.corners;
        Matrix[] cornerTransforms = (Matrix[]) this.activity;
        path.rewind();
        Path overlapPath = (Path) this.emailLabel;
        overlapPath.rewind();
        Path boundsPath = (Path) this.handler;
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);
        int next;
        // Position every corner path; each corner is rotated a further 90 degrees.
        for (int index = 0; index < 4; index = next) {
            PointF cornerPoint = (PointF) this.accountState;
            // Explicit cornerSizes, when given, override the model's sizes and must then hold at
            // least four entries.
            CornerSizeProvider cornerSize = cornerSizes == null ? (index != 1 ? (index != 2 ? (index != 3 ? shapeModel.edge0 : shapeModel.edge3) : shapeModel.edge2) : shapeModel.edge1) : new PixelCornerSize(cornerSizes[index]);
            CornerShape corner = index != 1 ? (index != 2 ? (index != 3 ? shapeModel.corner0 : shapeModel.corner3) : shapeModel.corner2) : shapeModel.corner1;
            CornerPath cornerPath = cornerPaths[index];
            corner.buildCornerPath(cornerPath, interpolation, cornerSize.getCornerSize(bounds));
            next = index + 1;
            // Example: index 0 rotates 90 degrees, 1 rotates 180, 2 rotates 270, and 3 rotates 0,
            // because 4 % 4 is 0.
            float angle = ((float) (next % 4 * 90));
            cornerTransforms[index].reset();
            // Index 0 sits top-right, 1 bottom-right, 2 bottom-left and 3 top-left, so the corners
            // run clockwise.
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        cornerPoint.set(bounds.right, bounds.top);
                    }
                    else {
                        cornerPoint.set(bounds.left, bounds.top);
                    }
                }
                else {
                    cornerPoint.set(bounds.left, bounds.bottom);
                }
            }
            else {
                cornerPoint.set(bounds.right, bounds.bottom);
            }

            cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y);
            cornerTransforms[index].preRotate(angle);
            // The following edge begins at this corner's mapped end point.
            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);
            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(point[0], point[1]);
            edgeTransforms[index].preRotate(angle);
        }

        for (int index = 0; index < 4; ++index) {
            CornerPath startCorner = cornerPaths[index];
            startCorner.getClass();
            point[0] = 0.0f;
            // Each corner starts at x 0 and its startY in its own frame. The first corner opens
            // the contour and the others join it with lines.
            point[1] = startCorner.startY;
            cornerTransforms[index].mapPoints(point);
            if (index == 0) {
                path.moveTo(point[0], point[1]);
            }
            else {
                path.lineTo(point[0], point[1]);
            }
            cornerPaths[index].applyToPath(cornerTransforms[index], path);
            if (listener != null) {
                CornerPath cornerPath = cornerPaths[index];
                Matrix matrix = cornerTransforms[index];
                TintHolder2 holder = (TintHolder2) listener.target;
                BitSet shadowFlags = holder.incompatibleShadowFlags;
                // Clears this corner's bit, 0 to 3, in incompatibleShadowFlags; edges use bits 4
                // to 7.
                shadowFlags.set(index, false);
                ShadowOperation[] cornerOps = holder.cornerShadowOps;
                cornerPath.addConnectingShadow(cornerPath.endShadowAngle);
                // The matrix and operation list are copied, so later reuse of the scratch matrix
                // and corner path does not change the stored shadow.
                Matrix transform = new Matrix(matrix);
                ArrayList operations = new ArrayList<>(cornerPath.shadowOperations);
                cornerOps[index] = new PathShadowOperation(operations, transform);
            }

            Path edgePath = (Path) this.submitButton;
            CornerPath edgeShape = (CornerPath) this.actionButton;
            int nextIndex = (index + 1) % 4;
            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);

            float[] nextPoint = (float[]) this.retryButton;
            nextPoint[0] = 0.0f;
            nextPoint[1] = cornerPaths[nextIndex].startY;
            cornerTransforms[nextIndex].mapPoints(nextPoint);
            // Edge length is the gap from this corner's end to the next corner's start, minus
            // 0.001 and clamped at zero: points 3 and 4 apart give 4.999.
            float distance = (float) Math.hypot(((double) (point[0] - nextPoint[0])), ((double) (point[1] - nextPoint[1]))) - 0.001f;
            float edgeLength = Math.max(distance, 0.0f);
            point[0] = cornerPaths[index].endX;
            point[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(point);
            float centerDistance = index == 1 || index == 3 ? Math.abs(bounds.centerX() - point[0]) : Math.abs(bounds.centerY() - point[1]);
            // The edge is a straight line of edgeLength in its own frame, which edgeTransforms
            // then moves into place.
            edgeShape.reset(0.0f, 270.0f, 0.0f);
            (index != 1 ? (index != 2 ? (index != 3 ? shapeModel.innerEdge0 : shapeModel.innerEdge3) : shapeModel.innerEdge2) : shapeModel.innerEdge1).getClass();
            edgeShape.lineTo(edgeLength, 0.0f);
            edgePath.reset();
            edgeShape.applyToPath(edgeTransforms[index], edgePath);
            if (!this.intersectsCorner(edgePath, index) && !this.intersectsCorner(edgePath, nextIndex)) {
                edgeShape.applyToPath(edgeTransforms[index], path);
            }
            else {
                // Edges that overlap a corner are collected separately and merged at the end.
                edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE);
                // The overlap contour begins at the edge's mapped start point.
                point[0] = 0.0f;
                point[1] = edgeShape.startY;
                edgeTransforms[index].mapPoints(point);
                overlapPath.moveTo(point[0], point[1]);
                edgeShape.applyToPath(edgeTransforms[index], overlapPath);
            }

            if (listener != null) {
                Matrix matrix = edgeTransforms[index];
                TintHolder2 holder = (TintHolder2) listener.target;
                holder.incompatibleShadowFlags.set(index + 4, false);
                ShadowOperation[] edgeOps = holder.edgeShadowOps;
                edgeShape.addConnectingShadow(edgeShape.endShadowAngle);
                Matrix transform = new Matrix(matrix);
                ArrayList operations = new ArrayList<>(edgeShape.shadowOperations);
                edgeOps[index] = new PathShadowOperation(operations, transform);
            }
        }

        path.close();
        overlapPath.close();
        // The union runs only if at least one overlapping edge was collected.
        if (!overlapPath.isEmpty()) {
            path.op(overlapPath, Path.Op.UNION);
        }
    }

    /**
     * Draws the corner at index, with its matrix, into the tokenList scratch path. It then
     * intersects edgePath with that path in place and reports whether the bounds of the
     * intersection are non-empty. The caller's edgePath holds the intersection afterwards.
     */
    public boolean intersectsCorner(Path edgePath, int index) {
        Path cornerPath = (Path) this.tokenList;
        cornerPath.reset();
        ((CornerPath[]) this.corners)[index].applyToPath(((Matrix[]) this.activity)[index], cornerPath);
        RectF rect = new RectF();
        edgePath.computeBounds(rect, true);
        cornerPath.computeBounds(rect, true);
        edgePath.op(cornerPath, Path.Op.INTERSECT);
        edgePath.computeBounds(rect, true);
        return !rect.isEmpty() || rect.width() > 1f && rect.height() > 1f;
    }

    public void consumeTokens() {
        // Needs submitButton to hold an ArrayList. An empty list returns without effect.
        synchronized ((ArrayList) submitButton) {
            Iterator iterator = ((ArrayList) submitButton).iterator();
            // Any queued element is rejected: null raises NullPointerException, anything else ClassCastException.
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    // Creates an instance with no fields set.
    public HeicUiController(int marker) {}
}
