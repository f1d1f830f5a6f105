// Stands in for the CAS ConsentFlow: the dismiss listener and the forced test flag.
package ads

class ConsentFlow(@JvmField var onDismiss: Any? = null) {
    @JvmField
    var forceTesting = false
}
