/*
 * Shows a study plan as a month calendar: seven weekday headers, then 42 day cells, a label with
 * the selected day's estimated study time, and that day's task rows. refreshCalendar marks the
 * cells from studyPlan, and findDayView and selectDay map between dates and cells; all three read
 * displayedMonth, so changeMonth updates it before redrawing and reselecting. onCreate builds the
 * grid, restores saved subjects from preferences, then either loads the cached plan or opens the
 * subject picker. The options menu reopens the picker or renders the plan as an HTML table in a
 * WebView dialog.
 */
package com.gallatec.qualera;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvotro.nicev.NiceRoundLabel;
import com.zenvotro.nicev.RoundButton;
import com.zenvotro.nicev.RoundIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.gallatec.ncee.R;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.ActionClickListener;
import unnamed.ActionModeListener;
import unnamed.ActivityItem;
import unnamed.AlertDialogBuilder;
import unnamed.AnalysisData;
import unnamed.AppSettings;
import unnamed.AssetReader;
import unnamed.AsyncRunner;
import unnamed.BaseDialog;
import unnamed.CourseDataLoader;
import unnamed.CursorUtil;
import unnamed.DailyTaskPlan;
import unnamed.DataHolder;
import unnamed.DialogShowListener;
import unnamed.DispatchTask;
import unnamed.StudyPlanViewHolder;
import unnamed.StudyPlanTracker;
import unnamed.LogUtil;
import unnamed.MultiSelectDialog;
import unnamed.NavigableActivity;
import unnamed.PreferenceStore;
import unnamed.ResultAdapter;
import unnamed.ResultDispatcher;
import unnamed.ScoreMarkView;
import unnamed.ScreenUtil;
import unnamed.StringUtil;
import unnamed.BackgroundTask2;
import unnamed.ThemedContext;

public class StudyPlanActivity extends NavigableActivity {
	
