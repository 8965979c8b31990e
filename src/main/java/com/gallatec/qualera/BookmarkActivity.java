/*
 * Lists the bookmarks and shows one question in a dialog. loadBookmarks narrows the full list by
 * the subject spinner and a text filter, and displayBookmarks hands the result to the adapter and
 * switches the empty message. A tapped row goes through RowClick to showBookmark, which builds the
 * page in the background with ResultSupplier2 and passes the HTML string to PageViewer. The menu's
 * delete-all asks for confirmation first and is refused with a Snackbar when nothing is
 * bookmarked.
 */
package com.gallatec.qualera;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;
import com.google.android.material.snackbar.Snackbar;
import com.qualera.db.AppDB;
import com.qualera.db.BookmarkDao_Impl;
import com.qualera.db.BookmarkTable;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.AlertDialogBuilder;
import unnamed.AsyncRunner;
import unnamed.DeleteAllListener;
import unnamed.NavigableActivity;
import unnamed.ResultSupplier2;
import unnamed.SelectionHandler;
import unnamed.TaskRouter;

/**
 * The bookmarked questions, filtered by subject. The list follows bookmark_table (TaskRouter 0
 * fills bookmarks and the subject spinner); a row shows its question with the answer.
 */
public class BookmarkActivity extends NavigableActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * The full, unfiltered bookmark list. loadBookmarks filters it, and the delete-all item checks
     * its size.
     */
    public List bookmarks = new ArrayList();
    public List subjects = new ArrayList();
    public String bookmarkFilter = "";
    public Spinner subjectSpinner;
    public RecyclerView bookmarkList;
    public TextView emptyView;
    /**
     * Created with the activity itself. displayBookmarks replaces its items list as a whole.
     */
    public final BookmarkAdapter adapter = new BookmarkAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        setupToolbar(getString(R.string.bookmark_name));
        subjectSpinner = findViewById(R.id.subject_spinner);
        emptyView = findViewById(R.id.empty_message_text);
        bookmarkList = findViewById(R.id.recyclerView);
        bookmarkList.setLayoutManager(new LinearLayoutManager(this));
        bookmarkList.setAdapter(adapter);
        subjectSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte) 1));
        ((BookmarkDao_Impl) AppDB.getInstance().bookmarkDao()).observeAll().observe(this, new TaskRouter(this, (byte) 0));
    }

    @Override
    public final String getScreenName() {
        return "bookmark";
    }

    /**
     * Shows the bookmarks of the chosen subject whose subject, season or number contains filter.
     */
    public final void loadBookmarks(String filter) {
        // Spinner position 0 and no selection both mean no subject filter. For example, position 0
        // gives "", so every bookmark passes the subject check below.
        Object selected = subjectSpinner.getSelectedItem();
        String subject = selected == null || subjectSpinner.getSelectedItemPosition() == 0 ? "" : selected.toString();
        // A null filter acts like an empty one. Lowercasing both this text and the label makes the
        // match case-insensitive, so "phy" matches "Physics 2019 12".
        String text = filter == null ? "" : filter.toLowerCase();
        ArrayList shown = new ArrayList();
        for (BookmarkTable bookmark : (List<BookmarkTable>) bookmarks) {
            // The subject must match exactly, case included, because equals is used.
            if (subject.length() > 0 && !subject.equals(bookmark.subject)) {
                continue;
            }
            // Subject, season and number are joined with spaces, so a filter that runs across them
            // also matches. For example, "physics 2019" matches the label "physics 2019 12".
            String label = (bookmark.subject + " " + bookmark.season + " " + bookmark.questionNo).toLowerCase();
            if (text.length() > 0 && !label.contains(text)) {
                continue;
            }
            shown.add(bookmark);
        }
        displayBookmarks(shown);
    }

    public final void displayBookmarks(List list) {
        // The adapter keeps this list reference rather than a copy. notifyDataSetChanged then
        // redraws every row, because no finer change is reported.
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // The empty message is shown only when no bookmark passed the filters.
        if (list.size() > 0) {
            emptyView.setText("");
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setText(getString(R.string.no_bookmark));
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bookmarked question's page in the background and shows it.
     */
    public final void showBookmark(BookmarkTable bookmark) {
        // ResultSupplier2 produces the page off the calling thread, and PageViewer receives its
        // result.
        AsyncRunner.runAsync(new ResultSupplier2(bookmark, (byte) 0), new PageViewer(this, bookmark));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.result_bookmark_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.deleteAllMenu) {
            // When there are no bookmarks, the dialog is skipped and a Snackbar is shown instead;
            // duration 0 is Snackbar.LENGTH_LONG.
            if (bookmarks.size() == 0) {
                Snackbar.make(bookmarkList, getString(R.string.no_bookmark), 0).show();
            } else {
                AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
                alertBuilder.setTitle(R.string.delete_all);
                alertBuilder.setMessage(R.string.all_bookmark_will_be_deleted);
                // Deletion is started only from the positive button, through DeleteAllListener.
                // The cancel button is given no listener.
                alertBuilder.setPositiveButton(R.string.delete_name, new DeleteAllListener((byte) 7));
                alertBuilder.setNegativeButton(R.string.cancel, null);
                alertBuilder.show();
            }
        }
        // Super's result is returned for every item, including the delete item handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per bookmark: "subject > season > number", and the exam it came from.
     */
    public static final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final BookmarkActivity activity;
        public List items = new ArrayList();

        BookmarkAdapter(BookmarkActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_2 supplies the text1 and text2 views filled in onBindViewHolder.
            // attachToRoot is false because RecyclerView attaches rows itself.
            View row = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used as the
            // holder.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookmarkTable bookmark = (BookmarkTable) items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(bookmark.subject + " > " + bookmark.season + " > " + bookmark.questionNo);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(bookmark.contentName + " (" + bookmark.examType + ")");
            // A new listener is set on each bind, so a recycled row opens the bookmark now bound
            // to it, not an earlier one.
            holder.itemView.setOnClickListener(new RowClick(activity, bookmark));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class RowClick implements View.OnClickListener {
        private final BookmarkActivity activity;
        private final BookmarkTable bookmark;

        RowClick(BookmarkActivity activity, BookmarkTable bookmark) {
            this.activity = activity;
            this.bookmark = bookmark;
        }

        @Override
        public void onClick(View v) {
            activity.showBookmark(bookmark);
        }
    }

    /**
     * Shows a bookmark's page in a dialog; an empty page means its topic is gone.
     */
    private static final class PageViewer implements Consumer<Object> {
        private final BookmarkActivity activity;
        private final BookmarkTable bookmark;

        PageViewer(BookmarkActivity activity, BookmarkTable bookmark) {
            this.activity = activity;
            this.bookmark = bookmark;
        }

        @Override
        public void accept(Object page) {
            // The background result arrives as Object and is cast to String. Null and empty are
            // both treated as a missing page.
            String html = (String) page;
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setTitle(bookmark.subject);
            if (html == null || html.length() == 0) {
                builder.setMessage("This question is no longer available.");
            } else {
                WebView webView = new WebView(activity);
                webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
                builder.setView(webView);
            }
            builder.setNegativeButton(R.string.close, null);
            builder.show();
        }
    }
}
