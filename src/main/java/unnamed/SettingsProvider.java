/*
 * Single-method interface for any object that can supply a Settings object.
 */
package unnamed;

public interface SettingsProvider {

    Settings getSettings();
}
