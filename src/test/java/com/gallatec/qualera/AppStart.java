/*
 * Runs the app rather than checking it. It starts the local API and live-chat servers and opens
 * SplashActivity, or the activity named by the start.activity property with string extras from
 * start.extras. It then follows up to five activities the app starts, prints the visible texts of
 * the last one and saves a 1080 x 1920 PNG of it. Each opened activity is given time to settle
 * before the next intent is read.
 */
package com.gallatec.qualera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: runs the app under Robolectric as Android would, from its launcher (or a
 * named activity with extras), follows the activities it starts, prints the last screen's texts and
 * writes it to target/screen.png. It first starts the stand-in servers of stubs/server on this machine.
 * Not one of the tests: build/start.sh runs it by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // An IOException here, such as a port already in use, is reported, and the run goes on
        // with the servers already listening.
        try {
            qualera.server.ApiServer.start(qualera.server.ApiServer.DEFAULT_PORT);
            qualera.server.LiveChatServer.start(qualera.server.LiveChatServer.DEFAULT_PORT);
        } catch (java.io.IOException e) {
            System.out.println("Stand-in servers not started here (" + e.getMessage() + "); using the ones running");
        }
        String name = System.getProperty("start.activity", "");
        String extras = System.getProperty("start.extras", "");
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(),
                "com.gallatec.qualera." + (name.isEmpty() ? "SplashActivity" : name));
        // start.extras is a comma list of key=value. A pair needs a non-empty key, and its value
        // is everything after the first '=', so 'a=b=c' puts 'b=c' under 'a'. An empty property
        // yields one empty pair, which is skipped.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (!name.isEmpty()) unnamed.AppSettings.loadConfig(); // as the launcher's start-up does
        Activity activity = open(intent);
        // Each started intent is taken from the current activity's shadow and opened in turn, at
        // most five times. An intent without a component names no activity class, so it ends the
        // chain at the current screen.
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = open(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view is given an explicit size and layout, so drawing into the bitmap has
        // something to paint.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
        qualera.server.ApiServer.stop();
        qualera.server.LiveChatServer.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class is resolved by name from the intent's component, so only explicit intents
        // reach here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the app's background work finish and its posts to the main thread run. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 500 ms of main-looper time, each followed by a 50 ms real sleep, so
        // background threads can finish and post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    /**
     * Walks the tree depth first. An invisible view hides its whole subtree, and only non-blank
     * text is printed, trimmed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
