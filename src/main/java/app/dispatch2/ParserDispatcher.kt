/*
 * Implements many unrelated two-argument functions in one class, with the behaviour chosen by the
 * kind number fixed at construction. invoke casts its two arguments to the types that kind
 * expects. Depending on kind, it fails an update's acknowledgement, compares value types, or
 * replaces one channel of an ARGB color through adjustColor. Other kinds parse a JSON object under
 * a ParsingEnvironment into a value, variable, template, UI element or insets, and unknown element
 * types fall back to the environment's templates.
 */
package app.dispatch2

import android.view.View
import androidx.lifecycle.BooleanConverters
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlinx.coroutines.CompletableDeferred
import app.color.ArgbColor
import app.errors.ParseErrors
import app.json.*
import app.parsers.CoreParsers
import app.parsing.JsonFields
import app.parsing.TypeHelpers
import app.parsing.ValueConverters
import app.support.EnvChecks
import app.types.ValueType
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lambda(2) declares arity two. If the arguments are not the types the kind casts to, the call
 * throws ClassCastException.
 */
class ParserDispatcher(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    companion object {
        /**
         * Shared instances exist here only for kinds 0–7, 28 and 29; kinds 8–27 need a
         * ParserDispatcher built with that number.
         */
        @JvmField val CANCEL_HANDLER = ParserDispatcher(0)
        @JvmField val VIEW_HANDLER = ParserDispatcher(1)
        @JvmField val VIEW_HANDLER_ALT = ParserDispatcher(2)
        @JvmField val TYPE_EQUALITY = ParserDispatcher(3)
        @JvmField val COLOR_ALPHA_OP = ParserDispatcher(4)
        @JvmField val COLOR_BLUE_OP = ParserDispatcher(5)
        @JvmField val COLOR_GREEN_OP = ParserDispatcher(6)
        @JvmField val COLOR_RED_OP = ParserDispatcher(7)
        @JvmField val DIV_PARSER = ParserDispatcher(28)
        @JvmField val INSETS_PARSER = ParserDispatcher(29)
    }

    /**
     * Kinds 4, 5 and 6 replace the alpha, blue and green byte, and any other kind replaces red;
     * the other three bytes are copied from color and the new one comes from d_2.h(delta). Example
     * for kind 6: color 0xFF112233 with h giving 0x80 yields 0xFF118033.
     */
    fun adjustColor(color: Int, delta: Double): Int = when (kind) {
        // Blue, red and green keep their positions and the computed byte is shifted into bits
        // 24–31.
        4 -> { val computed=com.bumptech.glide.d_2.h(delta); (color and 0xFF) or ((computed shl 24) or ((color shr 16 and 0xFF) shl 16) or ((color shr 8 and 0xFF) shl 8)) }
        // Alpha, red and green are kept and the computed byte is ORed into bits 0–7.
        5 -> { val computed=com.bumptech.glide.d_2.h(delta); (((color shr 8 and 0xFF) shl 8) or (((color ushr 24) shl 24) or ((color shr 16 and 0xFF) shl 16))) or computed }
        // The computed byte goes to bits 8–15 while blue, red and alpha are kept.
        6 -> { val computed=com.bumptech.glide.d_2.h(delta); (color and 0xFF) or ((computed shl 8) or (((color ushr 24) shl 24) or ((color shr 16 and 0xFF) shl 16))) }
        else -> { val computed=com.bumptech.glide.d_2.h(delta); (color and 0xFF) or (((computed shl 16) or ((color ushr 24) shl 24)) or ((color shr 8 and 0xFF) shl 8)) }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val colorConverter = ValueConverters.TO_COLOR
        val booleanConverter = BooleanConverters.TO_BOOLEAN
        return when (kind) {
            // Only an UpdateMessage is acted on. Its ack deferred fails with the given cause, or
            // with a new CancellationException when the cause is null, so anything awaiting it
            // resumes with that exception. Other messages are ignored.
            0 -> {
                val msg = p1 as Message
                val cause = p2 as Throwable?
                if (msg is UpdateMessage) {
                    val e = cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    (msg.ack as CompletableDeferred<*>).completeExceptionally(e)
                }
                Unit
            }
            1 -> {
                val view = p1 as View
                val info = p2 as AccessibilityNodeInfoCompat
                Unit
            }
            2 -> {
                val view = p1 as View
                val info = p2 as AccessibilityNodeInfoCompat
                Unit
            }
            // Compares by reference, so two distinct but equal ValueType objects give false.
            3 -> { (p1 as ValueType) === (p2 as ValueType) }
            // The Number argument may be any numeric type because it is widened to Double.
            4, 5, 6, 7 -> ArgbColor(adjustColor((p1 as ArgbColor).argb, (p2 as Number).toDouble()))
            // Even kinds 8–26 build the parsed object directly; value specs read "value" as an
            // expression with a logger from EnvChecks.checkedLogger, typed by the matching
            // TypeHelpers entry.
            8 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ArrayValueSpec(JsonFields.readExpression(json,"value", EnvChecks.checkedLogger(env,"env",json,"it"), TypeHelpers.ARRAY)) }
            // Odd kinds 9–27 build the matching template from env and json, passing null and false
            // as the two middle arguments.
            9 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ArrayValueTemplate(env,null,false,json) }
            // Variables read name and value as plain values, not expressions; the casts throw if
            // the JSON holds another type.
            10 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ArrayVariable(ArrayVariableSpec(JsonFields.readValue(json,"name", JsonFields.IDENTITY) as String, JsonFields.readValue(json,"value", JsonFields.IDENTITY) as JSONArray)) }
            11 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ArrayVariableTemplate(env,null,false,json) }
            12 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; BooleanValueSpec(JsonFields.readConvertedExpression(json,"value", booleanConverter, EnvChecks.checkedLogger(env,"env",json,"it"), TypeHelpers.BOOLEAN)) }
            13 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; BooleanValueTemplate(env,null,false,json) }
            14 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; BooleanVariable(BooleanVariableSpec(JsonFields.readValue(json,"name", JsonFields.IDENTITY) as String, JsonFields.readValue(json,"value", booleanConverter) as Boolean)) }
            15 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; BooleanVariableTemplate(env,null,false,json) }
            16 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ColorValueSpec(JsonFields.readConvertedExpression(json,"value", colorConverter, EnvChecks.checkedLogger(env,"env",json,"it"), TypeHelpers.COLOR)) }
            17 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ColorValueTemplate(env,null,false,json) }
            18 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ColorVariable(ColorVariableSpec(JsonFields.readValue(json,"name", JsonFields.IDENTITY) as String, (JsonFields.readValue(json,"value", colorConverter) as Number).toInt())) }
            19 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ColorVariableTemplate(env,null,false,json) }
            20 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ScalarValue(JsonFields.readExpression(json,"value", EnvChecks.checkedLogger(env,"env",json,"it"), TypeHelpers.SCALAR)) }
            21 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ScalarValueTemplate(env,null,false,json) }
            22 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ParserCompanion.parseScalarVariable(env,json) }
            23 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ScalarVariableTemplate(env,null,false,json) }
            // The dictionary is read as a plain JSONObject, not an expression.
            24 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; DictValueSpec(JsonFields.readValue(json,"value", JsonFields.IDENTITY) as JSONObject) }
            25 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; DictValueTemplate(env,null,false,json) }
            26 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; ParserCompanion.parseDictVariable(env,json) }
            27 -> { val env=p1 as ParsingEnvironment; val json=p2 as JSONObject; DictVariableTemplate(env,null,false,json) }
            // Built-in type names go to their own parser and wrapper, and any other name must
            // resolve to a template.
            28 -> {
                val env = p1 as ParsingEnvironment; val json = p2 as JSONObject
                // The type comes from d_2.t0 and must be a String or the cast throws.
                val type = com.bumptech.glide.d_2.t0(json,env.logger,env) as String
                when(type) {
                    "custom" -> { CustomElement(CoreParsers.parseCustom(env,json)) }
                    "select" -> { SelectElement(SelectParsers.parseSelect(env,json)) }
                    "slider" -> { SliderElement(WidgetParsers.parseSlider(env,json)) }
                    "indicator" -> { IndicatorElement(ElementParsers.parseIndicator(env,json)) }
                    "container" -> { ContainerElement(CoreParsers.parseContainer(env,json)) }
                    "gallery" -> { GalleryElement(ElementParsers.parseGallery(env,json)) }
                    "gif" -> { GifImageElement(ElementParsers.parseGif(env,json)) }
                    "grid" -> { GridElement(ElementParsers.parseGrid(env,json)) }
                    "tabs" -> { TabsElement(TabsTextParsers.parseTabs(env,json)) }
                    "text" -> { TextElement(TabsTextParsers.parseText(env,json)) }
                    "image" -> { ImageElement(ElementParsers.parseImage(env,json)) }
                    "input" -> { InputElement(ElementParsers.parseInput(env,json)) }
                    "pager" -> { PagerElement(PagerParsers.parsePager(env,json)) }
                    "state" -> { StateElement(WidgetParsers.parseState(env,json)) }
                    "video" -> { VideoElement(VideoParsers.parseVideo(env,json)) }
                    "separator" -> { SeparatorElement(WidgetParsers.parseSeparator(env,json)) }
                    else -> {
                        // A null result and a result that is not a DivTemplate both lead to the
                        // invalid-value error on the "type" field.
                        val found = env.templates().find(type,json)
                        val template = if(found is DivTemplate) found else null
                        if (template == null) {
                            throw ParseErrors.invalidValue(json,"type",type)
                        }
                        // The template turns json into the element, so custom types resolve
                        // through the same environment.
                        template.resolve(env,json)
                    }
                }
            }
            else -> {
                val env = p1 as ParsingEnvironment; val json = p2 as JSONObject
                val logger = env.logger; val toInteger = ValueConverters.TO_INTEGER; val bottomValidator = Insets.BOTTOM_VALIDATOR; val defaultBottom = Insets.DEFAULT_BOTTOM; val intType = TypeHelpers.INTEGER
                // Each side is an optional integer expression with its own validator and default,
                // and a null read falls back to that default.
                val bottom = JsonFields.readOptionalExpression(json,"bottom", toInteger, bottomValidator, logger, defaultBottom, intType) ?: defaultBottom
                val left = JsonFields.readOptionalExpression(json,"left", toInteger, Insets.LEFT_VALIDATOR, logger, Insets.DEFAULT_LEFT, intType) ?: Insets.DEFAULT_LEFT
                val right = JsonFields.readOptionalExpression(json,"right", toInteger, Insets.RIGHT_VALIDATOR, logger, Insets.DEFAULT_RIGHT, intType) ?: Insets.DEFAULT_RIGHT
                val top = JsonFields.readOptionalExpression(json,"top", toInteger, Insets.TOP_VALIDATOR, logger, Insets.DEFAULT_TOP, intType) ?: Insets.DEFAULT_TOP
                // The constructor takes bottom, left, right, top, the same order the sides are
                // read.
                Insets(bottom,left,right,top)
            }
        }
    }
}
