// Stand-in for DivKit's ErrorCollector: a list of errors and observers told of changes.
package slider

class ErrorLog {
    val errors: MutableList<Throwable> = ArrayList()
    val observers: MutableList<(List<Throwable>) -> Unit> = ArrayList()

    fun notifyChanged() {
        for (observer in observers) observer(errors)
    }
}
