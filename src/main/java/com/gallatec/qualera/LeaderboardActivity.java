/*
 * Shows ranked leaderboard entries, filtered by a category and a subject. The category table is
 * built once into the static CourseDataLoader.licenseMap and reused. A LeaderboardViewModel holds
 * the entries, the loading state and the error state, and three LeaderboardObserver instances push
 * these into the screen. The two spinners report their choices through LeaderboardSpinnerListener.
 * The menu reloads the list with selectedCategory and selectedFilter, or runs an analysis task on
 * a copy of the shown rows. onDestroy cancels queued network requests tagged with the view model's
 * requestId.
 */
package com.gallatec.qualera;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gallatec.ncee.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppSettings;
import unnamed.AsyncRunner;
import unnamed.QuestionSource;
import unnamed.UiUtils;
import unnamed.ListUtils;
import unnamed.ApiClient;
import unnamed.CacheCrypto;
import unnamed.MiscUtils;
import unnamed.BaseDialog;
import unnamed.AnalysisCallback;
import unnamed.LeaderboardObserver;
import unnamed.NavigableActivity;
import unnamed.ServerResponse;
import unnamed.LeaderboardSpinnerListener;
import unnamed.CourseDataLoader;
import unnamed.CourseSession;
import unnamed.LeaderboardAdapter;
import unnamed.AnalysisTask;
import unnamed.CollectionFactory;
import unnamed.ProductConfig;
import unnamed.LeaderboardViewModel;
import unnamed.Dispatcher;
import unnamed.PendingRequest;

public class LeaderboardActivity extends NavigableActivity {
	public FastScrollRecyclerView recyclerView;
	public LeaderboardAdapter adapter;

	public GridLayout filterContainer;
	public LeaderboardViewModel viewModel;

	/**
	 * Maps each category name to its list of subject names; iteration order is the spinner order.
	 */
	public LinkedHashMap categoryMap;
	/**
	 * Start empty and are used as-is by the update menu item until they are changed.
	 */
	public String selectedCategory="",selectedFilter="";
	public static final int defaultIndex=0;

