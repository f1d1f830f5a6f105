// Stand-in for a ready ad kept by the ad store.
package readyads

class ReadyAd
