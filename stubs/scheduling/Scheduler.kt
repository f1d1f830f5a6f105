// Stand-in for the CAS exchange scheduler that wrapped runners are handed to.
package scheduling

interface Scheduler {
    fun schedule(task: Any)
}
