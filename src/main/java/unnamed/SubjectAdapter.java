/*
 * Shows the subjects of a course session with their progress, icon and download button, and starts
 * downloads of missing materials. filterSubjects rebuilds the subjects list from the session's
 * analysis, keeps only the tagged names and clears progressByName. It then runs ResultSupplier2
 * over the kept subjects' items in the background, with a ResultDispatcher bound to this adapter.
 * onBindViewHolder does nothing until progressByName has entries. downloadMaterials builds one
 * request per subject that lists the lecture files to fetch, queues it and starts the download
 * manager.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvotro.nicev.RoundIndicator;
import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class SubjectAdapter extends RecyclerView.Adapter {

	/**
	 * Keyed by subject name. Once the map is non-empty, every subject in subjects needs an entry,
	 * because bind reads its completion without a null check.
	 */
	public Map progressByName;
	public ArrayList subjects;
	public CourseSession presenter;

	@Override
	public final int getItemCount() {
		return subjects.size();
	}

	// Redraws every row after the list behind it changed.
	public final void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
		DownloadItemHolder viewHolder;
		viewHolder = (DownloadItemHolder) holder;
        Map progress;
        progress = (Map) progressByName;
        // An empty map skips the whole bind, so a recycled row keeps its old contents until
        // progress arrives.
        if (progress.size() == 0) return;
        ItemCollection items;
        items = (ItemCollection) subjects.get(index);
        TextView nameBox;
        nameBox = viewHolder.nameBox;
		RoundIndicator indicator;
		indicator = viewHolder.completionBar;
        String name = items.name;
        nameBox.setText(name); // bind subject name
		TextView txtView;
		txtView = viewHolder.numberTxt;
		// Rank labels count from 1, so position 0 shows #1.
		txtView.setText("#" + (index + 1));
		ProgressTotals progressInfo;
		progressInfo = (ProgressTotals) progress.get(name);
		// completion is a percentage: 75 gives an indicator level of 0.75 and the label 75%.
		indicator.setCompletionLevel(progressInfo.completion / 100.0f);
		indicator.setText(progressInfo.completion + "%");

        AnalysisData course = items.owner;
        String coursesPath = course.getStoragePath();
        // The icon file name comes from the subject name. For example, Further Maths becomes
        // further_maths.png in the icon folder of the course's storage path.
        String subjectIconName = name.trim().toLowerCase().replace(" ", "_") + ".png";
        File coursesDir = new File(coursesPath, "icon");
        int size = DisplayDefaults.DEFAULT_SIZE;
        File file = new File(coursesDir, subjectIconName);
        String fullpath = file.getPath();
        AppController app;
        app = AppController.getInstance();
        Context context;
        context = app.getApplicationContext();
        Bitmap bitmap;
        bitmap = BitmapLoader.load(context, fullpath);
        // A missing icon falls back to the subject drawable tinted with the primary colour. That
        // bitmap is built once and kept in KeyedValues.defaultIcon for later rows.
        if (bitmap == null) {
            Bitmap bitmap1;
            bitmap1 = KeyedValues.defaultIcon;
            bitmap = bitmap1;
            if (bitmap1 == null) {
				int color;
				color = context.getColor(R.color.colorPrimary);
				int id;
				id = R.drawable.subject;
                bitmap =
                BitmapLoader
                .tint(BitmapLoader.toBitmap(context.getDrawable(id)), color);
                KeyedValues.defaultIcon = bitmap;
            }
        }
		ImageView imageView;
		imageView = viewHolder.iconBox;
		imageView.setImageBitmap(bitmap);
		TextView textView;
		int visibility;
		textView = viewHolder.downloadButton;
		// The download button is visible only while the subject still has missing documents.
		visibility = items.hasMissingDocuments() ? View.VISIBLE : View.GONE;
		textView.setVisibility(visibility);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new DownloadItemHolder(
			this,
			LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.class_subject_adapter, parent, false)
		);
	}

	public final void downloadMaterials(ItemCollection course, Context context) {
		// The check uses the same name-plus-Materials string as the request title below, so a
		// second tap for a subject being downloaded only shows a toast.
		if (DownloadManager.isDownloading((course.name + " Materials"))) {
			Toast.makeText(
				context,
				(CharSequence) "Download In Progress",
				Toast.LENGTH_SHORT
			).show();
		} else {
		    String courseName = course.name;
		    DownloadRequest request = new DownloadRequest();
		    StringBuilder sb;
		    sb = new StringBuilder();
		    sb = sb.append((Object) courseName);
		    sb = sb.append((CharSequence) " Materials", 0, " Materials".length());
		    request.title = sb.toString();
		    File f = context.getFilesDir();
		    request.destination = f.getAbsolutePath();
		    Map fileMap = new HashMap();
			List lectures;
			lectures = course.items;
			Iterator it;
			it = lectures.iterator();
			while (it.hasNext()) {
				Object value;
				LectureItem l;
				value = it.next();
				l = (LectureItem) value;
				// A lecture is requested only if its asset is missing, it needs downloading and
				// its file is not media.
				if (l.isAssetMissing() && l.isDownloadNeeded() && !l.file.IsMedia()) {
					String path;
					path = l.getRelativePath();
					StringBuilder sb2;
					sb2 = new StringBuilder();
					String[] sections;
					// Splits on a literal >, and the last segment labels the file. For section
					// Physics>Waves and title Sound, the label is Waves > Sound.
					sections = l.section.split(Pattern.quote(">"));
					String lastSection;
					lastSection = "";
					if (sections.length != 0) {
						lastSection = sections[sections.length - 1];
					}
					sb2 = sb2.append((CharSequence) lastSection);
					sb2 = sb2.append((CharSequence) " > ", 0, " > ".length());
					String s = sb2.append(l.title).toString();
					// Keyed by relative path, so if two lectures share a path only the later label
					// is kept.
					fileMap.put(path, s);
				}
			}
		    request.files = fileMap;
		    request.callback = new DispatchCallback(this, context, (byte) 10);
		    Toast.makeText(
			    context,
			    (CharSequence) "Download Started",
			    Toast.LENGTH_SHORT
		    ).show();
		    DownloadManager.queue.add(request);
		    DownloadManager.start(context);
		}
	}

	public final void filterSubjects(List tags) {
		ArrayList subjectList;
		subjectList = subjects;
		// The list is cleared and refilled in place, so the adapter keeps the same list object.
		subjectList.clear();
		HashMap subjectMap = new HashMap();
		CourseSession courseSession = presenter;
		AnalysisData payload = courseSession.analysis;
		List list = (ArrayList) payload.subjects;
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
			ItemCollection course = (ItemCollection) itr.next();
			List tagList = tags;
			Object obj = course.name;
			// List.contains needs an exact match, so tags must equal subject names, case included.
			if (tagList.contains(obj)) {
				subjectList.add(course);
				Object list2 = course.items;
				subjectMap.put(course.name, list2);
			}
		}
		// Clearing progress here makes binds return early until new entries arrive.
		this.progressByName.clear();
		ResultDispatcher dispatcher = new ResultDispatcher(this, (byte) 8);
		AsyncRunner.run(
			new ResultSupplier2(subjectMap, (byte) 5),
			dispatcher
		);
	}
}
