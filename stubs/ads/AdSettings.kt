// Stands in for the CAS builder's consent settings object.
package ads

class AdSettings {
    @JvmField
    var configuration: Any? = null
}
