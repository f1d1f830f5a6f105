// Stands in for the library's settings object held by SettingsHolder (no members are called).
package config;

public final class AppSettings {
}
