// Stand-in for the ad store of loaded ads (OpenWrap-style), keyed by request id.
package adcache

class AdStore {
    @JvmField val loadedAds = HashMap<String, Any>()
}
