/*
 * Routes a click to one action picked by the kind byte set at construction, casting the stored
 * target to the type that action needs. Kind 1 opens a topic dialog and kind 2 launches another
 * installed app or shows a fallback. Kind 3 switches a drawing view between eraser and draw modes,
 * and kind 10 hands the clicked list item to the adapter's data source. Any other kind prints the
 * target WebView to PDF.
 */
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

public final class ClickDispatcher2 implements View.OnClickListener {

	/**
	 * Chooses the branch in onClick; the target must have the type that branch casts to, or a
	 * ClassCastException follows.
	 */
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
			case 1:
				((LectureMaterialFragment) obj).showTopicDialog();
				return;
			case 2:
				PlaceholderHolder placeholderHolder = (PlaceholderHolder) obj;
				int position = placeholderHolder.getPosition();
				PlaceholderItem placeholderItem = (PlaceholderItem) placeholderHolder.adapter.items.get(position);
				Context context = view.getContext();
				// Throws NullPointerException if the adapter holds null at this position.
				placeholderItem.getClass();
				PackageManager packageManager = context.getPackageManager();
				try {
					Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.mavinhub.physicslab");
					if (launchIntentForPackage != null) {
						// The value is Intent.FLAG_ACTIVITY_NEW_TASK.
						launchIntentForPackage.addFlags(268435456);
						context.startActivity(launchIntentForPackage);
						return;
					}
					// A null launch intent (no launchable app for the package) and any exception
					// both end in the same fallback.
					LogUtil.showFallback(context);
					return;
				} catch (Exception unused) {
					LogUtil.showFallback(context);
					return;
				}
			case 3:
				SettingsHolder settingsHolder = (SettingsHolder) obj;
				DrawInputView drawInputView = (DrawInputView) settingsHolder.source;
				// The icon set after switching shows the other mode: turning the eraser off shows
				// the eraser icon, and turning it on shows the draw icon.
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
			case 10:
				BannerHolder listItemHolder = (BannerHolder) obj;
				MixedListAdapter mixedListAdapter = listItemHolder.adapter;
				ResultDispatcher resultDispatcher = (ResultDispatcher) mixedListAdapter.dataSource;
				// With no data source set, the click does nothing.
				if (resultDispatcher != null) {
					resultDispatcher.accept((ImageItem) ((ArrayList) mixedListAdapter.items).get(listItemHolder.getPosition()));
					return;
				}
				return;
			// Every kind other than 1, 2, 3 and 10 lands here, so the target must be a WebView.
			default:
				WebView webView = (WebView) obj;
				Context context3 = webView.getContext();
				try {
					PrintManager printManager = (PrintManager) context3.getSystemService("print");
					PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter("Study Plan");
					PrintAttributes.Builder builder = new PrintAttributes.Builder();
					builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
					builder.setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300));
					// PrintAttributes margins are in thousandths of an inch, so the job asks for
					// A4 at 300 dpi with 10-mil minimum margins.
					builder.setMinMargins(new PrintAttributes.Margins(10, 10, 10, 10));
					printManager.print("WebViewToPDF", createPrintDocumentAdapter, builder.build());
					return;
				} catch (Exception unused2) {
					Toast.makeText(context3, "Failed to print to PDF", 1).show();
					return;
				}
		}
	}
}
