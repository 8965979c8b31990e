/*
 * Shows one literature book chapter by chapter. onCreate decrypts and parses the same asset as the
 * book list into a TaggedWrapper. It looks up the book named by the "name" extra and lists that
 * book's keys in the chapter spinner. A SelectionHandler with code 8 handles the spinner. The
 * menu's edit item opens a dialog of all book names. A BookSelectListener bound to this activity
 * receives the choice made there.
 */
package com.gallatec.qualera;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppSettings;
import unnamed.UiUtils;
import unnamed.ListUtils;
import unnamed.CacheCrypto;
import unnamed.TaggedWrapper;
import unnamed.AlertDialogBuilder;
import unnamed.NavigableActivity;
import unnamed.AssetReader2;
import unnamed.SelectionHandler;
import unnamed.BookSelectListener;

public class LiteratureContentActivity extends NavigableActivity {
	public TextView contentText;
	public Spinner chapterSpinner;

	public TaggedWrapper bookStore;
	public Map chapterMap;
	public String bookName;

	/**
	 * Starts chapterMap empty so it is never null before onCreate replaces it.
	 */
	public LiteratureContentActivity() {
		chapterMap = new LinkedHashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_literature_content);
		contentText = (TextView) findViewById(R.id.contentView);
		chapterSpinner = (Spinner) findViewById(R.id.chapters);
		Intent intent = getIntent();

		LinkedHashMap<String, LinkedHashMap<String, String>> tmp = new LinkedHashMap<>();
		// The wrapper's target begins as an empty map. A failed decrypt or parse leaves it that
		// way.
		bookStore = new TaggedWrapper((byte) 28);
		bookStore.target = tmp;
		String cryptedGlossary = AssetReader2.readAsset(AppController.getInstance().getApplicationContext(), "app/lit.txt");
		try {
			String jsonGlossary = CacheCrypto.decrypt(cryptedGlossary, "<LITERATURE_KEY>", "<LITERATURE_KEY>");
			bookStore.target = (LinkedHashMap) AppSettings.gson.fromJson(jsonGlossary, tmp.getClass());
		}
		catch (Exception e) {
            // an unreadable asset leaves the store empty
		}

		bookName = intent.getStringExtra("name");
		// The map returned for bookName becomes chapterMap, and its keys are the chapter names.
		chapterMap = bookStore.getMapIgnoreCase(bookName);
		// Converts the key set to a list so the adapter positions follow the map's order.
		ArrayList<String> chapterNames = ListUtils.toList(chapterMap.keySet());
		ArrayAdapter<String> sadapter = UiUtils.createSpinnerAdapter(this, chapterNames, true);
		chapterSpinner.setAdapter(sadapter);
		// The listener is attached after the adapter, and both refer to the same chapter list.
		chapterSpinner.setOnItemSelectedListener(new SelectionHandler(this, (byte)8));
		// The toolbar shows the requested book name as it came in the intent.
		setupToolbar(bookName);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.literature_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.editMenu) {
			AlertDialogBuilder builder = new AlertDialogBuilder(this);
			// keysArray() lists every book in the store. The chosen index goes to the
			// BookSelectListener with code 7.
			builder.setItems(bookStore.keysArray(), new BookSelectListener(this, (byte)7));
			builder.setTitle(R.string.select_book);
			// A null listener means Cancel only closes the dialog.
			builder.setNegativeButton("Cancel", null);
			builder.show();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final String getScreenName() {
		return "literature_content";
	}
}
