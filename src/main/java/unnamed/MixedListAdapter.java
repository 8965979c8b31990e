/*
 * A RecyclerView adapter whose rows depend on a type byte fixed at construction: 0 asset banners,
 * 1 competition rounds, 2 downloads, 3 notifications, 4 school score ranges, any other value exam
 * choices. The same byte picks the layout in onCreateViewHolder, the casts in onBindViewHolder and
 * the size source in getItemCount. For notifications, dataSource holds the NotifyTable list and
 * items holds the ids still unread, filled by initUnreadIds. Clicking a notification action
 * records usage, logs an analytics event and then opens a link, activity, web page, form or share
 * sheet, or exits the process.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zenvotro.nicev.RoundButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;
import com.gallatec.qualera.StartActivity;
import com.qualera.db.NotifyTable;
import com.qualera.db.UsageTable;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class MixedListAdapter extends RecyclerAdapterBase {
	public final byte viewType;
	public List items;
	/**
	 * Type 0 casts this to StartActivity, and type 3 reads it as the list of NotifyTable rows.
	 */
	public Object dataSource;
	public ResultDispatcher callback;

	/**
	 * Fixes the adapter to type 4; the new ArrayList is replaced at once, so items is whatever the
	 * caller passed.
	 */
	public MixedListAdapter(Context context, List list) {
		this.viewType = (byte) 4;
		items = new ArrayList();
		items = list;
		dataSource = context;
	}

	/**
	 * Leaves items and dataSource unset; callers must assign the fields that type reads before the
	 * adapter is bound.
	 */
	public MixedListAdapter(byte type) {
		this.viewType = (byte) type;
	}

	@Override
	public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Switches on the field, not the viewType parameter, so every row of one adapter uses the
		// same layout.
		switch (this.viewType) {
			case 0:
				StartActivity activity = (StartActivity) dataSource;
				View adapterView = LayoutInflater.from(activity).inflate(R.layout.banner_item, parent, false);
				float screenWidth = DialogUtils.screenWidth();
				float screenHeight = DialogUtils.screenHeight();
				float width = Math.min(screenWidth, screenHeight);
				// The card takes 50% of the shorter screen side in landscape and 75% in portrait,
				// with a 4:3 shape; a 1080x1920 portrait screen gives 810 wide and 607 high.
				float percent = screenWidth > screenHeight ? 0.5f : 0.75f;
				int viewWidth = (int) (width * percent);
				int viewHeight = (viewWidth * 3) / 4;
				LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(viewWidth, viewHeight);
				int margin = activity.getResources().getDimensionPixelSize(R.dimen.medium_padding);
				viewParams.setMargins(margin, margin, margin, margin);
				adapterView.setLayoutParams(viewParams);
				return new BannerHolder(this, adapterView);
			case 1:
				View competitionRecycler = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_competition_recycler, parent, false);
				return new ResultViewHolder(this, competitionRecycler);
			case 2:
				View downloadAdapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_adapter, parent, false);
				return new DownloadHolder(this, downloadAdapter);
			case 3:
				View notificationRecycler = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_recycler, parent, false);
				return new NotificationHolder(this, notificationRecycler);
			case 4:
				View schoolAdapter = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_school_adviser_page2, parent, false);
				return new ClassViewHolder(this, schoolAdapter);
		}
		View selectExamList = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_exam_list_items, parent, false);
		return new SchoolHolder(this, selectExamList);
	}

	@Override
	public final void onBindViewHolder(RecyclerHolder holder, int position) {
		Bitmap bitmap = null;
		switch (viewType) {
			case 0:
				BannerHolder bannerHolder = (BannerHolder) holder;
				ImageItem bannerItem = (ImageItem) items.get(position);
				ImageView imageView = bannerHolder.imageView;
				String assetPath = bannerItem.path;
				AssetManager assets = AppController.getInstance().getApplicationContext().getAssets();
				// A missing or unreadable asset is caught and leaves bitmap null, so the image is
				// cleared instead of the bind failing.
				try {
					InputStream istr = assets.open(assetPath);
					bitmap = BitmapFactory.decodeStream(istr);
					istr.close();
				} catch (IOException e) {
				}
				imageView.setImageBitmap(bitmap);
				return;
			case 1:
				ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
				RoundSession roundSession = (RoundSession) items.get(position);
				resultViewHolder.roundNoView.setText("Round " + roundSession.count);
				resultViewHolder.dateView.setText(roundSession.getStartTime().toString("MMM dd, yyyy hh:mm a"));
				RoundButton shapedButton = resultViewHolder.statusView;
				// One order of checks picks the text, fill colour and action label: not yet
				// started, then active, otherwise ended.
				shapedButton.setText(roundSession.isBeforeStart() ? "Pending" : roundSession.isActive() ? "Ongoing" : "Ended");
				shapedButton.setFillColor(roundSession.isBeforeStart() ? ColorFormatter.parseColor(-16777216, "#C8E6C9") : roundSession.isActive() ? ColorFormatter.parseColor(-16777216, "#FFECB3") : ColorFormatter.parseColor(-16777216, "#FFCDD2"));
				resultViewHolder.actionView.setText(roundSession.isBeforeStart() ? "View countdown" : roundSession.isActive() ? "Compete Now" : "View result");
				return;
			case 2:
				DownloadHolder downloadHolder = (DownloadHolder) holder;
				DownloadItem downloadItem = (DownloadItem) items.get(position);
				downloadHolder.sizeView.setText(TextUtils2.formatSize(downloadItem.material.file.FileSize));
				downloadHolder.titleView.setText(downloadItem.title);
				downloadHolder.statusView.setText(downloadItem.status);
				return;
			case 3:
				NotificationHolder notificationHolder = (NotificationHolder) holder;
				// Notification rows come from dataSource, not items.
				NotifyTable notifyTable = (NotifyTable) ((List) dataSource).get(position);
				notificationHolder.titleView.setText(notifyTable.title);
				notificationHolder.bodyView.setText(notifyTable.body);
				TextView tv = notificationHolder.timeView;
				long now = System.currentTimeMillis();
				long agoMillis = notifyTable.entryDate;
				// entryDate is compared with now divided by 1000, so it is taken as seconds; 7200
				// seconds ago gives 120 mins and 2 hrs, shown as "2 hrs ago".
				long agoSeconds = now / 1000 - agoMillis;
				long agoMins = agoSeconds / 60;
				long agoHours = agoMins / 60;
				long agoDays = agoHours / 24;
				long agoWeeks = agoDays / 7;
				long agoYears = agoDays / 365;
				// Under 2 seconds shows "Now", then seconds, minutes, hours, days below 28, weeks
				// while under 365 days, then years; 40 days gives 5 weeks, "5 weeks ago". A future
				// entryDate gives a negative age and also shows "Now".
				tv.setText(agoSeconds < 60 ? agoSeconds < 2 ? "Now" : agoSeconds + " secs ago" : agoMins < 60 ? agoMins == 1 ? "1 min ago" : agoMins + " mins ago" : agoHours < 24 ? agoHours == 1 ? "1 hr ago" : agoHours + " hrs ago" : agoDays < 28 ? agoDays == 1 ? "1 day ago" : agoDays + " days ago" : agoYears < 1 ? agoWeeks == 1 ? "1 week ago" : agoWeeks + " weeks ago" : agoYears == 1 ? "1 year ago" : agoYears + " years ago");
				// items is not updated when the row is marked read below, so the mark keeps the
				// unread state captured by initUnreadIds.
				notificationHolder.readMark.setVisibility(items.contains(notifyTable.id) ? View.VISIBLE : View.INVISIBLE);
				ArrayList actionMenu = notifyTable.parseActions();
				int actionMenuSize = actionMenu.size();
				// A button is hidden when its action is missing or StringUtil.matchesType reports
				// type 1; only the first two actions get buttons.
				if (actionMenuSize <= 0 || StringUtil.matchesType(((NotifyActionItem) actionMenu.get(0)).type, 1)) {
					notificationHolder.firstActionButton.setVisibility(View.GONE);
				} else {
					notificationHolder.firstActionButton.setVisibility(View.VISIBLE);
					notificationHolder.firstActionButton.setText(((NotifyActionItem) actionMenu.get(0)).label);
				}
				if (actionMenuSize <= 1 || StringUtil.matchesType(((NotifyActionItem) actionMenu.get(1)).type, 1)) {
					notificationHolder.secondActionButton.setVisibility(View.GONE);
				} else {
					notificationHolder.secondActionButton.setVisibility(View.VISIBLE);
					notificationHolder.secondActionButton.setText(((NotifyActionItem) actionMenu.get(1)).label);
				}
				// Binding counts as reading: the flag is set in memory first, so the MarkReadTask
				// for this single row is started only once per NotifyTable object.
				if (!notifyTable.read) {
					notifyTable.read = true;
					ArrayList notifyItems = new ArrayList();
					notifyItems.add(notifyTable);
					AsyncRunner.execute(new MarkReadTask(notifyItems, (byte) 1), new ValidatingConsumer((byte) 2));
				}
				// A null or unparseable category throws inside the try, and the fallback 13 is
				// kept.
				int category = 13;
				try {
					category = ViewStringUtils.parseNotifyCategory(notifyTable.category.toUpperCase());
				} catch (Exception e2) {
				}
				int iconRes;
				// Codes outside 0 to 11 from toActionCode show the generic info icon.
				switch (StringUtil.toActionCode(category)) {
					case 0:
						iconRes = R.drawable.cup;
						break;
					case 1:
						iconRes = R.drawable.ic_video;
						break;
					case 2:
						iconRes = R.drawable.ic_google_play_gray;
						break;
					case 3:
						iconRes = R.drawable.challenge;
						break;
					case 4:
						iconRes = R.drawable.ic_download;
						break;
					case 5:
						iconRes = R.drawable.ic_update;
						break;
					case 6:
						iconRes = R.drawable.ic_campaign;
						break;
					case 7:
						iconRes = R.drawable.ic_chat;
						break;
					case 8:
						iconRes = R.drawable.ic_whatsapp;
						break;
					case 9:
						iconRes = R.drawable.new_score;
						break;
					case 10:
						iconRes = R.drawable.games;
						break;
					case 11:
						iconRes = R.drawable.ic_share_white;
						break;
					default:
						iconRes = R.drawable.ic_info;
						break;
				}
				notificationHolder.iconView.setImageResource(iconRes);
				return;
			case 4:
				ClassViewHolder classViewHolder = (ClassViewHolder) holder;
				UtmeScoreRange scoreRange = (UtmeScoreRange) items.get(position);
				// Rank is the 1-based position, so it follows list order.
				classViewHolder.rankBox.setText(String.valueOf(position + 1));
				classViewHolder.nameBox.setText(scoreRange.seasonInfo.name);
				classViewHolder.ownerBox.setText(scoreRange.seasonInfo.ownership);
				classViewHolder.stateBox.setText(scoreRange.seasonInfo.state);
				TextView textView = classViewHolder.applicantsBox;
				int candidateCount = scoreRange.candidateCount;
				// Lower bounds are inclusive, so 50 gives "50-100"; the last bound uses <=, so
				// 5000 still gives "2000-5000", and 0 gives "Unknown".
				textView.setText(candidateCount == 0 ? "Unknown" : candidateCount < 50 ? "0-50" : candidateCount < 100 ? "50-100" : candidateCount < 500 ? "100-500" : candidateCount < 1000 ? "500-1000" : candidateCount < 2000 ? "1000-2000" : candidateCount <= 5000 ? "2000-5000" : "Above 5000");
				return;
		}
		// Any type other than 0 to 4 binds an exam choice row.
		SchoolHolder schoolHolder = (SchoolHolder) holder;
		ExamChoice schoolItem = (ExamChoice) items.get(position);
		ImageView imageView2 = schoolHolder.iconView;
		TextView nameView = schoolHolder.nameView;
		Context context = nameView.getContext();
		imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_school, null));
		// The count is grouped for the default locale, e.g. 1500 becomes "1,500" under English.
		schoolHolder.questionCountView.setText(NumberFormat.getInstance(Locale.getDefault()).format(schoolItem.config.questionCount) + " Questions");
		nameView.setText(schoolItem.name + " - " + schoolItem.type);
		schoolHolder.detailView.setText(schoolItem.attemptCount + " Attempts");
	}

	@Override
	public final int getItemCount() {
		// Type 3 counts the notification list in dataSource; every other type counts items.
		switch (viewType) {
			case 0:
				return items.size();
			case 1:
				return items.size();
			case 2:
				return items.size();
			case 3:
				return ((List) dataSource).size();
			case 4:
				return ((List) items).size();
			default:
				return items.size();
		}
	}

	/**
	 * A "text" format, in any case, shows the content as a plain message; any other format renders
	 * it as HTML in a WebView. A null format throws NullPointerException.
	 */
	public static void showContentDialog(Context context, String content, String format) {
		if (format.equalsIgnoreCase("text")) {
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
			alertDialogBuilder.params.message = content;
			alertDialogBuilder.setNegativeButton(R.string.close, null);
			alertDialogBuilder.show();
			return;
		}
		WebView webView = new WebView(context);
		DialogUtils.loadHtml(webView, content);
		webView.setHorizontalScrollBarEnabled(false);
		AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
		alertDialogBuilder.setView(webView);
		alertDialogBuilder.setNegativeButton(R.string.close, null);
		alertDialogBuilder.show();
	}

	public void onNotifyActionClick(View view, View listView, Context context, int position, int actionIdx) {
		// position indexes the notification list in dataSource and actionIdx the parsed actions;
		// an index out of range throws.
		NotifyTable notify = (NotifyTable) ((List) dataSource).get(position);
		NotifyActionItem notifyAction = (NotifyActionItem) notify.parseActions().get(actionIdx);
		NotifyTable actionNotify = notifyAction.notify;
		String actionUrl = notifyAction.url;
		// The usage key combines the hash of the notification the action refers to with the
		// action's actionIndex.
		UsageTable.recordUsage("notify_" + actionNotify.hash + "_action_" + notifyAction.actionIndex);
		String hash = notify.hash;
		int type = notifyAction.type;
		String validateType = "";
		// The name goes only into the analytics event; the behaviour switch below maps the type
		// through StringUtil.toActionCode. A type outside 1 to 8 throws NullPointerException after
		// usage is recorded but before the event is logged.
		switch (type) {
			case 1:
				validateType = "NONE";
				break;
			case 2:
				validateType = "PLAYSTORE";
				break;
			case 3:
				validateType = "REDIRECT_URL";
				break;
			case 4:
				validateType = "INTENT";
				break;
			case 5:
				validateType = "INAPP_URL";
				break;
			case 6:
				validateType = "INFO";
				break;
			case 7:
				validateType = "SHARE";
				break;
			case 8:
				validateType = "RESTART";
				break;
			default:
				throw null;
		}
		FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppController.getInstance());
		Bundle bundle = new Bundle();
		bundle.putString("notify_hash", hash);
		bundle.putString("action_type", validateType);
		bundle.putInt("action_index", actionIdx);
		instance.logEvent("notify_action", bundle);
		switch (StringUtil.toActionCode(type)) {
			case 1:
				// An empty url opens the app's own package name instead.
				DialogUtils.openLink(context, DialogUtils.isEmpty(actionUrl) ? context.getPackageName() : actionUrl);
				return;
			case 2:
				NetworkUtils2.openUrlExternal(context, actionUrl);
				return;
			case 3:
				NavigableActivity.startActivityByName(context, actionUrl, notifyAction.formKey);
				return;
			case 4:
				// When offline, a snackbar is shown instead of loading the page.
				if (!NetworkUtils2.isOnline()) {
					Snackbar.make(view, view.getResources().getText(R.string.no_access_to_internet), 0).show();
					return;
				} else {
					WebView webView = new WebView(context);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.setWebViewClient(new WebViewClient());
					AlertDialogBuilder builder = new AlertDialogBuilder(context);
					builder.setView(webView);
					webView.loadUrl(actionUrl);
					builder.show();
					// The layout params are read after show(), and the WebView height is then set
					// to the full screen height.
					ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
					layoutParams.height = DialogUtils.screenHeight();
					webView.setLayoutParams(layoutParams);
					return;
				}
			case 5:
				// Non-empty dialog content goes straight to a content dialog; otherwise the url is
				// read as a JSON array of form-field maps.
				if (!DialogUtils.isEmpty(notifyAction.dialogContent)) {
					showContentDialog(context, notifyAction.dialogContent, notifyAction.dialogFormat);
					return;
				}
				TaggedHolder taggedHolder = new TaggedHolder((byte) 4, false);
				taggedHolder.target = new ArrayList();
				// Malformed JSON or a null url is caught, leaving the field list empty.
				try {
					for (LinkedTreeMap map : (List<LinkedTreeMap>) new Gson().fromJson(actionUrl, new ArrayList().getClass())) {
						((ArrayList)taggedHolder.target).add(new FormField(map));
					}
				} catch (Exception e) {
				}
				if (((ArrayList)taggedHolder.target).size() > 0) {
					InputDialog inputDialog = UiUtils.createInputDialog(context);
					context.getResources().getColor(R.color.colorPrimary);
					inputDialog.form.getClass();
					int screenHeight = DialogUtils.screenHeight();
					// Field height is the smaller of 200 and a tenth of the screen height, e.g.
					// 150 on a 1500-pixel screen.
					int min = Math.min(200, screenHeight / 10);
					TaggedHolder taggedHolder2 = taggedHolder;
					inputDialog.form.getClass();
					ArrayList fields = (ArrayList) taggedHolder2.target;
					for (Object obj : fields) {
						FormField field = (FormField) obj;
						// Types other than check, label, select and text are skipped; a null type
						// throws NullPointerException from the string switch.
						switch (field.type) {
							case "check":
								inputDialog.addCheckBox(field.label, field.name, Boolean.valueOf(field.value));
								break;
							case "label":
								inputDialog.addMessage(field.value, field.name);
								break;
							case "select":
								inputDialog.form.addSpinner(field.label, 1.0f, min, field.options, field.value, true, field.name, null);
								break;
							case "text":
								inputDialog.addInputBox(field.label, 1.0f, min, field.value, true, field.name);
								break;
						}
					}
					inputDialog.setTitle(R.string.provide_info);
					inputDialog.setNegativeButton(R.string.cancel, null);
					inputDialog.setPositiveButton(R.string.proceed_name, new FormSubmitListener(this, inputDialog, taggedHolder2, context, notifyAction, listView));
					inputDialog.show();
					return;
				}
				// With no fields the form is submitted at once with an empty map.
				submitInfoForm(context, notifyAction, taggedHolder);
				return;
			case 6:
				CursorUtil.share(view.getContext(), actionUrl, AppSettings.productName);
				return;
			case 7:
				// System.exit ends the whole process, not only this screen.
				System.exit(0);
				return;
			default:
				return;
		}
	}

	/**
	 * Collects name-to-value pairs from fields whose names are non-empty, with later duplicate
	 * names overwriting earlier ones. It then shows a spinner dialog that can't be cancelled and
	 * posts the JSON as "form" to notify/ plus the form key. FormResponseHandler receives that
	 * dialog and the action.
	 */
	public void submitInfoForm(Context context, NotifyActionItem notifyAction, TaggedHolder taggedHolder) {
		Gson gson = new Gson();
		ArrayMap map = new ArrayMap();
		ArrayList arrayList = (ArrayList) taggedHolder.target;
		int size = arrayList.size();
		int index = 0;
		while (index < size) {
			Object element = arrayList.get(index);
			index++;
			FormField field = (FormField) element;
			if (field.name != null && field.name.length() > 0) {
				map.put(field.name, field.value);
			}
		}
		String json = gson.toJson(map);
		ProgressBar progressBar = new ProgressBar(context);
		// The spinner is a square a quarter of the screen wide, e.g. 270 px on a 1080-px screen.
		int widthDivisor = DialogUtils.screenWidth() / 4;
		progressBar.setLayoutParams(new LinearLayout.LayoutParams(widthDivisor, widthDivisor));
		AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
		dialogBuilder.setView(progressBar);
		dialogBuilder.params.cancelable = false;
		BaseDialog progressDialog = dialogBuilder.create();
		progressDialog.show();
		FormResponseHandler handler = new FormResponseHandler(this, progressDialog, notifyAction, context);
		// When offline, errorMessage is set and the handler runs directly; otherwise the same
		// handler object goes into the request callback.
		if (!NetworkUtils2.isOnline()) {
			notifyAction.errorMessage = "No access to the internet.";
			handler.run();
			return;
		}
		ApiClient apiClient = new ApiClient((byte) 13);
		String formKey = notifyAction.formKey;
		ResponseCallback callback = new ResponseCallback(notifyAction, notifyAction, handler, (byte) 29);
		HashMap params = new HashMap();
		params.put("form", json);
		apiClient.postJsonWithTimeout("notify/" + formKey, params, callback);
	}

	/**
	 * Only when items is empty does it collect the ids of unread notifications, so repeated calls
	 * add no duplicates; items must be an ArrayList and dataSource a list of NotifyTable.
	 */
	public void initUnreadIds() {
		ArrayList arrayList = (ArrayList)items;
		if (arrayList.size() == 0) {
			for (NotifyTable notifyTable : (List<NotifyTable>)dataSource) {
				if (!notifyTable.read) {
					arrayList.add(notifyTable.id);
				}
			}
		}
	}
}
