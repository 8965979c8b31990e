/*
 * Draws the page at currentIndex as centred text with a counter above it. A tap only reports a
 * direction through onTurn. The view itself only reads currentIndex, so whoever holds it sets
 * currentIndex and redraws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Shows one of its pages (texts) at a time, centred. A tap on the right half asks onTurn to go
 * forward (+1), on the left half back (-1); onPageChanged hears of each turn made.
 */
public class PagerView extends View {
    public final ArrayList pages = new ArrayList();
    public int currentIndex;
    public Consumer onPageChanged;
    public Consumer onTurn;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public PagerView(Context context) {
        super(context);
        // Converting 20 sp to pixels makes the text follow the user's font size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setColor(Color.DKGRAY);
    }

    public final int getCurrentPageIndex() {
        return currentIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the width is 0, and there would be no width to wrap the text to.
        if (pages.isEmpty() || getWidth() == 0) {
            return;
        }
        // A twelfth of the width is padding on each side: at width 720 the pad is 60 and the text
        // is 600 wide.
        int pad = getWidth() / 12;
        int width = getWidth() - 2 * pad;
        // The counter starts at 1: index 0 of 5 pages shows "1/5", a blank line, then the page.
        // currentIndex must be within pages.
        String text = (currentIndex + 1) + "/" + pages.size() + "\n\n" + pages.get(currentIndex);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        // The text is centred vertically. Text taller than the view starts at the top and runs off
        // the bottom.
        canvas.translate(pad, Math.max(0, (getHeight() - layout.getHeight()) / 2f));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP counts, so one tap gives one turn. A tap exactly on the middle counts as
        // back.
        if (event.getAction() == MotionEvent.ACTION_UP && onTurn != null) {
            onTurn.accept(event.getX() > getWidth() / 2f ? 1 : -1);
            performClick();
        }
        // Returning true keeps this view receiving the gesture's later events, including the
        // ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
