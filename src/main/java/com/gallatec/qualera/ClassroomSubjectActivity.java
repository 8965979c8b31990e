/*
 * Presents one subject's lecture materials and records how each material is viewed. onCreate gets
 * the DefaultHolder view model and the course session, reconciles the stored classroom-subject
 * lists in SharedPreferences, and then either reuses the tracker held in the view model or builds
 * one whose per-subject positions come from the "lecture_state_data" preference. showMaterial
 * makes an item current, builds the toolbar title from the item's ">"-separated section path,
 * mounts a viewer in the fragment tagged "lc_mat" and updates view counts. onNewIntent, the back
 * key and the options menu all act on the same tracker, and onPause and onDestroy persist it.
 */
package com.gallatec.qualera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.Gson;
import com.qualera.cqu.LectureTestAttribute;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import unnamed.ActionClickListener4;
import unnamed.AlertDialogBuilder;
import unnamed.AnalysisData;
import unnamed.AppSettings;
import unnamed.AssetReader2;
import unnamed.AsyncRunner;
import unnamed.BaseFragment;
import unnamed.Callback;
import unnamed.ClassroomData;
import unnamed.ClickDispatcher;
import unnamed.CollectionFactory;
import unnamed.ConfigLoadTaskItems;
import unnamed.ActivityDelegate;
import unnamed.CourseDataLoader;
import unnamed.CourseSession;
import unnamed.DefaultHolder;
import unnamed.DispatchCallback;
import unnamed.ExamAttempt;
import unnamed.FragmentTransactionBuilder;
import unnamed.ItemCollection;
import unnamed.LectureItem;
import unnamed.LectureMaterialFragment;
import unnamed.LectureActivityTracker;
import unnamed.ListUtils;
import unnamed.NavigableActivity;
import unnamed.PreferenceStore;
import unnamed.ProgressReportCallback;
import unnamed.ReportListener;
import unnamed.TaggedConsumer;
import unnamed.TaskRunnable;
import unnamed.TextUtils2;
import unnamed.TutorChatFragment;
import unnamed.UiUtils;
import unnamed.ViewStringUtils;

/**
 * Shows one subject's lecture materials. The current position lives in a LectureActivityTracker
 * kept in the view model, so it survives the activity being recreated.
 */
public class ClassroomSubjectActivity extends NavigableActivity
{
  /**
   * Shared with the fragments, which reach it through their activity field. It is set in onCreate
   * before any other method here reads it, and onPause and onDestroy call saveAllStates on it, so
   * it must be non-null by then.
   */
  public LectureActivityTracker subjectState;
  /**
   * Time in milliseconds of the last save made by refreshIfStale. Starting at 0 lets the first
   * eligible call save.
   */
  public long lastSaveTime = 0L;
  /**
   * Decoded from the "_classroom_subjects_" JSON. It stays empty when that preference is empty,
   * including when onCreate has just cleared it.
   */
  public List<String> selectedSubjects = new ArrayList<>();
  /**
   * store.state carries the tracker across recreation, and store.data holds the ClassroomData.
   */
  public DefaultHolder viewModel;
  public static final int DEFAULT_VALUE = 0;
  public Menu optionsMenu;
  /**
   * Filled in onCreate from CourseDataLoader; onCreate dereferences its analysis at once, so it
   * must be non-null there.
   */
  public CourseSession appData = null;
  /**
   * Callbacks keyed by request code. onActivityResult runs one only for a successful result that
   * carries data.
   */
  public final HashMap<Integer, Callback> resultCallbacks = new HashMap<>();
  public Toolbar toolbar;

  // The classroom test in progress, handed on by the test's start button.
  public final ExamAttempt getSavedState() {
    return (ExamAttempt) this.viewModel.dispatcher.pendingAttempt;
  }

