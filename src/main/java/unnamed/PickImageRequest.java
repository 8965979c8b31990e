package unnamed;

import android.app.Activity;
import android.net.Uri;

/**
 * A pending image pick for the crop screen: the screen waiting for it and the camera output URI
 * used when the result carries none.
 */
public final class PickImageRequest {
    public final Owner owner;
    public final Uri cameraUri;

    public PickImageRequest(Activity activity, Uri cameraUri) {
        this.owner = new Owner(activity);
        this.cameraUri = cameraUri;
    }

    public static final class Owner {
        public final Activity activity;

        public Owner(Activity activity) {
            this.activity = activity;
        }
    }
}
