// Stand-in for a cached ad kept by the ad store.
package cachedads

class CachedAd
