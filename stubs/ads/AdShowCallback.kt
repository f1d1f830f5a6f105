// Stands in for the CAS show callback (also named ads.AdShowCallback, m3.AdListener).
package ads

interface AdListener {
    /** Called when the ad was not shown (failed, or skipped at once). */
    fun onAdShown()
    /** Called when the shown ad is closed. */
    fun onAdDismissed()
}

typealias AdShowCallback = AdListener
