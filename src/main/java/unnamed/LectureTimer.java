/*
 * createView builds the video view and its controls, bind plays a material's cached file from
 * elapsedMillis, and release saves the position and stops playback. bind uses player without a
 * null check, so createView must run first.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.gallatec.qualera.ClassroomSubjectActivity;

import java.io.File;

/**
 * The classroom's audio and video viewer: plays the material's decoded copy with playback
 * controls, and keeps how far it got (elapsedMillis) when let go.
 */
public final class LectureTimer extends ActivityDelegate {
    /**
     * Starts at 0 and changes only in release, so the next bind resumes from there, even for a
     * different item.
     */
    public long elapsedMillis;
    public VideoView player;

    public LectureTimer(ClassroomSubjectActivity activity) {
        super(activity);
    }

    @Override
    public final View createView() {
        player = new VideoView(activity);
        MediaController controls = new MediaController(activity);
        controls.setAnchorView(player);
        player.setMediaController(controls);
        return player;
    }

    @Override
    public final void bind(LectureItem item) {
        File file = item.cacheFile();
        // Without a cached file, a message is shown and the player is left as it was.
        if (file == null) {
            UiUtils.showMessage(activity, "The material could not be opened.", item.title);
            return;
        }
        player.setVideoURI(Uri.fromFile(file));
        // The saved long is narrowed to int for seekTo.
        player.seekTo((int) elapsedMillis);
        player.start();
    }

    @Override
    public final void release() {
        // The check lets release run even if createView never did.
        if (player != null) {
            elapsedMillis = player.getCurrentPosition();
            player.stopPlayback();
        }
    }
}
