// Stand-in for the ad store's load request; id keys the loaded ad.
package adload

class AdRequest(@JvmField val id: String)
