// Stand-in for the CAS exchange task registry that wrapped runners are registered with.
package registry

interface Registry {
    fun register(task: Any)
}
