package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.RoundButton;
import com.google.common.base.Preconditions;
import com.gallatec.ncee.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Dispatches a click by kind; each kind expects a different target type, and a mismatched pair
 * fails with ClassCastException on click.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

	public final byte kind;
	public final Object target;

	public ClickDispatcher2(Object obj, byte b) {
		this.kind = b;
		this.target = obj;
	}

	@Override
	public final void onClick(View view) {
		byte b = this.kind;
		Object obj = this.target;
		switch (b) {
			case 0:
				ItemHolder itemHolder = (ItemHolder) obj;
				View view2 = itemHolder.anchorView;
				// The popup anchors to the holder's view, not the clicked view.
				PopupMenu popupMenu = new PopupMenu(view2.getContext(), view2);
				MenuItem add = popupMenu.getMenu().add("View");
				popupMenu.getMenu().add("Remove");
				// The "View" item is passed to the listener so it can tell the two entries apart.
				popupMenu.setOnMenuItemClickListener(new MenuClickListener(itemHolder, add));
				popupMenu.show();
				return;
			case 1:
				((LectureMaterialFragment) obj).showTopicDialog();
				return;
			case 2:
				PlaceholderHolder placeholderHolder = (PlaceholderHolder) obj;
				int position = placeholderHolder.getPosition();
				PlaceholderItem placeholderItem = (PlaceholderItem) placeholderHolder.adapter.items.get(position);
				Context context = view.getContext();
				placeholderItem.getClass();
				PackageManager packageManager = context.getPackageManager();
				try {
					// A missing package yields null and shows the fallback; a launch failure takes
					// the same path through the catch.
					Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.mavinhub.physicslab");
					if (launchIntentForPackage != null) {
						// FLAG_ACTIVITY_NEW_TASK, needed because this context need not be an
						// Activity.
						launchIntentForPackage.addFlags(268435456);
						context.startActivity(launchIntentForPackage);
						return;
					}
					LogUtil.showFallback(context);
					return;
				} catch (Exception unused) {
					LogUtil.showFallback(context);
					return;
				}
			case 3:
				SettingsHolder settingsHolder = (SettingsHolder) obj;
				DrawInputView drawInputView = (DrawInputView) settingsHolder.source;
				// Toggles the eraser. The icon always shows the mode the next tap switches to:
				// eraser icon while drawing, draw icon while erasing. The tint is opaque black.
				if (drawInputView.eraserMode) {
					drawInputView.setEraserMode(false);
					RoundButton roundButton = (RoundButton) settingsHolder.cachedValue;
					roundButton.setIcon(DefaultConfig.getTintedDrawable(roundButton.getContext(), R.drawable.ic_eraser, -16777216));
				} else {
					drawInputView.setEraserMode(true);
					RoundButton roundButton2 = (RoundButton) settingsHolder.cachedValue;
					roundButton2.setIcon(DefaultConfig.getTintedDrawable(roundButton2.getContext(), R.drawable.ic_draw, -16777216));
				}
				((RoundButton) settingsHolder.cachedValue).invalidate();
				return;
			case 4:
				SelectionDialog selectionDialog = (SelectionDialog) obj;
				selectionDialog.setSelectionEnabled(!selectionDialog.selectionEnabled);
				return;
			case 5:
				SelectionDialog selectionDialog2 = ((TrackListAdapter) obj).owner;
				PlayerInstance playerInstance = selectionDialog2.player;
				// Only acts when the player exists and reports command 29 available; otherwise the
				// click is ignored and the dialog stays open.
				if (playerInstance == null || !((MediaPlayer2) playerInstance).isCommandAvailable(29)) {
					return;
				}
				TrackSelections trackSelections = ((MediaPlayer2) selectionDialog2.player).getTrackSelections();
				PlayerInstance playerInstance2 = selectionDialog2.player;
				String tagValue = MediaUtil.tag;
				MutableTrackSelections mutableTrackSelections = (MutableTrackSelections) trackSelections;
				mutableTrackSelections.getClass();
				// Edits a builder seeded from the current selections and applies a copy, so the
				// player's object is not changed in place.
				SettingsBuilder settingsBuilder = new SettingsBuilder(mutableTrackSelections);
				settingsBuilder.setMode(1);
				settingsBuilder.setTypeDisabled(1, false);
				TrackSelections copy = settingsBuilder.copy();
				((MediaPlayer2) playerInstance2).setTrackSelections(copy);
				MultiModeListAdapter multiModeListAdapter = selectionDialog2.subtitleList;
				String string = selectionDialog2.getResources().getString(R.string.exo_track_selection_auto);
				((String[]) multiModeListAdapter.subtitles)[1] = string;
				selectionDialog2.dialog.dismiss();
				return;
			case 6:
				SelectionChoice selectionChoice = (SelectionChoice) obj;
				SelectionDialog selectionDialog3 = selectionChoice.dialog;
				int position2 = selectionChoice.getPosition();
				float[] fArr = SelectionDialog.DEFAULT_VALUES;
				View view3 = selectionDialog3.anchorView;
				// Rows 0 and 1 pick the first and second option. Any other row only dismisses. A
				// null anchor view throws NullPointerException.
				if (position2 == 0) {
					selectionDialog3.selectOption(selectionDialog3.firstOption, Preconditions.checkNotNull(view3));
					return;
				} else if (position2 == 1) {
					selectionDialog3.selectOption(selectionDialog3.secondOption, Preconditions.checkNotNull(view3));
					return;
				} else {
					selectionDialog3.dialog.dismiss();
					return;
				}
			case 7:
				SelectionDialog selectionDialog4 = ((TrackListAdapter) obj).owner;
				PlayerInstance playerInstance3 = selectionDialog4.player;
				if (playerInstance3 == null || !((MediaPlayer2) playerInstance3).isCommandAvailable(29)) {
					return;
				}
				TrackSelections trackSelections2 = ((MediaPlayer2) selectionDialog4.player).getTrackSelections();
				PlayerInstance playerInstance4 = selectionDialog4.player;
				MutableTrackSelections mutableTrackSelections2 = (MutableTrackSelections) trackSelections2;
				mutableTrackSelections2.getClass();
				SettingsBuilder settingsBuilder2 = new SettingsBuilder(mutableTrackSelections2);
				settingsBuilder2.setMode(3);
				settingsBuilder2.applyDefaults();
				settingsBuilder2.clearFlags();
				settingsBuilder2.clearOverrides();
				((MediaPlayer2) playerInstance4).setTrackSelections(settingsBuilder2.copy());
				selectionDialog4.dialog.dismiss();
				return;
			case 8:
				ControlsAnimator controlsAnimator = (ControlsAnimator) obj;
				// Rescheduled before the animation, so any click here delays auto-hide, even from
				// a view with neither id.
				controlsAnimator.scheduleAutoHide();
				if (view.getId() == R.id.exo_overflow_show) {
					controlsAnimator.fadeInAnimator.start();
					return;
				} else if (view.getId() == R.id.exo_overflow_hide) {
					controlsAnimator.fadeOutAnimator.start();
					return;
				} else {
					return;
				}
			case 9:
				OverflowHolder overflowHolder = (OverflowHolder) obj;
				View view4 = overflowHolder.anchor;
				PopupMenu popupMenu2 = new PopupMenu(view4.getContext(), view4);
				MenuItem add2 = popupMenu2.getMenu().add("Detail");
				MenuItem add3 = popupMenu2.getMenu().add("Correction");
				MenuItem add4 = popupMenu2.getMenu().add("Delete");
				popupMenu2.setOnMenuItemClickListener(new OverflowMenuListener(overflowHolder, add2, add3, add4));
				popupMenu2.show();
				return;
			case 10:
				ListItemHolder listItemHolder = (ListItemHolder) obj;
				MixedListAdapter mixedListAdapter = listItemHolder.adapter;
				ResultDispatcher resultDispatcher = (ResultDispatcher) mixedListAdapter.dataSource;
				// With no data source the click is dropped. The item is looked up by the holder's
				// current position.
				if (resultDispatcher != null) {
					resultDispatcher.accept((ListItem) ((ArrayList) mixedListAdapter.items).get(listItemHolder.getPosition()));
					return;
				}
				return;
			case 11:
				TopicHolder topicHolder = (TopicHolder) obj;
				Context context2 = (Context) topicHolder.context;
				// Copies the codes into a separate ArrayList rather than handing over the
				// array-backed fixed-size list.
				ArrayList arrayList = new ArrayList(Arrays.asList(((SearchIndex) topicHolder.searchIndex).topicCodes));
				TopicSelectionCallback topicSelectionCallback = new TopicSelectionCallback(topicHolder, (byte) 16);
				MultiSelectDialog multiSelectDialog = new MultiSelectDialog(context2, "Select Topics", arrayList, topicSelectionCallback);
				multiSelectDialog.emptyText = "Topic";
				// Earlier tags are set before show() so the dialog opens with them checked.
				multiSelectDialog.previouslySelected = ((ParcelData) topicHolder.parcel).tags;
				multiSelectDialog.selectAll = true;
				multiSelectDialog.show();
				return;
			// Every kind above 11 treats the target as a WebView and prints it.
			default:
				WebView webView = (WebView) obj;
				Context context3 = webView.getContext();
				try {
					PrintManager printManager = (PrintManager) context3.getSystemService("print");
					PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter("Study Plan");
					PrintAttributes.Builder builder = new PrintAttributes.Builder();
					builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
					// 300 by 300 dpi on A4; margins are in mils, so 10 is a hundredth of an inch.
					builder.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300));
					builder.setMinMargins(new PrintAttributes.Margins(10, 10, 10, 10));
					printManager.print("WebViewToPDF", createPrintDocumentAdapter, builder.build());
					return;
				} catch (Exception unused2) {
					// Any failure to get the service or start the job ends in a long toast, not a
					// crash.
					Toast.makeText(context3, "Failed to print to PDF", 1).show();
					return;
				}
		}
	}
}
