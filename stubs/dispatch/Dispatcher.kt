// Stand-in for the CAS exchange dispatcher that wrapped runners are handed to.
package dispatch

interface Dispatcher {
    fun dispatch(task: Any)
}
