// Stand-in for a renamed Play Core internal that the decompiled copies name; only the members they call.
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The client of the store's module install service for one package: its shared service
 * connection and the options each request carries.
 */
public final class ModuleInstaller {
    public static final ConnectionImpl.Tagged LOGGER = new ConnectionImpl.Tagged("SplitInstallService");
    public static final ConnectionImpl.Tagged logger = LOGGER;

    public final String packageName;
    public final ServiceSession connection;

    public ModuleInstaller(Context context, String packageName) {
        this.packageName = packageName;
        this.connection = new ServiceSession(context, "SplitInstallService", "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    /** The options sent with a request: the Play Core version. */
    public static Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", ApiVersion.VERSION);
        return bundle;
    }

    public static Bundle defaultOptions() {
        return createBundle();
    }
}
