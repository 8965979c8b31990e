/*
 * Shows lecture material for a ClassroomSubjectActivity host and keeps time tracking and a topic
 * picker in step with the fragment lifecycle. onAttach captures the host that every later method
 * reads; onCreateView wires the buttons, builds the loaders, timer and stores, and prepares a
 * detached topic list backed by the host's subjectState. onStart shows the current item once per
 * created view, onResume sets the time marks, and onPause folds elapsed time into the current
 * item's activity record and saves it. showTopicDialog moves the topic list into a bottom sheet
 * scrolled to the current section.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotro.nicev.ChatButton;
import com.zenvotro.nicev.NiceRoundLabel;
import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.db.LectureActivityTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class LectureMaterialFragment extends BaseFragment {
    public NiceRoundLabel topicLabel;
    public View previousButton, nextButton, showMenuButton, topicView;
    public ChatButton chatButton;
    public ClassroomSubjectActivity activity;
    public SubjectPageView lectureLoader;
    public LectureStore lectureStore;
    public ClassroomSubjectDelegate pinStore;
    public PageStore pageStore;
    public RecyclerView topicList;
    public SearchView searchBar;
    public MultiModeListAdapter topicAdapter;
    public PoolHolder searchDebouncer;
    public ActivityDelegate pendingTask = null;
    public com.google.android.material.bottomsheet.BottomSheetDialog topicDialog = null;
    public TutorWindow pageNavigator = null;
    public LinearLayout viewerContainer;
    public LectureTestViewerFragment pdfRenderer;
    public SubjectPageView fileLoader;
    public LectureWebFragment contentLoader;
    public LectureTimer timer;
    public boolean topicLoaded = false;

    public LectureMaterialFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Everything below reads activity, so a host of another type is passed to
        // Checks.requireClassroomContext instead of being stored.
        if (context instanceof ClassroomSubjectActivity) {
            activity = (ClassroomSubjectActivity) context;
        } else
            Checks.requireClassroomContext(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_lecture_material, container, false);
        viewerContainer = mainView.findViewById(R.id.viewer_container);
        // Reset on each new view so onStart shows the current item again after the view is
        // recreated.
        topicLoaded = false;
        topicLabel = mainView.findViewById(R.id.topic_label);
        previousButton = mainView.findViewById(R.id.previous_button);
        nextButton = mainView.findViewById(R.id.next_button);
        // One listener class serves all four buttons; the byte kind selects which action the
        // fragment runs.
        nextButton.setOnClickListener(new FragmentClickListener(this, (byte) 0));
        previousButton.setOnClickListener(new FragmentClickListener(this, (byte) 1));
        showMenuButton = mainView.findViewById(R.id.show_menu_button);
        showMenuButton.setOnClickListener(new FragmentClickListener(this, (byte) 2));
        topicLabel.setOnClickListener(new ClickDispatcher2(this, (byte) 1));
        pageNavigator = new TutorWindow((NavigableActivity) getHostActivity(), new LectureCallback(this, (byte) 0), new DispatchRunnable5(this, (byte) 22));
        chatButton = mainView.findViewById(R.id.chat_button);
        chatButton.setOnClickListener(new FragmentClickListener(this, (byte) 3));
        pdfRenderer = new LectureTestViewerFragment(activity);
        fileLoader = new SubjectPageView(activity, (byte) 1);
        contentLoader = new LectureWebFragment(activity);
        timer = new LectureTimer(activity);
        // The timer starts at zero for every created view.
        timer.elapsedMillis = 0L;
        pageStore = new PageStore(activity);
        pinStore = new ClassroomSubjectDelegate(activity);
        lectureLoader = new SubjectPageView(activity, (byte) 0);
        // lectureLoader gets an empty item list whose callback is a ResultDispatcher of kind 12
        // bound back to lectureLoader itself.
        ResultDispatcher loaderDispatcher = new ResultDispatcher(lectureLoader, (byte) 12);
        MixedListAdapter loaderAdapter = new MixedListAdapter((byte) 2);
        loaderAdapter.items = new ArrayList<>();
        loaderAdapter.callback = loaderDispatcher;
        lectureLoader.contentView = loaderAdapter;
        lectureStore = new LectureStore(activity);
        // Inflated with no parent so showTopicDialog can later attach it to a bottom sheet.
        topicView = LayoutInflater.from(getAppContext()).inflate(R.layout.lecture_topic_layout, null, false);
        topicList = topicView.findViewById(R.id.recyclerView);
        topicList.setLayoutManager(new LinearLayoutManager(getAppContext(), RecyclerView.VERTICAL, false));
        LectureCallback topicCallback = new LectureCallback(this, (byte) 1);
        topicAdapter = new MultiModeListAdapter();
        topicAdapter.icons = new ArrayList<>();
        topicAdapter.owner = new HashMap<>();
        topicAdapter.data = activity.subjectState;
        topicAdapter.subtitles = topicCallback;
        // fill the topic list with the activity's chapters and their lectures
        topicAdapter.icons = activity.subjectState.chapterKeys;
        topicAdapter.owner = activity.subjectState.lecturesByChapter;
        topicAdapter.notifyDataSetChanged();
        topicView.setBackgroundColor(getAppContext().getColor(R.color.whiteSmoke));
        topicList.setAdapter(topicAdapter);
        searchBar = topicView.findViewById(R.id.search_bar);
        // Query changes go through SearchQueryListener, while the deferred search work is held by
        // searchDebouncer as a DeferredTask of kind 1.
        searchDebouncer = new PoolHolder(new DeferredTask(this, (byte) 1));
        searchBar.setOnQueryTextListener(new SearchQueryListener(this));
        return mainView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDestroyView() {
        // Cleared to null after disposal so a later destroy cannot dispose the same task twice.
        if (pendingTask != null) {
            pendingTask.dispose();
            pendingTask = null;
        }
        // The file is only handed to the background DeferredTask when it exists, with a
        // SpeechCallback of kind 3 receiving the result.
        File root = AssetReader2.getFile("zchehtemndgad");
        if (root.exists())
            AsyncRunner.execute(new DeferredTask(root, (byte) 0), new SpeechCallback((byte) 3));
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        activity.subjectState.trackingEnabled = true;
        // activeTimeMark is refreshed on every resume, while timeSpentMark is only set while it is
        // still 0; for example, a first resume at time 100 sets both marks to 100.
        int now = activity.subjectState.activeTimeMark = (int) AssetReader2.currentTime();
        if (activity.subjectState.timeSpentMark == 0) {
            activity.subjectState.timeSpentMark = now;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs once per created view, because onCreateView resets topicLoaded to false.
        if (!topicLoaded) {
            topicLoaded = true;
            activity.showMaterial(activity.subjectState.currentSection.getCurrentItem());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AssetReader2.currentTime();
        LectureItem current = activity.subjectState.currentSection.getCurrentItem();
        // The duration is updated before the record is saved, so the saved record includes the
        // time just spent. Tracking is turned off only after the active time is counted.
        activity.subjectState.updateTimeSpent(current);
        activity.subjectState.updateActiveTime(current);
        activity.subjectState.trackingEnabled = false;
        // The record is looked up by the current item and saved alone in a one-element list.
        LectureActivityTable record = (LectureActivityTable) activity.subjectState.activityTables.get(current);
        ArrayList list = new ArrayList<>();
        list.add(record);
        LectureActivityTable.saveAsync(list, null);
    }

    public final void showTopicDialog() {
        // A view can have only one parent, and Android throws when adding a view that already has
        // one, so the list is detached from the previous sheet first.
        if (topicView.getParent() != null) {
            ((ViewGroup) topicView.getParent()).removeView(topicView);
        }
        searchBar.onActionViewExpanded();
        topicDialog = UiUtils.createBottomSheet(getAppContext(), topicView, 0.9);
        topicDialog.setCancelable(true);
        topicDialog.setOnDismissListener(new DialogDismissListener(this, (byte) 2));
        // k is the current section's position among the chapter keys, or -1 when the section is
        // absent.
        int k = activity.subjectState.chapterKeys.indexOf(activity.subjectState.currentSection.getCurrentItem().section);
        topicList.getAdapter().notifyDataSetChanged();
        topicList.getLayoutManager().scrollToPosition(k);
    }
}
