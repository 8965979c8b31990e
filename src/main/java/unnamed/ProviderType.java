/*
 * Enumerates two provider kinds, UNKNOWN and ANDROID_FIREBASE, with an empty constructor.
 */
package unnamed;

public enum ProviderType {
    UNKNOWN,
    ANDROID_FIREBASE;

    ProviderType() {
    }
}
