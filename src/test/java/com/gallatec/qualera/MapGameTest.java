package com.gallatec.qualera;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qualera.db.ScoreTable;
import com.zenvotro.svggraphics.SVGView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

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
import static org.junit.Assert.assertTrue;

/** The map game asks for a region, a tap on the right one is counted as answered and Next asks the
 * next; a wrong one ends the game, and Restart starts a round that takes taps. */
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

    /**
     * Taps the map where the element with this id lies, as a finger would, until done holds. A
     * release counts as a tap only within 250 ms of wall-clock time after the press, which a busy
     * machine can let pass, and taps are taken only once the map's zoom animation has ended; an
     * uncounted tap changes nothing, so it is made again.
     */
    static void tap(SVGView map, String id, BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            tapOnce(map, id);
            LauncherTest.idle(200);
        }
    }

    static void tapOnce(SVGView map, String id) {
        // The test lays the screen out by hand after the map's first fit ran on an unsized view;
        // drop that fit (and a zoom animation's) so the map shows whole, as the user's own pan and
        // zoom would.
        map.userMatrix.reset();
        for (int y = 2; y < map.getHeight(); y += 6) {
            for (int x = 2; x < map.getWidth(); x += 6) {
                SvgElement found = map.findElementAt(x, y);
                if (found != null && id.equalsIgnoreCase(found.attributes.id)) {
                    long now = SystemClock.uptimeMillis();
                    map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                    return;
                }
            }
        }
        throw new AssertionError("no region " + id + " on the map");
    }

    @Test
    public void eachRightAnswerAsksANewQuestionAndTheLastStoresTheScore() throws Exception {
        GameMapFragment game = play("Country");
        QuestionBuilder question = game.game.questionBuilder;
        int total = question.groups.size();
        ArrayList asked = new ArrayList();
        for (int level = 1; level <= total; level++) {
            assertEquals(1, question.selected.size());
            String region = (String) question.selected.get(0);
            assertTrue(question.questionText, question.questionText.toUpperCase().contains(region));
            assertFalse(region, asked.contains(region));
            asked.add(region);
            assertFalse(game.game.finished);
            tap(game.mapView, region, () -> game.game.finished);
            assertTrue(question.isAnswered());
            assertTrue(game.game.finished);
            if (level < total) {
                assertEquals("Next", game.nextButton.getText());
                game.nextButton.performClick();
                for (int i = 0; i < 50 && game.game.finished; i++) LauncherTest.idle(100);
            }
        }
        assertEquals("Restart", game.nextButton.getText());
        for (int i = 0; i < 100 && ScoreTable.getOrCreate("Map Game", game.game.title).score != total; i++) Thread.sleep(50);
        assertEquals(total, ScoreTable.getOrCreate("Map Game", game.game.title).score, 0.0);
    }

    @Test
    public void wrongCountryEndsTheGameAndRestartTakesTaps() {
        GameMapFragment game = play("Capital");
        QuestionBuilder question = game.game.questionBuilder;
        assertTrue(question.questionText, question.questionText.contains("CAPITAL") || question.questionText.toUpperCase().contains("CAPITAL"));
        String other = question.selected.contains("KENYA") ? "Ghana" : "Kenya";
        tap(game.mapView, other, () -> game.game.finished);
        assertFalse(question.isAnswered());
        assertTrue(game.game.finished);
        assertEquals("Restart", game.nextButton.getText());
        game.nextButton.performClick();
        for (int i = 0; i < 50 && game.game.finished; i++) LauncherTest.idle(100);
        tap(game.mapView, (String) question.selected.get(0), question::isAnswered);
        assertTrue(question.isAnswered());
    }
}
