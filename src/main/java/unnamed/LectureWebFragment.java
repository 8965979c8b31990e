/*
 * Shows a lecture file in a WebView. createView inflates the layout, stores the WebView and
 * enables JavaScript, file access and zoom; bind uses that field, so createView must run first.
 * bind renders by file kind: text is HTML-escaped with line breaks turned into <br> inside a page,
 * an image is decoded and embedded as a full-width data-URI img, and HTML is loaded unchanged,
 * each followed by refreshIfStale(100) on the activity. An exception while loading an image is
 * caught and leaves the view as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.InputStream;

import com.gallatec.ncee.R;
import com.gallatec.qualera.ClassroomSubjectActivity;
import com.qualera.cqu.LectureFileAttribute;

public final class LectureWebFragment extends ActivityDelegate {

	public WebView webView;
	
    @Override
	public final void release() {
		
	}

	@Override
	public final void bind(LectureItem lecture) {
		final ClassroomSubjectActivity activity = (ClassroomSubjectActivity) this.activity;
		final LectureFileAttribute file = lecture.file;
		if (file.IsText()) {
			String text = lecture.loadText();
			text = TextUtils.htmlEncode(text);
			// "\r\n" is replaced before "\n" so a Windows line break becomes one <br> rather than
			// two.
			text = text.replace("\r\n", "<br>").replace("\n", "<br>");
			text = LogUtil.wrapHtml(text, LogUtil.htmlHead(""));
			DialogUtils.loadHtml(webView, text);
			activity.refreshIfStale(100);
		} else if (file.IsImage()) {
			try (InputStream in = lecture.openContentStream(true)) {
				Bitmap bmp = BitmapFactory.decodeStream(in);
				String text = LogUtil.wrapHtml("<img style=\"width:100%;\" alt=\"Image\" src=\"" + IconUtils.toDataUri(bmp, true) + "\">", LogUtil.htmlHead(""));
				DialogUtils.loadHtml(webView, text);
				activity.refreshIfStale(100);
			} catch (Exception e) {
			}
		} else if (file.IsHTML()) {
			DialogUtils.loadHtml(webView, lecture.loadText());
			activity.refreshIfStale(100);
		}
	}

	public LectureWebFragment(ClassroomSubjectActivity activity) {
		super(activity);
	}

	@Override
	public final View createView() {
		final ClassroomSubjectActivity activity = (ClassroomSubjectActivity) this.activity;
		View v = View.inflate(activity, R.layout.lecture_web_material_viewer, null);
		webView = v.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDisplayZoomControls(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		return v;
	}
	
}
