package unnamed;

import java.util.ArrayList;

/**
 * A runtime permission request in flight: the permissions asked for, those granted so far and
 * the callback told of the result.
 */
public final class PermissionRequest {
    // Requests made and not yet dropped.
    public static final ArrayList pending = new ArrayList();

    public String[] permissions;
    public ArrayList<String> granted;
    public PermissionCallback callback;
}
