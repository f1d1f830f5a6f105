/*
 * Pins the behaviour of the EnumConverters helpers under Robolectric. It covers name lookups and
 * parsers with their failures, string and hash builders, log routing read back from ShadowLog,
 * service loading, SVG attribute mapping, JSON checks and null-parameter reporting.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.albeto

import app.albeto.EnumConverters as E
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.xml.sax.helpers.AttributesImpl

@RunWith(RobolectricTestRunner::class)
class EnumConvertersTest {
    /**
     * Runs the block and returns what it threw, or null, so one assertion can check the exception
     * type.
     */
    private fun thrown(block: () -> Unit): Throwable? = try { block(); null } catch (e: Throwable) { e }

    @Test fun lookupsAndParsers() {
        assertEquals("cm", E.getUnitName(E.parseSvgUnit("cm")))
        assertEquals("RESIZE_FIT", E.requireResizeOptionName(E.parseResizeOption("RESIZE_FIT")))
        assertEquals(3, E.parseGradientSpread("repeat"))
        val names = listOf(E::getStageName, E::getUnitName, E::getIndicatorName, E::getResizeOptionName,
            E::getScaleTypeName, E::getSourceTypeName, E::getStepName).map { it(1) + it(0) }
        // Index 1 maps to a name in each table and index 0 to null, which string concatenation
        // turns into the text null.
        assertEquals(listOf("INITIALIZEnull", "pxnull", "SCALEnull", "NONEnull", "meetnull", "SOURCEnull", "INITIALIZEnull"), names)
        assertTrue(thrown { E.parseSvgUnit(null) } is NullPointerException)
        // Unit names are case-sensitive: PX is rejected although px is a known unit.
        assertTrue(thrown { E.parseSvgUnit("PX") } is IllegalArgumentException)
        assertTrue(thrown { E.requireResizeOptionName(6) } is NullPointerException)
    }

    @Test fun builders() {
        // 3100 equals (97 + 3) * 31, where 97 is the hash of "a".
        assertEquals(3100, E.combineHash("a", 3, 31))
        assertEquals("nullx", E.concatStrings(null, "x"))
        assertEquals("w=3, h=4null", E.joinValues("w=", 3, ", h=", 4, null))
        val sb = StringBuilder("l")
        assertEquals("l[1]!", E.appendListAndChar(sb, listOf(1), '!'))
        assertEquals("abcde", E.concatFive("a", "b", "c", "d", "e"))
        // 36 is the length of a UUID in its standard hyphenated text form.
        assertEquals(36, E.generateUuid("uuid").length)
    }

    @Test fun logsGoToTheirTagsAndLevels() {
        E.logError(this, "x", "failed: ", RuntimeException("r"), "T1")
        E.logWarning(this, "x", "warn", null, "T2")
        E.reportEvent("n=", 5, "T3")
        val logs = ShadowLog.getLogs().filter { it.tag.startsWith("T") || it.tag == "CAS.AI" }.map { "${it.tag}${it.type}${it.msg}" }
        // Types are android.util.Log levels: 6 error, 5 warning, 3 debug. reportEvent logs under
        // CAS.AI with the given tag leading the message, and a null throwable prints as null.
        assertEquals(listOf("T16failed: java.lang.RuntimeException: r", "T25warnnull", "CAS.AI3T3 n=5"), logs)
    }

    @Test fun servicesAttributesJsonAndChecks() {
        assertTrue(E.loadServices().next() is androidsupport.MainFactory)
        assertTrue(E.loadLcServices().next() is androidsupport.ErrorPreHandler)
        val attrs = AttributesImpl().apply { addAttribute("", "fill-opacity", "fill-opacity", "CDATA", "1") }
        assertEquals(svgparser.SvgAttribute.fill_opacity.ordinal, E.parseAttributeType(attrs, 0))
        val json = JSONObject("{\"on\":true}")
        // A missing key compared with false counts as equal.
        assertTrue(E.optBooleanEquals(json, "on", true) && E.optBooleanEquals(json, "off", false))
        val template = object : templates.Template {}
        assertEquals(template, E.createFromJson({ template }, "factory", json, "json"))
        assertTrue(thrown { E.createFromJson(null, "factory", json, "json") } is NullPointerException)
        val e = thrown { E.checkNotNullParam(0, "div") }!!
        assertTrue(e.message!!.matches(Regex("Parameter specified as non-null is null: method ${javaClass.name}\\.servicesAttributes.*, parameter div")))
        // The message names the calling test method, and the top stack frame belongs to the test
        // class rather than to the helper.
        assertEquals(javaClass.name, e.stackTrace[0].className)
    }
}
