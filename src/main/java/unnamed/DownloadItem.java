/*
 * Tracks one lecture material's download state and queues it with DownloadManager, reporting each
 * status change to an optional listener. startDownload stops if the same title is already in
 * progress, or if material.isReady() is false, which it records as already downloaded. Otherwise
 * it builds a DownloadRequest aimed at the app's files directory, queues it and starts the
 * manager.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Pattern;

public final class DownloadItem
{
    public ResultDispatcher listener;
    public LectureItem material;
    public String title, status;
    public boolean isDownloaded;

    public void startDownload(Context context, boolean showMessage)
    {
        LectureItem material = this.material;
        String materialName = this.title;

        if(DownloadManager.isInProgress(materialName))
        {
            // Toasts and dialogs in this method appear only when showMessage is false.
            if(!showMessage) Toast.makeText(context, "Download In Progress", Toast.LENGTH_SHORT).show();
            return;
        }

        this.isDownloaded = false;
        if(!material.isReady())
        {
            setStatus("Downloaded");
            this.isDownloaded = true;

            if(!showMessage) UiUtils.showDialog(context, materialName + " has already been downloaded.", "Download Material");
            return;
        }

        DownloadRequest request = new DownloadRequest();
        request.title = materialName;
        request.destination = context.getFilesDir().getAbsolutePath();

        // Label is the last segment of the section path followed by the material title
        String relativePath = material.getRelativePath();
        String[] sections = material.section.split(Pattern.quote(">"));
        // For example, section "Physics>Waves" and title "Lesson 1" give the label "Waves > Lesson
        // 1". A section that splits into nothing gives " > Lesson 1".
        request.files.put(relativePath, (sections.length == 0 ? "" : sections[sections.length - 1]) + " > " + material.title);
        request.callback = new DownloadCallback(this, showMessage, context);
        request.progressListener = new ResultDispatcher(this, (byte) 2);

        // Status is set to Pending before queueing, so the listener sees it before
        // DownloadManager.start runs.
        setStatus("Pending");
        DownloadManager.queue.add(request);
        DownloadManager.start(context);
    }

    public void setStatus(String status)
    {
        this.status = status;
        // The listener receives this item rather than the string, so it can read both status and
        // isDownloaded.
        if(this.listener != null) this.listener.accept(this);
    }
}
