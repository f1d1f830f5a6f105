/*
 * Serves one queued message against the store: a read calls readAndInit only when uninitialized or
 * still in the read-error state the message saw, a read in final state throws, and updates go to
 * handleUpdate.
 */
package app.dispatch2

class StateReader(val store: LocalDataStore) {
    suspend fun read(item: Message) {
        when (item) {
            is ReadMessage -> {
                when (val cur = store.state.value) {
                    is DataState -> {}
                    is ReadErrorState -> { if (cur === item.lastState) store.readAndInit() }
                    is FinalState -> throw IllegalStateException("Can't read in final state.")
                    UninitializedState.VALUE -> store.readAndInit()
                    else -> {}
                }
            }
            is UpdateMessage -> LocalDataStore.handleUpdate(store, item)
            else -> {}
        }
    }
}
