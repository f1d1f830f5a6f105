// Stand-in for the CAS exchange wrapper that carries a runner with a kind code.
package forwarding

import app.task.TaskRunner

class ForwardingTask(@JvmField val runner: TaskRunner, @JvmField val code: Int)
