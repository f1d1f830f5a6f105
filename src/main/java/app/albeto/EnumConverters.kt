/*
 * Holds static JVM helpers in one object: converters between small int codes and the names of
 * enum-like values, string concatenation and builder shortcuts, null checks that throw the Kotlin
 * runtime's standard exceptions, and fixed service lists. The getters map codes starting at 1 to
 * names and return the four-letter text "null" for any unknown code. The parse functions go the
 * other way and throw for unknown names. Both directions use the same order, so parseSvgUnit("cm")
 * is 5 and getUnitName(5) is "cm". The file-level opt-in permits use of the internal
 * MainDispatcherFactory type.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.albeto

import androidsupport.ErrorPreHandler
import androidsupport.MainFactory
import callbacks.DivCallback
import com.applovin.impl.os
import com.chartboost.sdk.impl.SdkLog
import kotlinx.coroutines.internal.MainDispatcherFactory
import divmodel.BaseModel
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import org.json.JSONObject
import org.xml.sax.Attributes
import svgparser.SvgAttribute
import templates.Template
import templates.TemplateFactory
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID

object EnumConverters {
    /**
     * Example: 3 gives DATA_CACHE, while 0, 7 and negative codes all give "null".
     */
    @JvmStatic
    fun getStageName(code: Int): String {
        if (code == 1) {
            return "INITIALIZE"
        }
        return if (code == 2) {
            "RESOURCE_CACHE"
        } else if (code == 3) {
            "DATA_CACHE"
        } else if (code == 4) {
            "SOURCE"
        } else if (code == 5) {
            "ENCODE"
        } else {
            if (code == 6) {
                return "FINISHED"
            }
            "null"
        }
    }

    /**
     * Codes 1 to 9 follow the same order as parseSvgUnit, so each name maps back to its code.
     */
    @JvmStatic
    fun getUnitName(code: Int): String {
        return if (code == 1) {
            "px"
        } else if (code == 2) {
            "em"
        } else if (code == 3) {
            "ex"
        } else if (code == 4) {
            "in"
        } else if (code == 5) {
            "cm"
        } else if (code == 6) {
            "mm"
        } else if (code == 7) {
            "pt"
        } else if (code == 8) {
            "pc"
        } else {
            if (code == 9) {
                return "percent"
            }
            "null"
        }
    }

    /**
     * Only codes 1 to 3 have names.
     */
    @JvmStatic
    fun getIndicatorName(code: Int): String {
        if (code == 1) {
            return "SCALE"
        }
        return if (code == 2) {
            "WORM"
        } else {
            if (code == 3) {
                return "SLIDER"
            }
            "null"
        }
    }

    /**
     * Uses the same table as requireResizeOptionName, but an unknown code gives "null" instead of
     * throwing.
     */
    @JvmStatic
    fun getResizeOptionName(code: Int): String {
        return if (code == 1) {
            "NONE"
        } else if (code == 2) {
            "SAMPLING"
        } else if (code == 3) {
            "RESIZE_INSIDE"
        } else if (code == 4) {
            "RESIZE_FIT"
        } else {
            if (code == 5) {
                return "RESIZE_EXACT"
            }
            "null"
        }
    }

    /**
     * Only 1 and 2 are known codes.
     */
    @JvmStatic
    fun getScaleTypeName(code: Int): String {
        if (code == 1) {
            return "meet"
        }
        return if (code == 2) {
            "slice"
        } else {
            "null"
        }
    }

    /**
     * Code 3 is the name NONE, which is a real value and not the "null" returned for unknown
     * codes.
     */
    @JvmStatic
    fun getSourceTypeName(code: Int): String {
        return if (code == 1) {
            "SOURCE"
        } else if (code == 2) {
            "TRANSFORMED"
        } else {
            if (code == 3) {
                return "NONE"
            }
            "null"
        }
    }

    /**
     * Shares the name INITIALIZE with stage code 1 but has its own table of three steps.
     */
    @JvmStatic
    fun getStepName(code: Int): String {
        if (code == 1) {
            return "INITIALIZE"
        }
        return if (code == 2) {
            "SWITCH_TO_SOURCE_SERVICE"
        } else {
            if (code == 3) {
                return "DECODE_DATA"
            }
            "null"
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Pad" throws IllegalArgumentException, and null
     * throws NullPointerException before any comparison.
     */
    @JvmStatic
    fun parseGradientSpread(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return if (name == "pad") {
            1
        } else if (name == "reflect") {
            2
        } else {
            if (name != "repeat") {
                throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + name)
            }
            3
        }
    }

    /**
     * Inverse of getResizeOptionName: "RESIZE_FIT" gives 4, and any unknown name throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parseResizeOption(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return if (name == "NONE") {
            1
        } else if (name == "SAMPLING") {
            2
        } else if (name == "RESIZE_INSIDE") {
            3
        } else if (name == "RESIZE_FIT") {
            4
        } else if (name != "RESIZE_EXACT") {
            throw IllegalArgumentException("No enum constant com.canhub.cropper.CropImageView.RequestSizeOptions." + name)
        } else {
            5
        }
    }

    /**
     * Inverse of getUnitName; only the word percent is accepted for code 9, not a symbol.
     */
    @JvmStatic
    fun parseSvgUnit(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        return if (name == "px") {
            1
        } else if (name == "em") {
            2
        } else if (name == "ex") {
            3
        } else if (name == "in") {
            4
        } else if (name == "cm") {
            5
        } else if (name == "mm") {
            6
        } else if (name == "pt") {
            7
        } else if (name == "pc") {
            8
        } else if (name != "percent") {
            throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
        } else {
            9
        }
    }

    /**
     * Unlike getResizeOptionName, an unknown code throws a NullPointerException with no message.
     */
    @JvmStatic
    fun requireResizeOptionName(code: Int): String {
        return if (code == 1) {
            "NONE"
        } else if (code == 2) {
            "SAMPLING"
        } else if (code == 3) {
            "RESIZE_INSIDE"
        } else if (code == 4) {
            "RESIZE_FIT"
        } else if (code != 5) {
            throw NullPointerException()
        } else {
            "RESIZE_EXACT"
        }
    }

    @JvmStatic
    fun requireArgs(div: BaseModel, callBack: DivCallback) {
        // Nothing to do beyond the non-null parameter checks.
    }

    /**
     * Int arithmetic wraps silently on overflow. Example: "a" hashes to 97, so combineHash("a", 3,
     * 31) is (97 + 3) * 31 = 3100.
     */
    @JvmStatic
    fun combineHash(s: String, i: Int, i1: Int): Int {
        return (s.hashCode() + i) * i1
    }

    /**
     * Kotlin's nullable plus turns a null on either side into the text null, so
     * concatStrings(null, "x") is "nullx".
     */
    @JvmStatic
    fun concatStrings(s: String?, s1: String?): String {
        return s + s1
    }

    /**
     * e is appended through its toString, and a null e appends "null". logWarning has the same
     * shape but calls SdkLog.warning.
     */
    @JvmStatic
    fun logError(value: Any?, expression: String?, message: String, e: Exception?, tag: String?) {
        // The null check runs first, so a null value throws and nothing is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        SdkLog.error(tag, StringBuilder(message).append(e).toString())
    }

    /**
     * Returns the builder unfinished so the caller can keep appending; a null s1 appends the text
     * "null".
     */
    @JvmStatic
    fun buildWithLong(s: String, l: Long, s1: String?): StringBuilder {
        return StringBuilder(s).append(l).append(s1)
    }

    /**
     * Same null rule as concatStrings, applied to all three parts.
     */
    @JvmStatic
    fun concatThree(s: String?, s1: String?, s2: String?): String {
        return s + s1 + s2
    }

    /**
     * Changes the caller's builder and returns its full text; the list is written through its
     * toString, so [1, 2] with ';' adds "[1, 2];".
     */
    @JvmStatic
    fun appendListAndChar(builder: StringBuilder, list: List<*>?, c: Char): String {
        builder.append(list)
        builder.append(c)
        return builder.toString()
    }

    /**
     * Returns a one-element iterator holding a new MainFactory rather than scanning service files.
     * A failure while creating it is rethrown as ServiceConfigurationError, the error
     * ServiceLoader uses, with the original kept as the cause.
     */
    @JvmStatic
    fun loadServices(): Iterator<MainDispatcherFactory> {
        try {
            return Arrays.asList(*arrayOf<MainDispatcherFactory>(MainFactory())).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    /**
     * The result is the ordinal of the matching SvgAttribute constant, so it changes if that
     * enum's constants are reordered.
     */
    @JvmStatic
    fun parseAttributeType(attributes: Attributes, i: Int): Int {
        return SvgAttribute.fromName(attributes.getLocalName(i)).ordinal
    }

    @JvmStatic
    fun optBooleanEquals(json: JSONObject, key: String?, expected: Boolean?): Boolean {
        // A null expected throws; a missing or non-boolean key reads as false.
        return expected!! == json.optBoolean(key)
    }

    /**
     * Same pattern as loadServices, with a single ErrorPreHandler as the only handler.
     */
    @JvmStatic
    fun loadLcServices(): Iterator<CoroutineExceptionHandler> {
        try {
            return Arrays.asList(*arrayOf<CoroutineExceptionHandler>(ErrorPreHandler())).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    /**
     * Gives a random UUID in its 36-character text form, lowercase hex with four hyphens;
     * expression is only the message for the null check.
     */
    @JvmStatic
    fun generateUuid(expression: String?): String {
        val uuid = UUID.randomUUID().toString()
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, expression)
        return uuid
    }

    // Throws the standard "parameter is null" exception when i is 0.
    @JvmStatic
    fun checkNotNullParam(i: Int, s: String?) {
        // Any nonzero i returns at once with no effect.
        if (i == 0) {
            // Skip frames up to the first EnumConverters frame, then past all consecutive ones;
            // the next frame is the caller named in the message.
            val stackTrace = Thread.currentThread().stackTrace
            val name = EnumConverters::class.java.name
            var index = 0
            while (stackTrace[index].className != name) {
                index++
            }
            while (stackTrace[index].className == name) {
                index++
            }
            val element = stackTrace[index]
            val message = os.builderOf("Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter ").append(s).toString()
            val e = NullPointerException(message)
            kotlin.jvm.internal.k_2.t1(name, e)
            throw e
        }
    }

    /**
     * Each argument is checked with its own name as the message, so a null reports which one it
     * was. json is checked but not passed on, and the template comes from factory.create() alone.
     */
    @JvmStatic
    fun createFromJson(factory: TemplateFactory?, factoryName: String?, json: JSONObject?, jsonName: String?): Template {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, factoryName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, jsonName)
        return factory!!.create()
    }

    /**
     * Returns a fresh builder holding only start, and only once value is non-null.
     */
    @JvmStatic
    fun checkedBuilder(value: Any?, expression: String?, start: String): StringBuilder {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        return StringBuilder(start)
    }

    /**
     * Example: joinValues("(", 3, ", ", 4, ")") is "(3, 4)".
     */
    @JvmStatic
    fun joinValues(s: String, i: Int, s1: String?, i1: Int, s2: String?): String {
        return StringBuilder(s).append(i).append(s1).append(i1).append(s2).toString()
    }

    /**
     * The first part must be non-null; later null parts appear as "null".
     */
    @JvmStatic
    fun concatFour(s: String, s1: String?, s2: String?, s3: String?): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).toString()
    }

    /**
     * Same as concatFour with one more part.
     */
    @JvmStatic
    fun concatFive(s: String, s1: String?, s2: String?, s3: String?, s4: String?): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).append(s4).toString()
    }

    /**
     * Example: appendInt("n=", 7) is "n=7".
     */
    @JvmStatic
    fun appendInt(s: String, i: Int): String {
        return StringBuilder(s).append(i).toString()
    }

    /**
     * tag goes first to Logger.log; the second argument is message followed by value.
     */
    @JvmStatic
    fun reportEvent(message: String, value: Int, tag: String?) {
        Logger.log(tag, StringBuilder(message).append(value).toString())
    }

    /**
     * As in logError, a null value throws before anything is logged.
     */
    @JvmStatic
    fun logWarning(value: Any?, expression: String?, message: String, e: Exception?, tag: String?) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)
        SdkLog.warning(tag, StringBuilder(message).append(e).toString())
    }
}
