/*
 * Opens the start screen, taps the Virtual Labs tile and checks the labs grid holds one card
 * titled Physics Lab. That card is tapped twice: first with nothing installed, expecting a view
 * intent for the lab's store page, then after the shadow package manager gets a launcher activity
 * for the lab's package, expecting that activity. Intents already started are drained before the
 * first tap, so each read sees only what a tap produced.
 */
package com.gallatec.qualera;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Virtual Labs tile shows the labs grid, each card with its lab's title; a lab opens its app, or its store page when it is not installed. */
@RunWith(RobolectricTestRunner.class)
public class VirtualLabsTest {
    /**
     * The one lab's package, used both in the store URI and for the launcher activity registered
     * later.
     */
    static final String LAB = "com.mavinhub.physicslab";

    @Test
    public void tappingALabOpensItsStorePageOrTheInstalledLab() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LauncherTest.idle(2000);
        assertEquals("UTME", AppSettings.productShortName);
        View tile = LauncherTest.findByText(start.getWindow().getDecorView(), start.getString(R.string.virtual_labs));
        assertNotNull("no Virtual Labs tile", tile);
        LauncherTest.clickTile(tile);
        RecyclerView grid = CareerTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        assertNotNull("no labs grid", grid);
        // Measuring and laying out the grid makes the RecyclerView create its card views; without
        // it getChildAt(0) would be null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertNotNull("the lab's card shows no title", LauncherTest.findByText(grid.getChildAt(0), "Physics Lab"));
        // Each getNextStartedActivity call takes one queued intent, so looping until null empties
        // the queue.
        while (shadowOf(start).getNextStartedActivity() != null) { }

        grid.getChildAt(0).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertNotNull("the lab opened nothing", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + LAB, store.getDataString());

        ShadowPackageManager packages = shadowOf(start.getPackageManager());
        ComponentName labScreen = new ComponentName(LAB, LAB + ".MainActivity");
        // A MAIN/LAUNCHER filter makes the package look installed and launchable, so the same tap
        // is expected to start that activity instead of the store page.
        packages.addActivityIfNotPresent(labScreen);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(labScreen, launcher);
        grid.getChildAt(0).performClick();
        Intent lab = shadowOf(start).getNextStartedActivity();
        assertNotNull(lab);
        assertEquals(labScreen, lab.getComponent());
    }
}
