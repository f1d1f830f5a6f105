// Stand-in for a prepared ad kept by the ad store.
package preparedads

class PreparedAd
