/*
 * Tests ParserDispatcher, which chooses its behaviour from the integer kind given to its
 * constructor and applies it to two arguments. Kind 0 settles update acknowledgements and ignores
 * reads. Kinds 1 and 2 take a view and its accessibility info. Kind 3 compares by identity, and
 * kinds 4 to 7 replace one colour channel. Even kinds 8 to 26 build a value spec or variable from
 * JSON, the next odd kind builds a ModelTemplate from the same JSON, and kind 28 builds elements
 * by type, falling back to templates from the environment.
 */
package app.dispatch2

import app.color.ArgbColor
import app.errors.ParsingException
import app.json.*
import app.types.ValueType
import expressions.Expression
import expressions.ExpressionResolver
import java.util.concurrent.CancellationException
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParserDispatcherTest {
    private val logger = object : ParsingErrorLogger {}
    /**
     * The template lookup returns a DivTemplate whose JSON has type image for the id "card", and a
     * plain string for any other id.
     */
    private val env = ParsingEnvironment(logger) { type, _ -> if (type == "card") DivTemplate(JSONObject("{\"type\":\"image\"}")) else "other" }
    /**
     * A new dispatcher is built for every call, so no state carries over from one case to the
     * next.
     */
    private fun p(kind: Int, a: Any?, b: Any?) = ParserDispatcher(kind).invoke(a, b)
    private fun p(kind: Int, json: String) = p(kind, env, JSONObject(json))

    @Test fun undeliveredUpdateFailsItsAck() {
        val ack = CompletableDeferred<Any?>()
        // With no cause, the acknowledgement of an undelivered update is failed with a
        // CancellationException.
        assertEquals(Unit, p(0, UpdateMessage({ it }, ack, null), null))
        assertTrue(ack.getCompletionExceptionOrNull() is CancellationException)
        val other = CompletableDeferred<Any?>(); val cause = IOException("x")
        // When a cause is given, that exact throwable becomes the acknowledgement's failure.
        p(0, UpdateMessage({ it }, other, null), cause)
        assertSame(cause, other.getCompletionExceptionOrNull())
        assertEquals(Unit, p(0, ReadMessage(null), null))
    }

    @Test fun accessibilityIdentityAndColorChannels() {
        val view = android.view.View(org.robolectric.RuntimeEnvironment.getApplication())
        val info = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.obtain()
        assertEquals(listOf(Unit, Unit), listOf(p(1, view, info), p(2, view, info)))
        val type = ValueType("t")
        // The comparison is by reference, so a second ValueType with the same name is not a match.
        assertEquals(true, p(3, type, type)); assertEquals(false, p(3, type, ValueType("t")))
        // Each channel set to 0.5 reads 0x80. From 0xFF112233, kind 4 replaces alpha, kind 5 blue,
        // kind 6 green and kind 7 red.
        val expected = listOf(0x80112233.toInt(), 0xFF112280.toInt(), 0xFF118033.toInt(), 0xFF802233.toInt())
        assertEquals(expected.map(::ArgbColor), (4..7).map { p(it, ArgbColor(0xFF112233.toInt()), 0.5) })
    }

    @Test fun valuesVariablesAndTemplatesFromJson() {
        // Cases that carry a "name" field build variables, and the others build value specs.
        val cases = listOf(
            8 to "{\"value\":[1]}", 10 to "{\"name\":\"n\",\"value\":[1]}", 12 to "{\"value\":1}", 14 to "{\"name\":\"n\",\"value\":true}",
            16 to "{\"value\":\"#FF0000\"}", 18 to "{\"name\":\"n\",\"value\":\"#80FF0000\"}", 20 to "{\"value\":\"s\"}",
            22 to "{\"name\":\"n\",\"value\":2.5}", 24 to "{\"value\":{}}", 26 to "{\"name\":\"n\",\"value\":{\"a\":1}}")
        val built = cases.map { (k, json) -> p(k, json)!!.javaClass.simpleName }
        assertEquals(listOf("ArrayValueSpec", "ArrayVariable", "BooleanValueSpec", "BooleanVariable", "ColorValueSpec", "ColorVariable",
            "ScalarValue", "ScalarVariable", "DictValueSpec", "DictVariable"), built)
        // A six-digit colour gets full alpha, so "#FF0000" evaluates to 0xFFFF0000. An eight-digit
        // one keeps its own alpha, as in 0x80FF0000 below.
        assertEquals(0xFFFF0000.toInt(), ((p(16, cases[4].second) as ColorValueSpec).value as Expression).evaluate(ExpressionResolver()))
        assertEquals(0x80FF0000.toInt(), (p(18, cases[5].second) as ColorVariable).value.value)
        // The number 1 is accepted as a boolean value and evaluates to true.
        assertEquals(true, (p(12, cases[2].second) as BooleanValueSpec).let { (it.value as Expression).evaluate(ExpressionResolver()) })
        // Kind k + 1 turns the same JSON into a template that keeps the raw fields, such as name.
        val templates = cases.map { (k, json) -> p(k + 1, json) as ModelTemplate }
        assertEquals("n", templates[1].fields["name"])
        // Colour text that is not hex and an array where a scalar is expected both fail with
        // ParsingException.
        assertTrue(runCatching { p(16, "{\"value\":\"red\"}") }.exceptionOrNull() is ParsingException)
        assertTrue(runCatching { p(22, "{\"name\":\"n\",\"value\":[]}") }.exceptionOrNull() is ParsingException)
    }

    @Test fun elementsByTypeThenTemplates() {
        assertTrue(p(28, "{\"type\":\"text\"}") is TextElement)
        assertTrue(p(28, "{\"type\":\"gif\"}") is GifImageElement)
        // "card" is not a built-in type, so it resolves through the environment's template, whose
        // type is image.
        assertTrue(p(28, "{\"type\":\"card\"}") is ImageElement)
        assertTrue(runCatching { p(28, "{\"type\":\"nope\"}") }.exceptionOrNull() is ParsingException)
        assertTrue(DivBase.PARSERS(env, JSONObject("{\"type\":\"container\"}")) is ContainerElement)
    }

    @Test fun insetsTakeDefaultsForMissingOrInvalidSides() {
        // Left keeps 4, top's -1 is rejected in favour of 0, and the missing bottom and right also
        // default to 0.
        val insets = Insets.PARSERS(env, JSONObject("{\"left\":4,\"top\":-1}")) as Insets
        assertEquals(listOf(0L, 4L, 0L, 0L), listOf(insets.bottom, insets.left, insets.right, insets.top).map { it.evaluate(ExpressionResolver()) })
    }
}
