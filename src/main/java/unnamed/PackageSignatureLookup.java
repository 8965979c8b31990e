/*
 * Reads a package's signatures from PackageManager with the GET_SIGNATURES flag;
 * NameNotFoundException propagates, and the variant byte goes to ChunkEncoder.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatureLookup extends ChunkEncoder {

    @Override
    public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public PackageSignatureLookup(byte variant) {
        super(variant);
    }
}
