/*
 * Robolectric tests of BookmarkActivity over bookmark_table. Three saved rows are listed, narrowed
 * to one subject by the spinner and opened into a page dialog; an empty table shows the
 * no-bookmark note. bookmark() builds the rows, and rows() reads the texts of the list's laid-out
 * rows.
 */
package com.gallatec.qualera;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.BookmarkTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Bookmarks: the rows a practice saved in bookmark_table are listed, narrowed by subject and
 * opened. (Bookmarking itself happens in a practice, which needs an exam config.)
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * questionID joins subject, season and number with '/'. entryDate is in seconds, and hash is
     * computed last, once the other fields are set.
     */
    static BookmarkTable bookmark(String content, String subject, String season, String no) {
        BookmarkTable row = new BookmarkTable();
        row.contentName = content;
        row.examType = "Objective";
        row.subject = subject;
        row.season = season;
        row.questionID = subject + "/" + season + "/" + no;
        row.questionNo = no;
        row.entryDate = System.currentTimeMillis() / 1000;
        row.hash = row.computeHash();
        return row;
    }

    /**
     * Lays the list out at 1080 x 1920 so the RecyclerView creates its child views, then reads
     * text1 of each. Only rows that fit are counted, so the expected counts depend on the list
     * being short.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    @Test
    public void bookmarksAreListedByFilterAndOpened() {
        AppSettings.loadConfig();
        BookmarkDao_Impl dao = (BookmarkDao_Impl) AppDB.getInstance().bookmarkDao();
        // Emptied first, so only these three rows are listed.
        dao.deleteAll();
        ArrayList<BookmarkTable> saved = new ArrayList<>();
        saved.add(bookmark("Retired Exam", "Physics", "2019", "4"));
        saved.add(bookmark("Retired Exam", "Biology", "2020", "7"));
        saved.add(bookmark("Retired Exam", "Physics", "2021", "12"));
        dao.insertAll(saved);

        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        LauncherTest.idle(1000);
        assertEquals(3, rows(screen.bookmarkList).size());
        assertEquals("All Subjects", screen.subjectSpinner.getSelectedItem());

        // Choosing a subject keeps only its bookmarks.
        screen.subjectSpinner.setSelection(screen.subjects.indexOf("Physics"));
        LauncherTest.idle(500);
        List<String> shown = rows(screen.bookmarkList);
        assertEquals(2, shown.size());
        // Rows read subject > season > question number, and the Biology row is gone.
        assertTrue(shown.toString(), shown.contains("Physics > 2019 > 4") && shown.contains("Physics > 2021 > 12"));

        // Opening one builds its page from its exam; this exam is no longer in the app.
        screen.bookmarkList.getChildAt(0).performClick();
        // The page appears only after background work, so this polls up to 100 times, sleeping and
        // idling, until a dialog shows. Its exam, "Retired Exam", is not one of the app's exams,
        // so the page says the question is no longer available.
        Dialog page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
            LauncherTest.idle(50);
            page = ShadowDialog.getLatestDialog();
        }
        assertNotNull(page);
        assertTrue(StartUpTest.texts(page.getWindow().getDecorView()).contains("This question is no longer available."));
    }

    @Test
    public void withNoBookmarksTheScreenSaysSo() {
        AppSettings.loadConfig();
        ((BookmarkDao_Impl) AppDB.getInstance().bookmarkDao()).deleteAll();
        BookmarkActivity screen = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        LauncherTest.idle(1000);
        // With the table empty, no rows are laid out and the empty view shows the no_bookmark
        // string.
        assertEquals(0, rows(screen.bookmarkList).size());
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(screen.getString(R.string.no_bookmark), screen.emptyView.getText().toString());
    }
}
