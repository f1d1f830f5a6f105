// Stands in for the CAS AdImpression interface.
package m3

interface AdImpression {
    val adType: ads.AdFormat
    val identifier: String
    val creativeIdentifier: String?
    val priceAccuracy: Int
    val network: String
    val cpm: Double
}
