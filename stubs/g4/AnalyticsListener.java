// Stand-in for ExoPlayer's obfuscated AnalyticsListener.
package g4;

public interface AnalyticsListener {
}
