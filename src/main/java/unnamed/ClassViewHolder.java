/*
 * Holds the views of one class row in a mixed list and opens an HTML dialog for that row. The
 * constructor finds the rank, name, owner, state and applicant text views and sends clicks on the
 * upper layer to an ActionClickListener with code 6. showHtmlDialog reads the adapter's item at
 * the holder's current position, renders the given HTML in a WebView and shows it in a dialog. The
 * dialog's Share button passes the name and email to a SubjectPickListener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.gallatec.ncee.R;

import java.util.List;

public final class ClassViewHolder extends RecyclerHolder {

	public final MixedListAdapter adapter;
	public final TextView applicantsBox;
	public final TextView nameBox;
	public final TextView ownerBox;
	public final TextView rankBox;
	public final TextView stateBox;
	public View upperLayer;
	public static final int VIEW_TYPE = 0;

    public ClassViewHolder(MixedListAdapter adapter, View view) {
	    super(view);
	    this.upperLayer = null;
	    this.adapter
			= adapter;
	    this.upperLayer
			= view.findViewById(R.id.upper_layer);
        this.rankBox
			= (TextView) view.findViewById(R.id.rank_box);
        this.nameBox
			= (TextView) view.findViewById(R.id.name_box);
        this.ownerBox
			= (TextView) view.findViewById(R.id.ownerId);
        this.stateBox
			= (TextView) view.findViewById(R.id.stateId);
        this.applicantsBox
			= (TextView) view.findViewById(R.id.applicantsId);
	    upperLayer.setOnClickListener(new ActionClickListener(this, (byte) 6));
	}

	public final void showHtmlDialog(String htm, String name, String email) {
		MixedListAdapter a;
		a = adapter;
		List list;
		list = a.items;
		int pos;
		pos = getPosition();
		Object item = list.get(pos);
		// The item at this position must be a UtmeScoreRange, or the cast throws
		// ClassCastException.
		UtmeScoreRange course = (UtmeScoreRange) item;
		Object context = a.dataSource;
		Context subDataSource;
		// The adapter's dataSource must be a Context, because both the WebView and the dialog are
		// built from it.
		subDataSource = (Context) context;
		WebView webView;
		webView = new WebView(subDataSource);
		// The asset base URL lets relative links and images in the HTML resolve against the app's
		// bundled assets.
		webView.loadDataWithBaseURL("file:///android_asset/", htm, "text/html", "utf-8", (String) null);
	    AlertDialogBuilder builder = new AlertDialogBuilder(subDataSource);
	    builder.setView(webView);
	    builder.setNegativeButton("Close", null);
	    builder.setPositiveButton("Share", new SubjectPickListener(this, name, email, (byte) 0));
	    AlertDialogBuilder builder2 = builder;
	    builder2.show();
    }
}
