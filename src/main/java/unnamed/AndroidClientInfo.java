/*
 * Immutable value object carrying twelve device and application attributes of an Android client,
 * with value-based equality. The constructor stores each argument as given. equals compares all
 * twelve fields pairwise and hashCode folds the same twelve fields in the same order, so two equal
 * instances always hash alike. toString prints the fields in declaration order.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mobileCountryCode;
    public final String applicationBuild;

    /**
     * Arguments are stored without checks, so null is accepted here, but equals and hashCode call
     * methods on every field and then throw NullPointerException for any null one.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mobileCountryCode, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mobileCountryCode = mobileCountryCode;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object rawObj) {
        // Identity short-circuit: an instance always equals itself without comparing fields.
        if (rawObj == this) {
            return true;
        }
        if (rawObj instanceof ClientInfoBase) {
            ClientInfoBase other = (ClientInfoBase) rawObj;
            // Fields are compared with equals in declaration order, and the && chain stops at the
            // first mismatch, so the result is true only when all twelve match.
            return this.sdkVersion.equals(((AndroidClientInfo) other).sdkVersion) && this.model.equals(((AndroidClientInfo) other).model) && this.hardware.equals(((AndroidClientInfo) other).hardware) && this.device.equals(((AndroidClientInfo) other).device) && this.product.equals(((AndroidClientInfo) other).product) && this.osBuild.equals(((AndroidClientInfo) other).osBuild) && this.manufacturer.equals(((AndroidClientInfo) other).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) other).fingerprint) && this.locale.equals(((AndroidClientInfo) other).locale) && this.country.equals(((AndroidClientInfo) other).country) && this.mobileCountryCode.equals(((AndroidClientInfo) other).mobileCountryCode) && this.applicationBuild.equals(((AndroidClientInfo) other).applicationBuild);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field adds one multiply-by-1000003-then-xor step, and int overflow wraps silently.
        // Example: h starts as 1 and becomes 1000003; with sdkVersion 30 (Integer hash 30) the xor
        // gives 1000029, before the next multiply and the model hash are folded in.
        int h = 1;
        h *= 1000003;
        h = (h ^ this.sdkVersion.hashCode()) * 1000003 ^ this.model.hashCode();
        h = (h * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode();
        h = (h * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode();
        h = (h * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode();
        h = (h * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode();
        h = (h * 1000003 ^ this.mobileCountryCode.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + "" + this.mobileCountryCode + ", applicationBuild=" + this.applicationBuild + "}";
    }
}
