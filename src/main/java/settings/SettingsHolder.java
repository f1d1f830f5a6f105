/*
 * Wraps one AppSettings reference in a final field.
 */
package settings;

import config.AppSettings;

public final class SettingsHolder {
    public final AppSettings settings;

    public SettingsHolder(AppSettings appSettings) {
        this.settings = appSettings;
    }
}
