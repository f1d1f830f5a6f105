package app.dispatch2

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.MutableStateFlow

/** The states a LocalDataStore passes through: not read yet, holding data, a failed read, closed. */
sealed class StoreState

/**
 * The constructor is private, so VALUE is the only instance and identity checks against it hold.
 */
class UninitializedState private constructor() : StoreState() {
    companion object {
        @JvmField val VALUE = UninitializedState()
    }
}

class DataState(val value: Any?) : StoreState()

class ReadErrorState(val error: Throwable) : StoreState()

class FinalState(val error: Throwable) : StoreState()

/** Messages handled one at a time by StateReader; lastState is the state the sender last saw. */
sealed class Message {
    /**
     * Compared by identity with the store's current state, to tell whether the sender saw that
     * very failure.
     */
    abstract val lastState: StoreState?
}

class ReadMessage(override val lastState: StoreState?) : Message()

class UpdateMessage(
    val transform: suspend (Any?) -> Any?,
    val ack: CompletableDeferred<Any?>,
    override val lastState: StoreState?
) : Message()

/** One value kept in a file: read on first use, written back when an update changes it. */
class LocalDataStore(val file: File, private val reader: (File) -> Any?, private val writer: (File, Any?) -> Unit) {
    val state = MutableStateFlow<StoreState>(UninitializedState.VALUE)

    // A failed read is kept as ReadErrorState, so a later message can try again.
    suspend fun readAndInit() {
        // Only Exception is caught; an Error escapes and leaves the state as it was.
        state.value = try { DataState(reader(file)) } catch (e: Exception) { ReadErrorState(e) }
    }

    companion object {
        /** Paths of the files some store has open, guarded by activeFilesLock. */
        @JvmField val activeFiles = LinkedHashSet<String>()
        @JvmField val activeFilesLock = Any()

        suspend fun handleUpdate(store: LocalDataStore, msg: UpdateMessage) {
            // Any throw, including one from transform or the writer, completes ack with the
            // failure instead of escaping.
            msg.ack.completeWith(runCatching {
                when (val cur = store.state.value) {
                    is DataState -> {}
                    is ReadErrorState -> if (cur === msg.lastState) store.readAndInit()
                    is FinalState -> throw cur.error
                    else -> store.readAndInit()
                }
                when (val cur = store.state.value) {
                    is DataState -> {
                        val next = msg.transform(cur.value)
                        // An equal value, by equals, skips the write and keeps the current state;
                        // ack still gets the value.
                        if (next != cur.value) {
                            // The file is written before the state changes, so a failed write
                            // keeps the old value and fails ack.
                            store.writer(store.file, next)
                            store.state.value = DataState(next)
                        }
                        next
                    }
                    is ReadErrorState -> throw cur.error
                    else -> throw IllegalStateException("Can't update in state $cur")
                }
            })
        }
    }
}
