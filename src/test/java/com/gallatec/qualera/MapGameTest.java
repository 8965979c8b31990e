package com.gallatec.qualera;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppSettings;
import unnamed.GameMapFragment;
import unnamed.QuestionBuilder;
import unnamed.SvgElement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J25: the map game asks for a region, and a tap on the right one is counted as answered. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapGameTest {

    static GameMapFragment play(String mode) {
        AppSettings.loadConfig();
        Intent intent = new Intent().putExtra("location_index", 0).putExtra("Mode", mode);
        GameMapActivity activity = Robolectric.buildActivity(GameMapActivity.class, intent).setup().get();
        GameMapFragment game = activity.mapFragment;
        for (int i = 0; i < 100 && game.mapView == null; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        for (int i = 0; i < 100 && (game.game == null || game.game.questionBuilder == null); i++) {
            LauncherTest.idle(100);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        LauncherTest.idle(1500);
        return game;
    }

    /** Taps the map where the element with this id lies, as a finger would. */
    static void tap(SVGView map, String id) {
        // The test lays the screen out by hand after the map's first fit ran on an unsized view;
        // drop that fit so the map shows whole, as the user's own pan and zoom would.
        map.userMatrix.reset();
        for (int y = 2; y < map.getHeight(); y += 6) {
            for (int x = 2; x < map.getWidth(); x += 6) {
                SvgElement found = map.findElementAt(x, y);
                if (found != null && id.equalsIgnoreCase(found.attributes.id)) {
                    long now = SystemClock.uptimeMillis();
                    map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    LauncherTest.idle(1000);
                    return;
                }
            }
        }
        throw new AssertionError("no region " + id + " on the map");
    }

    @Test
    public void tappingTheAskedCountryAnswersTheQuestion() {
        GameMapFragment game = play("Country");
        QuestionBuilder question = game.game.questionBuilder;
        assertNotNull(question);
        ArrayList asked = new ArrayList(question.selected);
        assertEquals(1, asked.size());
        assertTrue(question.questionText, question.questionText.toUpperCase().contains((String) asked.get(0)));
        assertFalse(game.game.answered);
        tap(game.mapView, (String) asked.get(0));
        assertTrue(game.game.answered);
        assertTrue(question.isAnswered());
        assertFalse(game.game.finished);
    }

    @Test
    public void wrongCountryEndsTheGame() {
        GameMapFragment game = play("Capital");
        QuestionBuilder question = game.game.questionBuilder;
        assertTrue(question.questionText, question.questionText.contains("CAPITAL") || question.questionText.toUpperCase().contains("CAPITAL"));
        String other = question.selected.contains("KENYA") ? "Ghana" : "Kenya";
        tap(game.mapView, other);
        assertTrue(game.game.answered);
        assertFalse(question.isAnswered());
        assertTrue(game.game.finished);
    }
}
