/*
 * Tests StateReader over a LocalDataStore backed by a temporary file holding "a", and
 * GuardedCollector, which unpacks store states. A failed read is kept in the store's state and
 * read again only when a ReadMessage names that same error. An update transforms the value,
 * completes its acknowledgement and writes the file, and a FinalState makes later reads throw.
 */
package app.dispatch2

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StateReaderTest {
    /**
     * Set by the tests to make the store's read function throw an IOException.
     */
    private var fail = false
    private val file = File.createTempFile("store", ".txt").apply { writeText("a") }
    private val store = LocalDataStore(file, { if (fail) throw IOException("bad") else it.readText() }, { f, v -> f.writeText(v as String) })

    /**
     * Runs the suspend block and returns what it threw, or null if it finished.
     */
    private fun thrown(block: suspend () -> Unit): Throwable? = try { runBlocking { block() }; null } catch (e: Throwable) { e }

    @Test fun readsOnFirstUseAndRereadsOnlyAfterTheSeenError() = runBlocking {
        fail = true
        StateReader(store).read(ReadMessage(null))
        val error = store.state.value
        assertTrue(error is ReadErrorState)
        fail = false
        // A fresh reader with no error named does not retry, so the same error instance stays even
        // though the file is now readable.
        StateReader(store).read(ReadMessage(null))
        assertSame(error, store.state.value)
        // Naming the error already seen causes a re-read, which now yields the file's "a".
        StateReader(store).read(ReadMessage(error))
        assertEquals("a", (store.state.value as DataState).value)
    }

    @Test fun updateWritesTheFileAndFinalStateRefuses() {
        val ack = CompletableDeferred<Any?>()
        // The transform appends "b" to the current "a", and the resulting "ab" is both the
        // acknowledgement's value and the file's new text.
        runBlocking { StateReader(store).read(UpdateMessage({ (it as String) + "b" }, ack, null)) }
        assertEquals("ab", ack.getCompleted())
        assertEquals("ab", file.readText())
        store.state.value = FinalState(IOException("closed"))
        assertTrue(thrown { StateReader(store).read(ReadMessage(null)) } is IllegalStateException)
    }

    @Test fun collectorEmitsDataAndRethrowsErrors() {
        val seen = ArrayList<Any?>()
        // Mode 0 forwards the value of a DataState, rethrows a ReadErrorState's own exception and
        // rejects an uninitialized state.
        val collector = GuardedCollector(FlowCollector<Any?> { seen.add(it) }, 0)
        runBlocking { collector.emit(DataState("x")) }
        assertEquals(listOf("x"), seen)
        val e = IOException("read")
        assertSame(e, thrown { collector.emit(ReadErrorState(e)) })
        assertTrue(thrown { collector.emit(UninitializedState.VALUE) } is IllegalStateException)
    }

    @Test fun singleElementCollectorRefusesASecond() {
        // The ref starts with the value set here, the first emit replaces it, and a second emit is
        // refused with IllegalArgumentException.
        val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = com.bumptech.glide.c_2.n }
        val collector = GuardedCollector(ref, 1)
        runBlocking { collector.emit("one") }
        assertEquals("one", ref.element)
        assertTrue(thrown { collector.emit("two") } is IllegalArgumentException)
    }
}
