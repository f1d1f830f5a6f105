// Stand-in for Unity Ads SCAR signals result: collected signals by placement, or an error.
package signals

class SignalsResult(@JvmField val signals: Map<String, String>, @JvmField val error: String?)
