// Stands in for the CAS builder's consent settings object (also named m3.AdSettings).
package ads

class AdSettings {
    @JvmField
    var configuration: Any? = null
}