  public final ClassroomData getClassroomData() {
    return (ClassroomData) this.viewModel.store.data;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.gallatec.ncee.R.layout.fragment_activity);
    final PreferenceStore store = PreferenceStore.getInstance();
    final SharedPreferences preferences = (SharedPreferences) store.preferences;
    final SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
    final ViewModelStore modelStore = getViewModelStore();
    final ViewModelProvider.Factory viewModelStoreHolder;
    viewModelStoreHolder = getDefaultViewModelProviderFactory();
    final CreationExtras extras;
    extras = getDefaultViewModelCreationExtras();
    // The provider is built from this activity's own store and default factory, so a recreated
    // activity receives the same DefaultHolder instance.
    final ViewModelProvider provider = new ViewModelProvider(modelStore, viewModelStoreHolder, extras);
    final Class<DefaultHolder> modelKey;
    modelKey = DefaultHolder.class;
    final String modelName = modelKey.getCanonicalName();
    // getCanonicalName is null for local and anonymous classes. The key built from it matches the
    // one ViewModelProvider.get(Class) uses, so lookups by class share this instance.
    if (modelName == null) {
      CollectionFactory.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
      return;
    }
    this.viewModel = (DefaultHolder) provider.get(("androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName), modelKey);
    this.appData = CourseDataLoader.getCourse();
    // findMaterial runs before currentSubject is read because it may call updateSelection on the
    // subject named in the intent.
    final LectureItem item = findMaterial(this.getIntent());
    final ItemCollection currentSubject = this.appData.analysis.getCurrentSubject();
    if (item != null) {
      item.selectInList();
    }
    final String subjectName = this.appData.analysis.getCurrentSubject().name;
    // For a subject "Physics" the title and the subtitle are both "Physics " followed by the
    // classroom_title string.
    this.setupToolbarWithListener(new StringBuilder().append(subjectName).append(" ").append(this.getString(com.gallatec.ncee.R.string.classroom_title)).toString(), null);
    final String subtitle = subjectName + " " + this.getString(com.gallatec.ncee.R.string.classroom_title);
    ((Toolbar)this.findViewById(com.gallatec.ncee.R.id.toolbar)).setSubtitle(subtitle);
    // Holds the JSON list of all subjects saved by an earlier launch, or "" when nothing was
    // saved.
    final String string = preferences.getString("_all_classroom_subjects_", "");
    final Gson gson = new Gson();
    int saveAll;
    // With no stored list, the selection is cleared and the full list is stored. With a stored
    // list, the selection is cleared when any current subject is missing from it. saveAll is 1
    // when nothing was stored, a current subject is missing, or the current subject list is empty.
    if (string.length() > 0) {
      // Gson given the raw ArrayList class turns a JSON array of strings into a list of Strings.
      final List<String> list = (List<String>)gson.fromJson(string, new ArrayList().getClass());
      final List<String> list2 = (List<String>)this.appData.getSubjectNames();
      saveAll = 1;
      for (int i = list2.size(), j = 0; j < i; ++j) {
        if (!list.contains(list2.get(j))) {
          editor.putString("_classroom_subjects_", "");
          editor.commit();
          saveAll = 1;
          break;
        }
        saveAll = 0;
      }
    }
    else {
      editor.putString("_classroom_subjects_", "");
      editor.commit();
      saveAll = 1;
    }
    if (saveAll != 0) {
      // Example: the stored list is ["Math","Biology"] and the current names are
      // ["Math","Physics"]. Physics is missing, so the selection is cleared, saveAll stays 1 and
      // the current list replaces the stored one.
      editor.putString("_all_classroom_subjects_", gson.toJson(this.appData.analysis.getAllSubjects()));
      editor.commit();
    }
    // This read comes after any clearing above, so a cleared selection leaves selectedSubjects
    // empty.
    final String string2 = preferences.getString("_classroom_subjects_", "");
    if (string2.length() > 0) {
      this.selectedSubjects = (List<String>)gson.fromJson(string2, this.selectedSubjects.getClass());
    }
    (this.toolbar = (Toolbar)this.findViewById(com.gallatec.ncee.R.id.toolbar)).setNavigationOnClickListener(new ClickDispatcher(this, (byte) 9));
    // A non-null tracker means the activity was recreated. In that case restoring positions and
    // the async item load below are both skipped.
    final LectureActivityTracker state = (LectureActivityTracker)this.viewModel.store.state;
    if (state != null) {
      this.subjectState = state;
    }
    else {
      final CourseSession session = this.appData;
      final LectureActivityTracker tracker = new LectureActivityTracker();
      tracker.chapterKeys = new ArrayList<>();
      tracker.stateKeyPrefix = "";
      tracker.lecturesByChapter = new HashMap<>();
      tracker.activityTables = new HashMap<>();
      tracker.timeSpentMark = 0;
      tracker.activeTimeMark = 0;
      tracker.trackingEnabled = true;
      tracker.visibleItems = new ArrayList<>();
      tracker.filterTag = "";
      // Overwrites the "" set just above with the current user's name.
      tracker.stateKeyPrefix = UserTable.getInstance().name;
      tracker.session = session;
      final PreferenceStore stateStore = PreferenceStore.getInstance();
      final AnalysisData analysis;
      analysis = session.analysis;
      // Maps each subject name to its saved item index, plus "__current_subject__" for the subject
      // index.
      final String stateData = stateStore.getString("lecture_state_data");
      final ArrayList<ItemCollection> subjects = (ArrayList<ItemCollection>) analysis.subjects;
      // A malformed state string throws inside this try and the catch ignores it. Indices already
      // applied stay set, and every other subject keeps its existing index.
      try {
        if (!stateData.isEmpty()) {
          final Map<String, Object> map = (Map<String, Object>)new Gson().fromJson(stateData, new HashMap().getClass());
          if (map != null) {
            for (int size = subjects.size(), index = 0; index < size; ++index) {
              final ItemCollection subject = subjects.get(index);
              if (map.containsKey(subject.name)) {
                // Numbers in an untyped Gson map come back as Double, so they are converted before
                // comparing.
                final int value = ListUtils.toInt(map.get(subject.name));
                // Indices are clamped to the last item. Example: a subject with 5 items and a
                // stored value of 7 gets currentIndex 4.
                if (value >= subject.items.size()) {
                  subject.currentIndex = subject.items.size() - 1;
                }
                else {
                  subject.currentIndex = value;
                }
              }
            }
            if (map.containsKey("__current_subject__")) {
              final int value = ListUtils.toInt(map.get("__current_subject__"));
              // The subject index is clamped in the same way against the number of subjects.
              if (value >= subjects.size()) {
                analysis.currentIndex = subjects.size() - 1;
              }
              else {
                analysis.currentIndex = value;
              }
            }
          }
        }
      }
      catch (Exception ex) {}
      // With a material in the intent its subject stays current; otherwise the restored subject is used.
      final ItemCollection section = (item != null) ? currentSubject : analysis.getCurrentSubject();
      tracker.filterTag = "";
      // The tag filter is reset to "" and visibleItems is recomputed from it. onNewIntent performs
      // the same reset when it switches subject.
      tracker.visibleItems = section.filterByTag("");
      section.updateSelection();
      tracker.currentSection = section;
      this.subjectState = tracker;
      if (item != null) {
        item.selectInList();
      }
      // The tracker is stored in the view model before the async load starts, so a recreation
      // during the load reuses it.
      this.viewModel.store.state = this.subjectState;
      final ProgressReportCallback then = new ProgressReportCallback(this, (byte) 0);
      // Only a newly built tracker starts this load of the section's items. The result passes
      // through DispatchCallback with the tracker and a ProgressReportCallback.
      AsyncRunner.run(new ConfigLoadTaskItems(this.subjectState.currentSection.items, (byte) 0), new DispatchCallback(this.subjectState, then, (byte) 5));
    }
    // keep the screen on
    this.getWindow().addFlags(128);
  }
  
  @Override
  public final boolean onCreateOptionsMenu(final Menu menu) {
    this.getMenuInflater().inflate(com.gallatec.ncee.R.menu.lecture_subject_menu, menu);
    this.optionsMenu = menu;
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public final void onDestroy() {
    // Persists tracker state as the activity goes away, matching the save in onPause.
    this.subjectState.saveAllStates();
    super.onDestroy();
  }
  
  @Override
  public final void onBackPressed() {
    final Fragment fragmentById = this.getSupportFragmentManager().findFragmentById(com.gallatec.ncee.R.id.main_fragment);
    // While the "test" fragment is shown, back hides the test's view helper instead of leaving.
    // For study mode or a non-objective test, completion 100 is first passed to refreshIfStale.
    if (fragmentById != null && fragmentById.getTag().equalsIgnoreCase("test")) {
      final TutorChatFragment testFragment = (TutorChatFragment)fragmentById;
      final LectureItem currentItem = testFragment.activity.subjectState.currentSection.getCurrentItem();
      final LectureTestAttribute test = currentItem.test;
      if (test.IsStudyMode() || !test.IsObjective) {
        testFragment.activity.refreshIfStale(100);
      }
      testFragment.viewHelper.hide();
    }
    else {
      super.onBackPressed();
    }
  }
  
  /**
   * Replaces whatever is in main_fragment. The replace is skipped once the activity is finishing
   * or destroyed, and any exception from the transaction is ignored.
   */
  public final void showFragment(final BaseFragment fragment, final String tag) {
    try {
      if (!this.isFinishing() && !this.isDestroyed()) {
        final FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(this.getSupportFragmentManager());
        transaction.replace(com.gallatec.ncee.R.id.main_fragment, fragment, tag);
        transaction.commit(false);
      }
    }
    catch (Exception ex) {}
  }
  
  @Override
  public final void onPause() {
    // Saving here as well as in onDestroy stores positions whenever the screen leaves the
    // foreground.
    this.subjectState.saveAllStates();
    super.onPause();
  }
  
  @Override
  public final void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // findMaterial may call updateSelection on the subject in the intent, so the comparison below
    // runs against the subject chosen afterwards.
    final LectureItem item = this.findMaterial(intent);
    if (item != null) {
      // When the tracker's section differs from the intent's subject, the tracker switches to that
      // subject and reloads its items asynchronously, then continues through TaskRunnable. A
      // material in the current section is shown at once.
      if (!this.subjectState.currentSection.name.equals(this.appData.analysis.getCurrentSubject().name)) {
        final ItemCollection currentSubject = this.appData.analysis.getCurrentSubject();
        final LectureActivityTracker tracker = this.subjectState;
        tracker.filterTag = "";
        tracker.visibleItems = currentSubject.filterByTag("");
        currentSubject.updateSelection();
        tracker.currentSection = currentSubject;
        final TaskRunnable then = new TaskRunnable(this, currentSubject, (byte) 12);
        AsyncRunner.run(new ConfigLoadTaskItems(this.subjectState.currentSection.items, (byte) 0), new DispatchCallback(this.subjectState, then, (byte) 5));
      }
      else {
        showMaterial(item);
      }
    }
  }
  
  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    // Each branch falls through to the superclass call at the end, whose value is returned.
    final int itemId = item.getItemId();
    if (itemId == com.gallatec.ncee.R.id.progressReportMenu) {
      final LectureActivityTracker tracker = this.subjectState;
      LectureItem current = tracker.currentSection.getCurrentItem();
      final ProgressReportCallback then = new ProgressReportCallback(this, (byte) 1);
      if (current == null) {
        current = tracker.currentSection.getCurrentItem();
      }
      // Only the current item's activity table is saved, and ProgressReportCallback runs when the
      // save finishes.
      final LectureActivityTable table = (LectureActivityTable) tracker.activityTables.get(current);
      final ArrayList<LectureActivityTable> list = new ArrayList<>();
      list.add(table);
      LectureActivityTable.saveAsync(list, then);
    }
    else if (itemId == com.gallatec.ncee.R.id.detailedReportMenu) {
      // The detailed report first saves every tracked item's table.
      LectureActivityTable.saveAsync((List<LectureActivityTable>)this.subjectState.activityTables.values().stream().collect(Collectors.toList()), new ReportListener(this, (byte) 0));
    }
    else if (itemId == com.gallatec.ncee.R.id.filterActionMenu) {
      final List<String> allTags = this.subjectState.currentSection.getAllTags();
      // "ALL" is placed at index 0, so the list handed to the click listener is shifted by one
      // against the section's tags. getAllTags must return a mutable list.
      allTags.add(0, "ALL");
      final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
      dialog.setTitle("Select Class");
      dialog.setItems(ListUtils.toStringArray(allTags), new ActionClickListener4(this, allTags, (byte) 0));
      dialog.params.cancelable = true;
      dialog.setNegativeButton("Cancel", null);
      dialog.show();
    }
    else if (itemId == com.gallatec.ncee.R.id.studyPlanActionMenu) {
      this.startActivity(new Intent(this, StudyPlanActivity.class));
    }
    else if (itemId == com.gallatec.ncee.R.id.importMaterialsActionMenu) {
      UiUtils.importFiles(this.subjectState.currentSection, this, new ReportListener(this, (byte) 1));
    }
    else if (itemId == com.gallatec.ncee.R.id.exportMaterialsActionMenu) {
      UiUtils.exportFiles(this.subjectState.currentSection, this);
    }
    else if (itemId == com.gallatec.ncee.R.id.downloadMaterialsActionMenu) {
      final ItemCollection currentSection = this.subjectState.currentSection;
      final List<LectureItem> missingItems = currentSection.getMissingItems();
      // When nothing is missing, a message is shown instead of a download prompt.
      if (missingItems.size() == 0) {
        final String sectionName = currentSection.name;
        UiUtils.showMessage(this, ViewStringUtils.concatFiveStrings("You do not have any missing material in ", sectionName, " class. All ", sectionName, " materials are available offline."), "Download Missing Materials");
      }
      else {
        final int size = missingItems.size();
        long n = 0L;
        for (int i = 0, size2 = missingItems.size(); i < size2; ++i) {
          // Example: three missing files of 2,000,000, 500,000 and 1,500,000 give n = 4,000,000,
          // which TextUtils2.formatSize formats for the prompt.
          n += missingItems.get(i).file.FileSize;
        }
        UiUtils.showConfirm(this, "You are about to download " + size + " class materials via the internet. The total size is " + TextUtils2.formatSize(n) + ". Ensure you have good internet connection.", "Download Missing Materials", "Download", new TaskRunnable(this, missingItems, (byte) 13), "Cancel");
      }
    }
    else if (itemId == com.gallatec.ncee.R.id.deleteMaterialsActionMenu) {
      final ItemCollection currentSection2 = this.subjectState.currentSection;
      UiUtils.deleteMaterials(currentSection2, currentSection2.items, this);
    }
    else if (itemId == com.gallatec.ncee.R.id.deleteCurrentMaterialActionMenu) {
      final ItemCollection currentSection3 = this.subjectState.currentSection;
      final LectureItem currentItem = currentSection3.getCurrentItem();
      final ArrayList<LectureItem> single = new ArrayList<>(1);
      // Deletes only the current item, passed as a one-element list.
      UiUtils.deleteMaterials(currentSection3, ViewStringUtils.addAndUnmodifiableList(currentItem, single, currentItem, single), this);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final String getScreenName()
  {
    return "classroom_subject";
  }

  public final void showMaterial(LectureItem item)
  {
    ItemCollection currentSection = this.subjectState.currentSection;
    // The previous item is captured before selectInList changes it, so the tracking below can
    // close it.
    LectureItem previousItem = currentSection.getCurrentItem();
    item.selectInList();
    final String section = item.section;
    // The title is the last ">" segment. For "Algebra>Quadratics>Roots" in section "Maths", the
    // title is "Roots", subjectname is "Algebra > Quadratics" and the subtitle is "Maths > Algebra
    // > Quadratics". A path of only ">" splits to nothing and gives "".
    String title = section.split(Pattern.quote(">")).length == 0 ? "" : section.split(Pattern.quote(">"))[section.split(Pattern.quote(">")).length - 1];
    setTitle(title);
    toolbar.setTitle(title);
    final String[] split = section.split(Pattern.quote(">"));
    String subjectname;
    if (split.length <= 1) {
      subjectname = "";
    } else {
      final String[] copy = Arrays.copyOfRange(split, 0, split.length - 1);
      final StringBuilder builder = new StringBuilder();
      if (copy.length > 0) {
        builder.append(copy[0]);
        for (int i = 1; i < copy.length; ++i) {
          builder.append(" > ");
          builder.append(copy[i]);
        }
      }
      subjectname = builder.toString();
    }
    final String subtitle = (subjectname.length() > 0) ? (currentSection.name + " > " + subjectname) : currentSection.name;
    ((Toolbar)findViewById(com.gallatec.ncee.R.id.toolbar)).setSubtitle(subtitle);

    Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("lc_mat");
    // With no "lc_mat" fragment the method returns here, so the viewer, the view counts and the
    // final save are all skipped.
    if (fragment == null) {
      return;
    }
    final LectureMaterialFragment materialFragment = (LectureMaterialFragment)fragment;
    materialFragment.activity.subjectState.currentSection.getCurrentItem();
    final LectureActivityTracker state = materialFragment.activity.subjectState;
    // INVISIBLE keeps the button's space. Previous is hidden on the first filtered item
    // and next on the last. An item outside the filtered list gives index -1, which leaves
    // previous visible.
    materialFragment.previousButton.setVisibility((state.visibleItems.indexOf(state.currentSection.getCurrentItem()) == 0) ? View.INVISIBLE : View.VISIBLE);
    materialFragment.nextButton.setVisibility((state.visibleItems.indexOf(state.currentSection.getCurrentItem()) == state.visibleItems.size() - 1) ? View.INVISIBLE : View.VISIBLE);
    final LectureItem currentItem = materialFragment.activity.subjectState.currentSection.getCurrentItem();
    materialFragment.activity.subjectState.visibleItems.indexOf(currentItem);
    materialFragment.activity.subjectState.visibleItems.size();
    materialFragment.topicLabel.setText(currentItem.title);
    // The previous viewer is disposed before a new one is chosen for this item.
    if (materialFragment.pendingTask != null) {
      materialFragment.pendingTask.dispose();
      materialFragment.pendingTask = null;
    }
    // pick the viewer matching the material type
    if (currentItem.isTest()) {
      materialFragment.pendingTask = materialFragment.pdfRenderer;
    } else if (!AppSettings.activated && currentItem.state.items.indexOf(currentItem) != 0) {
      materialFragment.pendingTask = materialFragment.pageStore;
    } else if (currentItem.isFileType() && currentItem.isReady()) {
      materialFragment.pendingTask = materialFragment.lectureLoader;
    } else if (currentItem.file.IsPDF()) {
      materialFragment.pendingTask = materialFragment.fileLoader;
    } else if (currentItem.file.IsMedia()) {
      materialFragment.pendingTask = materialFragment.timer;
    } else if (currentItem.isFlashcard()) {
      materialFragment.pendingTask = materialFragment.lectureStore;
    } else if (!currentItem.file.IsHTML() && !currentItem.file.IsImage() && !currentItem.file.IsText()) {
      materialFragment.pendingTask = materialFragment.pinStore;
    } else {
      materialFragment.pendingTask = materialFragment.contentLoader;
    }
    materialFragment.viewerContainer.removeAllViews();
    if (materialFragment.pendingTask != null) {
      // -1 for both sizes is MATCH_PARENT, so the viewer fills the container.
      final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
      final ViewGroup container = materialFragment.viewerContainer;
      final ActivityDelegate viewer = materialFragment.pendingTask;
      View view = (View) viewer.view;
      // Each viewer creates its view once and caches it in viewer.view, which later shows reuse.
      if (view == null) {
        view = viewer.createView();
        viewer.view = view;
      }
      container.addView(view, params);
      materialFragment.pendingTask.bind(currentItem);
    }
    // Chat is hidden for tests and for media files.
    materialFragment.chatButton.setVisibility((currentItem.isTest() || (currentItem.isFileType() && currentItem.file.IsMedia())) ? View.GONE : View.VISIBLE);
    final LectureActivityTracker tracker = this.subjectState;
    // activityTables is read and changed here on the main thread only.
    AssetReader2.assertMainThread();
    final LectureItem shownItem = tracker.currentSection.getCurrentItem();
    // Only items that have an activity table are counted. The previous item is finished and
    // tracked, this item's viewCount goes up, and the previous table is saved with it when it is a
    // different item.
    if (tracker.activityTables.containsKey(shownItem)) {
      final LectureActivityTable table = (LectureActivityTable) tracker.activityTables.get(shownItem);
      tracker.finishItem(previousItem);
      if (tracker.trackingEnabled) {
        tracker.trackItem(previousItem);
      }
      table.viewCount++;
      final ArrayList<LectureActivityTable> tables = new ArrayList<>();
      tables.add(table);
      if (previousItem != null && previousItem != shownItem && tracker.activityTables.containsKey(previousItem)) {
        tables.add((LectureActivityTable) tracker.activityTables.get(previousItem));
      }
      LectureActivityTable.saveAsync(tables, null);
    }
    // Runs even when the shown item has no table.
    this.subjectState.saveAllStates();
  }
  
  @Override
  public final void onFirstFocus() {
    // The filter entry is hidden when the section has at most one tag. If the menu has not been
    // created yet, nothing changes.
    final boolean singleTag = this.subjectState.currentSection.getAllTags().size() <= 1;
    if (this.optionsMenu != null && singleTag) {
      this.optionsMenu.findItem(com.gallatec.ncee.R.id.filterActionMenu).setVisible(false);
    }
  }
  
  /**
   * Finds the material by case-insensitive cache key within the "subject" extra's subject and
   * returns the first match. It returns null when either extra is absent, the subject is unknown
   * or no key matches, but updateSelection has already run whenever the subject exists.
   */
  public final LectureItem findMaterial(final Intent intent) {
    if (intent.hasExtra("subject")) {
      final String stringExtra = intent.getStringExtra("subject");
      final ItemCollection subject = this.appData.analysis.findSubject(stringExtra);
      if (subject != null) {
        subject.updateSelection();
        if (intent.hasExtra("material")) {
          final String stringExtra2 = intent.getStringExtra("material");
          final List<LectureItem> items = subject.items;
          for (int size = items.size(), i = 0; i < size; ++i) {
            final LectureItem item = items.get(i);
            if (item.getCacheKey().equalsIgnoreCase(stringExtra2)) {
              item.selectInList();
              return item;
            }
          }
        }
      }
    }
    return null;
  }

  public final void refreshIfStale(int progress) {
    // Saves at most once every 30 seconds, and only when updateCompletion returns true. Example:
    // with the last save at 0 s, a call at 20 s does not save, while a call at 31 s saves and
    // resets lastSaveTime.
    if (this.subjectState.updateCompletion(progress) && System.currentTimeMillis() - lastSaveTime > 30000L) {
      lastSaveTime = System.currentTimeMillis();
      this.subjectState.saveAllStates();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK.
    if (resultCode == -1 && (resultCallbacks.containsKey(requestCode) && data != null)) {
      (resultCallbacks.get(requestCode)).onResult(data);
    }
  }
}