	public Spinner categorySpinner;
	public Spinner subjectSpinner;
	public TextView rankView;
	public BaseDialog loader2=null;

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-runs the same layout adjustments used at creation, so the list and the filter grid
		// fit the new configuration.
		CacheCrypto.adjustRecyclerView(recyclerView);
		CacheCrypto.adjustGridLayout(filterContainer);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_leaderboard);
		setupToolbar(getString(R.string.leaderboard_name));

		recyclerView = (FastScrollRecyclerView) findViewById(R.id.recyclerView);
		categorySpinner = (Spinner) findViewById(R.id.category);
		subjectSpinner = (Spinner) findViewById(R.id.subject);

		// The table is static, so it is built only by the first leaderboard screen in the process
		// and reused afterwards.
		if (CourseDataLoader.licenseMap == null) {
			// A LinkedHashMap keeps the categories in insertion order: Exam Practice, Map Game,
			// Millionaire Game, Fame Game.
			CourseDataLoader.licenseMap = new LinkedHashMap<String, List<String>>();
			CourseDataLoader.licenseMap.put("Exam Practice", ProductConfig.load().getDistinctTags());
			// insert aggregate as option at index zero
			((List) CourseDataLoader.licenseMap.get("Exam Practice")).add(0, "Aggregate");

			// load maps for map games
			Dispatcher mapModel = new Dispatcher(AppSettings.mapConfFile, (byte) 26);
			// One pass per map entry. A map named "Europe" with subject "Capitals" contributes
			// "Europe - Capitals".
			int mapCount = ((LinkedHashMap) mapModel.entryMap).size();
			ArrayList mapLicenses = new ArrayList<>();
			for (int mapIndex = 0; mapIndex < mapCount; mapIndex++) {
				QuestionSource mapSource = mapModel.getEntry(mapIndex);
				mapLicenses.addAll(mapSource.listSubjects((String) mapSource.name + " - ", false));
			}
			CourseDataLoader.licenseMap.put("Map Game", mapLicenses);

			// Only subjects whose enabled flag is set are listed. The map from name to subject
			// index is filled alongside them.
			CourseSession session2 = ProductConfig.load().getFirstTopic();
			ArrayList millionaireLicenses = new ArrayList<>();
			HashMap translationIndeces = new HashMap<>();
			int subjectCount2 = session2.objective.subjectCount;

			for (int subjectIndex = 0; subjectIndex < subjectCount2; subjectIndex++) {
				if (session2.objective.subjects[subjectIndex].enabled) {
					String licenseName2 = session2.objective.subjectNames[subjectIndex];
					millionaireLicenses.add(licenseName2);
					translationIndeces.put(licenseName2, subjectIndex);
				}
			}

			String userTokenKey2 = UserTable.getInstance().name;

			CourseDataLoader.licenseMap.put("Millionaire Game", millionaireLicenses);


			// The Fame Game list is built the same way from the first topic, so it holds the same
			// enabled subjects as the Millionaire Game list.
			session2 = ProductConfig.load().getFirstTopic();
			ArrayList fameLicenses = new ArrayList<>();
			HashMap translationIndeces2 = new HashMap<>();
			subjectCount2 = session2.objective.subjectCount;

			for (int subjectIndex = 0; subjectIndex < subjectCount2; subjectIndex++) {
				if (session2.objective.subjects[subjectIndex].enabled) {
					String licenseName2 = session2.objective.subjectNames[subjectIndex];
					fameLicenses.add(licenseName2);
					translationIndeces2.put(licenseName2, subjectIndex);
				}
			}

			userTokenKey2 = UserTable.getInstance().name;

			CourseDataLoader.licenseMap.put("Fame Game", fameLicenses);


		}

		// Shares the static map; edits made through categoryMap change the cached table.
		categoryMap = CourseDataLoader.licenseMap;

		rankView = (TextView) findViewById(R.id.rank_view);

		// The grid column count comes from CacheCrypto, the same helper that adjusts the layout on
		// configuration changes.
		int numColumns = CacheCrypto.getColumnCount();
		GridLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
		recyclerView.setLayoutManager(layoutManager);


		// Starts with no rows; the entries observer fills it when data arrives.
		adapter = new LeaderboardAdapter(new ArrayList<>(), false);
		recyclerView.setAdapter(adapter);


		ViewModelStore viewModelStore =  getViewModelStore();
		ViewModelProvider.Factory appContainer = MiscUtils.getDefaultFactory(this);
		CreationExtras factory = MiscUtils.getDefaultExtras(this);
		ViewModelProvider appState=new ViewModelProvider(viewModelStore, appContainer, factory);
		Class<LeaderboardViewModel> modelClass = LeaderboardViewModel.class;
		String canonicalName = modelClass.getCanonicalName();
		if (canonicalName != null) {
			// This key matches the default key ViewModelProvider.get(Class) uses, so the same view
			// model instance is returned while the store lives.
			viewModel = appState.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
	        // Observers are bound to this activity's lifecycle. Codes 0, 1 and 2 pick the handling
	        // for entries, loading and errors.
	        viewModel.entries.observe(this, new LeaderboardObserver(this, (byte)0));
	        viewModel.loading.observe(this, new LeaderboardObserver(this, (byte)1));
            viewModel.error.observe(this, new LeaderboardObserver(this, (byte)2));

	        ArrayList categories = ListUtils.toList(categoryMap.keySet());

	        categorySpinner.setOnItemSelectedListener(new LeaderboardSpinnerListener(this, (byte) 0));
	        subjectSpinner.setOnItemSelectedListener(new LeaderboardSpinnerListener(this, (byte) 1));
	        // Filling the category spinner lets its listener supply the subject choices.
	        ArrayAdapter<String> cadapter = UiUtils.createSpinnerAdapter(this, categories, true);
	        categorySpinner.setAdapter(cadapter);
	        filterContainer = (GridLayout) findViewById(R.id.filterContainer);
	        CacheCrypto.adjustGridLayout(filterContainer);
            return;
		}
		// Reached only when getCanonicalName() is null, as for local or anonymous classes.
		CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.leaderboard_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
       // An empty requestId means nothing is pending, so the queue is not touched.
       if (viewModel.requestId.length()>0) {
           AppController controller = AppController.getInstance();
           String tag = viewModel.requestId;
           ApiClient queue = ApiClient.requestQueue;
           if (queue != null) {
               if (tag == null) {
                   CollectionFactory.throwIllegalArgument("Cannot cancelAll with a null tag");
                   return;
               }
               // cancel every pending request carrying this screen's tag
               synchronized ((HashSet) queue.activeRequests) {
                   for (PendingRequest request : (HashSet<PendingRequest>) queue.activeRequests) {
                       // Tags are compared by reference, so only requests given this exact String
                       // object match.
                       if (request.tag == tag) {
                           // Each field is changed under the lock that guards it: the cancel flag
                           // and error listener under lock, the success listener under
                           // listenerLock.
                           synchronized (request.lock) {
                               request.cancelled = true;
                               request.errorListener = null;
                           }
                           synchronized (request.listenerLock) {
                               request.listener = null;
                           }
                       }
                   }
               }
           }
       }
	    super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
	    // Read before branching, so every menu choice needs a selected subject item.
	    String tagItem = subjectSpinner.getSelectedItem().toString();
		int id = item.getItemId();
		if (id == R.id.updateMenu) {
			viewModel.loadLeaderboard(selectedCategory, selectedFilter);
		} else if (id == R.id.basicAnalysisMenu) {
            ArrayList basicAnalysis = adapter.items;
            // The rows are copied into a new list so the background task does not work on the
            // adapter's own list. The selected subject goes with them.
            ServerResponse sa = new ServerResponse(new ArrayList<>(basicAnalysis), false, tagItem);
            // Codes 2 and 3 choose basic or state analysis; the matching callback codes 0 and 1
            // handle each result.
            AsyncRunner.execute(new AnalysisTask(sa, (byte)2), new AnalysisCallback(this,(byte)0));
		}  else if (id == R.id.stateAnalysisMenu) {
		    ArrayList basicAnalysis = adapter.items;
		    ServerResponse sa = new ServerResponse(new ArrayList<>(basicAnalysis), false, tagItem);
            AsyncRunner.execute(new AnalysisTask(sa, (byte)3), new AnalysisCallback(this,(byte)1));
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public final String getScreenName() {
		return "leaderboard";
	}
}
