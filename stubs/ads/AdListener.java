// Stands in for the CAS show callback.
package ads;

public interface AdListener {
    /** Called when the ad was not shown (failed, or skipped at once). */
    void onAdShown();

    /** Called when the shown ad is closed. */
    void onAdDismissed();

    /** Called before onAdDismissed when the shown ad ran to its end. */
    default void onAdCompleted() {}
}
