/*
 * Collects flow values in one of two ways chosen by mode: mode 0 unwraps each StoreState, forwards
 * a DataState's value to the target collector and rethrows the error of read-error and final
 * states; any other mode stores one value into a Ref holder.
 */
package app.dispatch2

class GuardedCollector(val target: Any, val mode: Int) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val out = target as kotlinx.coroutines.flow.FlowCollector<Any?>
                val state = value as StoreState
                when (state) {
                    is ReadErrorState -> throw state.error
                    is FinalState -> throw state.error
                    is DataState -> {
                        val item = state.value
                        out.emit(item)
                    }
                    is UninitializedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            else -> {
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // The first emit finds c_2.n still in ref and stores its value there; a second
                // emit then finds that value and throws.
                if (ref.element !== com.bumptech.glide.c_2.n) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
            }
        }
    }
}
