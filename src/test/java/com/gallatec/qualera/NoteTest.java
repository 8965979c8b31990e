package com.gallatec.qualera;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gallatec.ncee.R;
import com.zenvotro.nicev.DrawInputView;

import java.net.URLDecoder;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;
import unnamed.Expression;
import unnamed.InputBinding;
import unnamed.TaskDispatcher2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The science note. Its recogniser's models are not shipped and the licence stays in force, so the
 * note shows its notice and draws without recognising; the expression the recogniser hands over is parsed
 * and solved by the note's own maths path. */
@RunWith(RobolectricTestRunner.class)
public class NoteTest {

    static NoteActivity openNote() {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        View root = note.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        LauncherTest.idle(500);
        return note;
    }

    static DrawInputView pad(NoteActivity note, int index) {
        return (DrawInputView) note.inputView.drawViews.get(index);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Draws one stroke across the pad, as a finger would. */
    static void draw(View pad) {
        touch(pad, MotionEvent.ACTION_DOWN, 200, 60);
        for (int x = 210; x <= 400; x += 10) {
            touch(pad, MotionEvent.ACTION_MOVE, x, 60 + (x % 40));
            LauncherTest.idle(15);
        }
        // A stroke lifted within 200 ms of the wall clock counts as a tap, which undoes it.
        try { Thread.sleep(250); } catch (InterruptedException e) { throw new RuntimeException(e); }
        touch(pad, MotionEvent.ACTION_UP, 400, 80);
        LauncherTest.idle(1500);
    }

    /** Hands the pad's recognised LaTeX on as the recogniser's result reaches the note. */
    static InputBinding recognised(NoteActivity note, int index, String latex) {
        InputBinding binding = (InputBinding) note.drawController.inputs.get(index);
        new TaskDispatcher2(note.drawController, binding, (byte) 4).accept(latex);
        LauncherTest.idle(200);
        return binding;
    }

    @Test
    public void recognisedExpressionIsParsedSolvedAndSentToThePage() throws Exception {
        NoteActivity note = openNote();
        // What the recogniser reads from "sin 30^0 + 1/2 x 3" written on the first pad: the note turns
        // the zero power after a trig function into degrees, and the parser solves the LaTeX line.
        InputBinding binding = recognised(note, 0, "\\sin(30^{0})+\\frac{1}{2}\\times3");
        assertEquals("\\sin(30\u00b0)+\\frac{1}{2}\\times3", binding.text);
        assertFalse(binding.store.failed);
        assertEquals(2.0, binding.store.value, 1e-9);
        String js = shadowOf(note.webView).getLastEvaluatedJavascript();
        assertEquals("LoadAll('[\"\\\\sin(30\u00b0)+\\\\frac{1}{2}\\\\times3\"]', -1);", URLDecoder.decode(js, "UTF-8"));
    }

    @Test
    public void sumOverItsIndexEvaluates() {
        // The "=" inside the sum's subscript is no relation sign, and its index is no free variable.
        InputBinding binding = recognised(openNote(), 0, "\\sum_{i=1}^{4}i");
        assertFalse(binding.store.failed);
        assertEquals(10.0, binding.store.value, 1e-9);
        // A constant body is added once per index; a divided sum is its reciprocal.
        NoteActivity note = openNote();
        assertEquals(8.0, recognised(note, 0, "\\sum_{i=1}^{4}2").store.value, 1e-9);
        assertEquals(0.125, recognised(note, 0, "1/\\sum_{i=1}^{4}2").store.value, 1e-9);
    }

    @Test
    public void absoluteValueAndStepFunctionsDifferentiate() {
        HashMap<String, Double> at = new HashMap<>();
        at.put("x", -2.0);
        // d|x| is the sign of x; floor, ceil and round are flat between their steps.
        assertEquals(-1.0, new Expression("\\abs{x}").derivative("x").evaluate(at), 1e-9);
        assertEquals(-12.0, new Expression("\\abs{x^3}").derivative("x").evaluate(at), 1e-9);
        for (String step : new String[]{"\\floor{x^2}", "\\ceil{x^2}", "\\round{x^2}"}) {
            assertEquals(step, 0.0, new Expression(step).derivative("x").evaluate(at), 1e-9);
        }
    }

    @Test
    public void withoutActivationTheNoteShowsItsNoticeAndDrawingStartsNoRecognition() {
        NoteActivity note = openNote();
        String page = shadowOf(note.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("You have not activated this product. The core features have been disabled."));
        assertFalse(note.drawController.initialized);
        draw(pad(note, 0));
        assertTrue(pad(note, 0).hasStrokes());
        String js = shadowOf(note.webView).getLastEvaluatedJavascript();
        assertFalse(js, js.startsWith("LoadAll"));
        assertEquals("", ((InputBinding) note.drawController.inputs.get(0)).text);
    }
}
