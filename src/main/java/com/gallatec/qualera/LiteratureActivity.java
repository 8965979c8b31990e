/*
 * Lists the literature books on a vertical RecyclerView. An encrypted asset is read, decrypted and
 * parsed with Gson into a map from book names to maps of string pairs. The book entries are handed
 * in order to a GuideAdapter. If reading, decrypting or parsing fails, the store stays empty and
 * the list shows no books.
 */
package com.gallatec.qualera;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import unnamed.AppSettings;
import unnamed.CacheCrypto;
import unnamed.GuideAdapter;
import unnamed.NavigableActivity;
import unnamed.AssetReader2;

public class LiteratureActivity extends NavigableActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_literature);
        // Replaces the [ExamName] placeholder with the configured exam name.
        String title = AppSettings.replacePlaceholders("[ExamName] Literature Books");
		setupToolbar(title);
		RecyclerView containerView = (RecyclerView) findViewById(R.id.recyclerView);
		// Orientation 1 is LinearLayoutManager.VERTICAL. false keeps the normal order.
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
		containerView.setLayoutManager(layoutManager);
				
		LinkedHashMap<String, LinkedHashMap<String, String>> bookStore = new LinkedHashMap<>();
        // Uses the application context, so the read is not tied to this activity.
        String cryptedGlossary = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), "app/lit.txt");

        try {
            String jsonGlossary = CacheCrypto.decrypt(cryptedGlossary, "<LITERATURE_KEY>", "<LITERATURE_KEY>");
            // Gson gets the raw LinkedHashMap class. On success it replaces the empty store made
            // above.
            bookStore = AppSettings.gson.fromJson(jsonGlossary, bookStore.getClass());
        }
        catch (Exception e) {
            // an unreadable asset leaves the book list empty
        }

		//adapt store to fit new GuideAdapter
		List<Entry<String, LinkedHashMap<String, String>>> bookList = new ArrayList<>();
		// Entries keep the store's insertion order, so books appear in file order.
		Iterator<Entry<String, LinkedHashMap<String, String>>> itr = bookStore.entrySet().iterator();
		while (itr.hasNext()) {
			Entry<String, LinkedHashMap<String, String>> tempEntry = itr.next();
			bookList.add(tempEntry);
		}
		// Code 0 selects how this GuideAdapter shows the book entries.
		GuideAdapter adapter = new GuideAdapter((byte) 0);
		adapter.items = new ArrayList<>();
        adapter.items = bookList;
		containerView.setAdapter(adapter);
	}

	@Override
	public final String getScreenName() {
		return "literature";
	}
}
