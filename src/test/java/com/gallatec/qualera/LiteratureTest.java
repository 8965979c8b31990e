/*
 * Opens LiteratureActivity without activation, taps a listed book and checks the intent it starts,
 * including the book's name extra. It then builds LiteratureContentActivity from that intent and
 * checks that its content view shows the first chapter's summary text.
 */
package com.gallatec.qualera;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A book picked from the literature list opens with its first chapter's summary shown. */
@RunWith(RobolectricTestRunner.class)
public class LiteratureTest {

    @Test
    public void clickingABookShowsItsFirstChapter() {
        AppSettings.loadConfig();
        AppSettings.activated = false;
        LiteratureActivity list = Robolectric.buildActivity(LiteratureActivity.class).setup().get();
        RecyclerView books = list.findViewById(R.id.recyclerView);
        // A RecyclerView creates item views only after it is measured and laid out. Here it is
        // measured with unspecified sizes, then given a 1000 by 2000 area so enough items are
        // bound to include the book.
        books.measure(0, 0);
        books.layout(0, 0, 1000, 2000);
        View title = LauncherTest.findByText(books, "Things Fall Apart");
        assertNotNull("book not listed", title);
        // The item's tap is caught by its upper_layer overlay, which covers the title.
        ((View) title.getParent()).findViewById(R.id.upper_layer).performClick();
        LauncherTest.idle(500);

        // The next started intent must target LiteratureContentActivity and carry the book's name.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("no screen opened", next);
        assertEquals(LiteratureContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Things Fall Apart", next.getStringExtra("name"));

        // Building the content screen from that intent is what lets it load the named book.
        LiteratureContentActivity content = Robolectric.buildActivity(LiteratureContentActivity.class, next).setup().get();
        LauncherTest.idle(500);
        TextView text = content.findViewById(R.id.contentView);
        assertEquals("Okonkwo is well known throughout the nine villages for his strength and his wrestling.",
                text.getText().toString());
        assertFalse(AppSettings.activated);
    }
}