	public static final int DEFAULT_FLAGS = 0;
	/**
	 * Null until loadPlan runs; while null, the cells get no marks and selectDay shows "No
	 * events".
	 */
	public StudyPlanTracker studyPlan = null;
	public RoundIndicator completionBar;
	public TextView completionTitleView;
	public FlexboxLayout calendarContainer;
	public TextView monthNameView;
	/**
	 * Holds the 42 day cells in grid order, so index i is the i-th day counted from the grid's
	 * starting Sunday.
	 */
	public ArrayList dayViews = new ArrayList();
	/**
	 * Only its year and month are read when the grid is built, and changeMonth always sets it to
	 * the first of a month.
	 */
	public DateTime displayedMonth = AssetReader.startOfDay(DateTime.now());
	/**
	 * The cell currently drawn focused, or null when no cell is selected.
	 */
	public ScoreMarkView focusedDayView = null;
	public TextView dayNameView;
	/**
	 * Kept across month changes so that findDayView can find the same day again in the new grid.
	 */
	public DateTime selectedDate = AssetReader.startOfDay(DateTime.now());
	public NiceRoundLabel eventDurationView;
	public LinearLayout tasksContainer;
	public ResultAdapter taskAdapter;
	public View createButton;
	public ActionModeListener subjectManager;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_study_plan);
		setupToolbar(getString(R.string.study_plan));
		completionBar = (RoundIndicator)findViewById(R.id.completion_bar);
		completionTitleView = (TextView)findViewById(R.id.completion_title_view);
		calendarContainer = (FlexboxLayout)findViewById(R.id.calender_container);
		monthNameView = (TextView)findViewById(R.id.month_name_view);
		dayNameView = (TextView)findViewById(R.id.day_name_view);
		RoundButton previousButton = (RoundButton)findViewById(R.id.previous_button);
		RoundButton nextButton = (RoundButton)findViewById(R.id.next_button);
		
		
		final ViewGroup.LayoutParams containerLayoutParams = calendarContainer.getLayoutParams();
		// Each column is capped at 60 dp on wide screens.
		int maxItemSize = (int)(ScreenUtil.getDensity()*60);
		int dayItemSize;
		{
			int small_padding = getResources().getDimensionPixelSize(R.dimen.small_padding);
			DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
			int width = displayMetrics.widthPixels;
			// Uses the full display width, not the container's measured width. For example, 1080
			// px wide with 16 px small padding and 24 px left padding gives (1080-32-48)/7 = 142,
			// below the 180 px cap at density 3.
			dayItemSize = Math.min((width-small_padding*2-calendarContainer.getPaddingLeft()*2)/7, maxItemSize);
		}
		
		int spaceSize = (int)(ScreenUtil.getDensity()*2);
		int dividerWidth = 2;
		// Each cell shrinks by its margins on both sides plus 2 px, so 142 - 12 - 2 = 128 at
		// density 3.
		int itemSize = dayItemSize - (spaceSize*2) - dividerWidth;
		final ViewGroup.MarginLayoutParams itemLayoutParams = new FlexboxLayout.LayoutParams(itemSize, (int)(ScreenUtil.getDensity()*30));
		final String[] dayItems = new String[]{"Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"};
		itemLayoutParams.setMargins(spaceSize, spaceSize, spaceSize, spaceSize);
		// Seven columns of dayItemSize exactly, so seven cells with their margins (7 x 140 = 980
		// of 994 px in the example) fit in a row and an eighth does not.
		containerLayoutParams.width = dayItemSize * dayItems.length;
		calendarContainer.setLayoutParams(containerLayoutParams);
		
		final int weekdayTextColor = getColor(R.color.main_text_color);
		float mainTextSize = getResources().getDimension(R.dimen.main_text_size);
		for(String string : dayItems) {
			TextView textView = new TextView(this);
			textView.setText(string);
			textView.setTextColor(weekdayTextColor);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
			textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			textView.setGravity(Gravity.CENTER);
			Typeface boldTypeface = Typeface.create(textView.getTypeface(), Typeface.BOLD);
			textView.setTypeface(boldTypeface);
			textView.setLayoutParams(itemLayoutParams);
			
			calendarContainer.addView(textView, itemLayoutParams);
		}
		
		// Day cells are given height itemSize, which makes them square.
		itemLayoutParams.height = itemSize;
		
		// Six weeks of seven days, enough for any month: a 31-day month that starts on a Saturday
		// needs 6 + 31 = 37 cells.
		int totalItems = 42;
		int radius = (int)(10.0F*ScreenUtil.getDensity());
		this.dayViews = new ArrayList();
		float markTextSize = 12.0F;
		for(int i = 0;i<totalItems;i++) {
			ScoreMarkView quizNumberView = new ScoreMarkView(new ThemedContext(this, R.style.quick_number_view));
			// Each cell's number is its fixed grid position from 1 to 42, which selectDay compares
			// with the day of month shown in the cell.
			quizNumberView.setNumber(i+1);
			quizNumberView.setAddTextToMark(false);
			quizNumberView.setRadius(radius);
			quizNumberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
			quizNumberView.setMarkTextSize(markTextSize);
			int focusBorderWidth = (int)(3.0F*ScreenUtil.getDensity());
			quizNumberView.setFocusBorderSize(focusBorderWidth);
			
			calendarContainer.addView(quizNumberView, itemLayoutParams);
			dayViews.add(quizNumberView);
			quizNumberView.setOnClickListener(new ActionClickListener(this, (byte) 8));
		}
		
		previousButton.setOnClickListener(new ActionClickListener(this, (byte) 11));
		nextButton.setOnClickListener(new ActionClickListener(this, (byte) 12));
		eventDurationView = (NiceRoundLabel)findViewById(R.id.event_duration_view);
		tasksContainer = (LinearLayout)findViewById(R.id.tasksContainerView);
		// The adapter starts with an empty item list and pending set to false; selectDay refills
		// the list and sets the flag for each selected day.
		ResultAdapter adapter = new ResultAdapter((byte) 0);
		ArrayList adapterItems = new ArrayList();
		adapter.items = adapterItems;
		adapter.pending = false;
		adapterItems.addAll(new ArrayList());
		taskAdapter = adapter;
		createButton = (View)findViewById(R.id.createButton);
		// Both are reset to today's midnight, so the first refresh shows the current month with
		// today selected.
		displayedMonth = selectedDate = AssetReader.startOfDay(DateTime.now());
		{
			// Must run before selectDay, which reads the day number back from the cell text that
			// refreshCalendar writes.
			refreshCalendar();
			selectDay(findDayView(selectedDate));
		}
		
		final AnalysisData analysisData = CourseDataLoader.getCourse().analysis;
		ActionModeListener manager = new ActionModeListener((byte) 19, false);
		ArrayList savedSubjects = new ArrayList();
		manager.savedSubjects = savedSubjects;
		manager.analysisData = analysisData;
		// Saved subjects are stored as JSON under this key; an empty string leaves the empty list
		// in place.
		String savedJson = ((SharedPreferences) PreferenceStore.getInstance().preferences).getString("_classroom_subjects_", "");
		if(savedJson.length() > 0) {
			manager.savedSubjects = (List) new Gson().fromJson(savedJson, savedSubjects.getClass());
		}
		subjectManager = manager;
		createButton.setOnClickListener(new ActionClickListener(this, (byte) 13));
		List subjectNames = (List) subjectManager.savedSubjects;
		StudyPlanTracker cachedPlan = ActionModeListener.getCachedPlan();
		// A cached plan is loaded directly and the picker is skipped; otherwise the picker opens
		// preselected with the saved subjects.
		if(cachedPlan != null) {
			loadPlan(cachedPlan);
			return;
		}
		showSubjectPicker(subjectNames);
		
	}
	
	
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.study_plan_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if(itemId == R.id.newMenu) {
			{
				List subjectNames;
				// Preselects the current plan's subject codes when a plan exists, and the saved
				// subjects otherwise.
				if(studyPlan != null){
					subjectNames = studyPlan.subjectCodes;
				} else {
					subjectNames = (List) subjectManager.savedSubjects;
				}
				showSubjectPicker(subjectNames);
			}
		} else if(itemId == R.id.printMenu) {
			{
				if(studyPlan != null) {
					
					ArrayList days = studyPlan.plans;
					String table = "<tr> <th>S/N</th> <th>Date</th> <th>Events</th> <th>Estimated Study Time</th> <th>Status</th> </tr>";
					for(int i = 0, size = days.size(); i < size; i++) {
						String tab = "<td>" + (i+1) + "</td>";
						DailyTaskPlan plan = (DailyTaskPlan)days.get(i);
						
						// taskDate is read as seconds after midnight of 1 January 1970 in the
						// default time zone, narrowed to int; 86400 gives 2 January 1970.
						DateTime date = new DateTime(1970,1,1,0,0,0).plusSeconds((int)plan.taskDate);
						tab = StringUtil.builderOf(tab, "<td>").append(date.toString("EEEE dd, MMMM yyyy")).append("</td>").toString();
						
						ArrayList list = plan.tasks;
						String innerTab = "";
						for(int j = 0, count = list.size(); j < count; j++) {
							ActivityItem taskItem = (ActivityItem)list.get(j);
							innerTab = StringUtil.appendAndBuild(StringUtil.builderOf(innerTab, "<li>").append(taskItem.label).append(": ").append(taskItem.topic).append("<br>"), taskItem.subject, "</li>");
						}
						tab = StringUtil.concat(tab, "<td><ul>", innerTab, "</ul></td>");
						// The total is multiplied by 60 before formatting, the same scaling
						// selectDay uses.
						tab = StringUtil.builderOf(tab, "<td>").append(AssetReader.formatDuration(plan.totalEstimatedTime()*60)).append("</td>").toString();
						
						// Completed takes precedence over Overdue, and Overdue over Pending.
						String completionStatus = plan.allCompleted() ? "Completed" : plan.isOverdue() ? "Overdue" : "Pending";
						tab = StringUtil.concat(tab, "<td>", completionStatus, "</td>");
						
						table = StringUtil.concat(table, "<tr>", tab, "</tr>");
						
						
					}
					// An app and user header block is placed above the table before the whole is
					// wrapped in the loaded template.
					String html = StringUtil.concat("<div>",
						StringUtil.concat3("<div><span><b>App Name:</b> </span> <span>", AppSettings.productName+" "+AppSettings.productShortName, "</span> </div>")
						.concat("<div><span><b>App Product Key:</b> </span> <span>"+AppSettings.deviceKey+"</span> </div>")
						.concat("<div><span><b>Username:</b> </span> <span>"+(UserTable.getInstance().name)+"</span> </div><br/>"),
						"<div class=\"table-container\"><table>", table, "</table></div></div>");
					
					html = LogUtil.wrapHtml(html, LogUtil.loadTemplate(""));
					
					ViewGroup customBrowser = (ViewGroup)getLayoutInflater().inflate(R.layout.custom_browser, null, false);
					
					final WebView webView = (WebView)customBrowser.findViewById(R.id.webview);
					AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
					alertBuilder.setTitle("Study Plan");
					alertBuilder.setView(customBrowser);
					alertBuilder.setNegativeButton("Close", null);
					alertBuilder.setPositiveButton("Save", null);
					alertBuilder.params.cancelable = false;
					
					BaseDialog dialog = alertBuilder.create();
					dialog.setOnShowListener(new DialogShowListener(dialog, webView));
					dialog.show();
					// The asset base URL lets relative references in the template resolve to the
					// app's bundled assets.
					webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
				} else{
					List subjectNames = (List) subjectManager.savedSubjects;
					showSubjectPicker(subjectNames);
				}
			}
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * The plan is stored at once, before the background task runs; the task and its callback
	 * receive the plan, the course analysis data and this activity.
	 */
	public final void loadPlan(StudyPlanTracker plan) {
		studyPlan = plan;
		final AnalysisData analysisData = CourseDataLoader.getCourse().analysis;
		BackgroundTask2 callback = new BackgroundTask2(this, (byte) 3);
		DispatchTask task = new DispatchTask(plan, analysisData, (byte) 29);
		AsyncRunner.execute(task, new BackgroundTask2(callback, (byte) 6));
	}
	
	/**
	 * Clears focus on the previous cell first; a null cell then leaves no cell focused and the day
	 * label and task list unchanged.
	 */
	public final void selectDay(ScoreMarkView dayView) {
		if(focusedDayView != null) {
			focusedDayView.setIsFocused(false);
			focusedDayView.invalidate();
		}
		
		if(dayView == null) {
			focusedDayView = dayView;
			return;
		}
		dayView.setIsFocused(true);
		dayView.invalidate();
		focusedDayView = dayView;
		
		int day = focusedDayView.getNumber();
		// Reads the day of month back from the text that refreshCalendar wrote into the cell.
		int actualDay = CursorUtil.parseDayNumber(focusedDayView.getText());
		int year = displayedMonth.getYear();
		int month = displayedMonth.getMonthOfYear();
		// The grid also shows trailing days of the previous month and leading days of the next one
		boolean isPreviousMonth = actualDay > day;
		// Cells are numbered 1 to 42, so a shown day larger than its cell number is a trailing day
		// of the previous month, e.g. cell 3 showing 30. A gap of 28 or more is a leading day of the
		// next month, e.g. cell 33 showing 2. Current-month cells differ by at most 6.
		if(isPreviousMonth) {
			month--;
		} else if((day-actualDay) >= 28) {
			month++;
		}
		// Steps across a year boundary: in a January grid, a trailing December cell gives month 0,
		// which becomes December of the previous year.
		if(month < 1) {
			month = 12;
			year--;
		} else if(month > 12) {
			month = 1;
			year++;
		}
		
		// Built at local midnight, the same form as the dates findDayView compares against.
		DateTime actualDate = new DateTime(year,month,actualDay,0,0);
		dayNameView.setText(actualDate.toString("EEEE dd"));
		int y = actualDate.getYear();
		int mm = actualDate.getMonthOfYear();
		int d = actualDate.getDayOfMonth();
		selectedDate = actualDate;
		// With no plan, the method returns before the task list and rows are touched.
		if(studyPlan == null) {
			eventDurationView.setText("No events");
			return;
		} else if(studyPlan.hasDay(y, mm, d)) {
			DailyTaskPlan dailyPlan = studyPlan.getDay(y,mm,d);
			String duration = AssetReader.formatDuration(dailyPlan.totalEstimatedTime()*60);
			String text = "Estimated Study Time: ".concat(duration);
			eventDurationView.setText(text);
			DateTime today = AssetReader.startOfDay(DateTime.now());
			// Today and later days are passed to the adapter as editable through its pending flag.
			boolean editable = actualDate.isAfter(today) || actualDate.isEqual(today);
			taskAdapter.pending = editable;
			ArrayList items = (ArrayList)taskAdapter.items;
			items.clear();
			items.addAll(dailyPlan.tasks);
			taskAdapter.notifyDataSetChanged();
		} else{
			eventDurationView.setText("No events");
			ArrayList items = (ArrayList)taskAdapter.items;
			items.clear();
			items.addAll(new ArrayList());
			taskAdapter.notifyDataSetChanged();
		}
		// Render the day's tasks straight into the container instead of a RecyclerView
		ResultAdapter adapter = taskAdapter;
		// Each row is inflated against the container for its layout params, but not attached, then
		// bound by the adapter before being added.
		LinearLayout container = tasksContainer;
		container.removeAllViews();
		for(int i = 0; i < ((ArrayList)adapter.items).size(); i++) {
			ViewGroup row = (ViewGroup)LayoutInflater.from(container.getContext())
					.inflate(R.layout.lecture_study_plan_adapter, container, false);
			StudyPlanViewHolder holder = new StudyPlanViewHolder(adapter, row);
			adapter.onBindViewHolder(holder, i);
			View rowView = holder.itemView;
			container.addView(rowView, rowView.getLayoutParams());
		}
	}
	
	/**
	 * Options come from the course analysis subjects; the choice is handed to the DataHolder built
	 * with subjectManager, this activity and the dispatcher.
	 */
	public final void showSubjectPicker(List selectedSubjects) {
		ResultDispatcher resultDispatcher = new ResultDispatcher(this, (byte) 17);
		MultiSelectDialog muliSelectDialog = new MultiSelectDialog(
			this,
			"Select Subject",
			((AnalysisData)subjectManager.analysisData).getSubjects(),
			new DataHolder(subjectManager, this, resultDispatcher, (byte) 9));
		muliSelectDialog.previouslySelected = selectedSubjects;
		muliSelectDialog.emptyText = "Subject";
		muliSelectDialog.option = 1;
		muliSelectDialog.selectAll = true;
		muliSelectDialog.show();
	}
	
	public final void changeMonth(int change) {
		int year = displayedMonth.getYear();
		int month = displayedMonth.getMonthOfYear();
		// The wrap sets the month to 12 or 1 outright, which gives the right result for a change
		// of -1 or +1: January minus one becomes December of the year before.
		month+=change;
		if(month < 1) {
			month = 12;
			year--;
		} else if(month > 12) {
			month = 1;
			year++;
		}
		displayedMonth = new DateTime(year, month, 1, 0, 0);
		refreshCalendar();
		// selectedDate may lie outside the new grid's six weeks, in which case findDayView returns
		// null and no cell stays focused.
		selectDay(findDayView(selectedDate));
	}
	
	public final void refreshCalendar() {
		DateTime currentDate;
		DateTime firstOfMonth;
		int displayedMonthValue;
		{
			int month = displayedMonth.getYear();
			int month1 = displayedMonth.getMonthOfYear();
			firstOfMonth = new DateTime(month, month1, 1, 0, 0);
			// The grid starts on the Sunday on or before the first of the month
			firstOfMonth = firstOfMonth.plusDays(-(firstOfMonth.getDayOfWeek() % 7));
			// Joda numbers Monday 1 to Sunday 7, so % 7 gives the days back to Sunday: a month
			// starting on Wednesday (3) begins the grid three days earlier, and one starting on
			// Sunday (7) begins on the first itself.
			currentDate = firstOfMonth;
			displayedMonthValue = month1;
		}
		DateTime today = AssetReader.startOfDay(DateTime.now());
		getColor(R.color.colorGrayTheme);
		
		for(int i = 0; i < 42; i++) {
			ScoreMarkView dayView = (ScoreMarkView)dayViews.get(i);
			dayView.setText(currentDate.getDayOfMonth()+"");
			// Today's cell is flagged through setAttempted.
			boolean isToday = today.isEqual(currentDate.toInstant());
			dayView.setAttempted(isToday);
			
			// Days of neighbouring months are hidden but keep their grid positions, so the rows
			// stay aligned under the weekday headers.
			if(currentDate.getMonthOfYear() != displayedMonthValue) {
				dayView.setVisibility(View.INVISIBLE);
			} else{
				dayView.setVisibility(View.VISIBLE);
			}
			
			boolean hasDay = studyPlan!=null && studyPlan.hasDay(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth());
			if(hasDay){
				boolean allCompleted = studyPlan.getDay(currentDate.getYear(), currentDate.getMonthOfYear(), currentDate.getDayOfMonth()).allCompleted();
				// Past planned days and fully completed days get a mark, scored 1 when all tasks
				// are done and 0 otherwise; planned days from today on that are still incomplete
				// show no mark.
				if(currentDate.isBefore(today) || allCompleted) {
					dayView.setAddMark(true);
					dayView.setScore(allCompleted ? 1.0F : 0.0F);
				} else{
					dayView.setAddMark(false);
				}
			} else{
				dayView.setAddMark(false);
			}
			dayView.invalidate();
			currentDate = currentDate.plusDays(1);
		}
		monthNameView.setText(displayedMonth.toString("MMMM yyyy"));
	}
	
	
	public final ScoreMarkView findDayView(DateTime day) {
		DateTime firstOfMonth;
		{
			int month = displayedMonth.getYear();
			int month1 = displayedMonth.getMonthOfYear();
			firstOfMonth = new DateTime(month, month1, 1, 0, 0);
			firstOfMonth = firstOfMonth.plusDays(-(firstOfMonth.getDayOfWeek() % 7));
		}
		
		DateTime currentDate = firstOfMonth;
		// Walks the same 42 dates that refreshCalendar lays out. isEqual compares instants, so
		// only a midnight value matches, and hidden cells from the neighbouring months can match
		// as well.
		for(int i = 0; i < 42; i++) {
			ScoreMarkView dayView = (ScoreMarkView)dayViews.get(i);
			if(currentDate.isEqual(day)) {
				return dayView;
			}
			currentDate = currentDate.plusDays(1);
		}
		return null;
	}
	
	@Override
	public final String getScreenName() {
		return "study_plan";
	}
	
}
