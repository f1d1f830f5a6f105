// Stand-in for the UI library's div model, its state div and a root state (id plus its div).
package divmodel

open class DivNode

open class StateNode : DivNode()

data class RootState(val stateId: Long, val div: DivNode)
