// Stand-in for Unity Ads SCAR ISignalCollectionListener.
package callbacks

interface SignalsCallback {
    fun onSignalsCollected(signals: String)
    fun onSignalsCollectionFailed(error: String)
}
