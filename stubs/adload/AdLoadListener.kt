// Stand-in for the ad store's load listener.
package adload

interface AdLoadListener {
    fun onAdLoaded()
}
