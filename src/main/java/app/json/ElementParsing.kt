/*
 * Declares element wrappers, stub blocks, simple parsers, field-keeping templates, variable
 * parsers, element templates and inset defaults. The block parsers here ignore their input and
 * return a fresh empty block. ParserCompanion reads variables through JsonFields and checks scalar
 * values first. DivTemplate merges its stored JSON with the JSON at the place of use and sends the
 * result back through ParserDispatcher's element parser. Insets exposes the dispatcher's inset
 * parser together with its validators and zero defaults.
 */
package app.json

import app.dispatch2.ParserDispatcher
import app.parsing.JsonFields
import app.parsing.TypeHelpers
import expressions.Expression
import org.json.JSONObject

// The element kinds, typed values, templates and parsers that ParserDispatcher builds from JSON
// beside those above; the blocks, like the other specs, hold no fields.

class ScalarValue(@JvmField val value: Any?)
/**
 * The value is non-null here, because parseScalarVariable builds one only after the type check
 * passes.
 */
class ScalarVariable(@JvmField val name: String, @JvmField val value: Any)

class SliderBlock
/**
 * Each element kind wraps its block so the runtime can handle it as an Element.
 */
class SliderElement(@JvmField val value: SliderBlock) : Element()
class TabsBlock
class TabsElement(@JvmField val value: TabsBlock) : Element()
class TextBlock
class TextElement(@JvmField val value: TextBlock) : Element()
class InputBlock
class InputElement(@JvmField val value: InputBlock) : Element()
class StateBlock
class StateElement(@JvmField val value: StateBlock) : Element()
class VideoBlock
class VideoElement(@JvmField val value: VideoBlock) : Element()

/**
 * Parsers like this ignore env and json and return a new empty block on each call.
 */
object SelectParsers { @JvmStatic fun parseSelect(env: ParsingEnvironment, json: JSONObject) = SelectBlock() }
object WidgetParsers {
    @JvmStatic fun parseSlider(env: ParsingEnvironment, json: JSONObject) = SliderBlock()
    @JvmStatic fun parseState(env: ParsingEnvironment, json: JSONObject) = StateBlock()
    @JvmStatic fun parseSeparator(env: ParsingEnvironment, json: JSONObject) = SeparatorBlock()
}
object ElementParsers {
    @JvmStatic fun parseIndicator(env: ParsingEnvironment, json: JSONObject) = IndicatorBlock()
    @JvmStatic fun parseGallery(env: ParsingEnvironment, json: JSONObject) = GalleryBlock()
    @JvmStatic fun parseGif(env: ParsingEnvironment, json: JSONObject) = GifImageBlock()
    @JvmStatic fun parseGrid(env: ParsingEnvironment, json: JSONObject) = GridBlock()
    @JvmStatic fun parseImage(env: ParsingEnvironment, json: JSONObject) = ImageBlock()
    @JvmStatic fun parseInput(env: ParsingEnvironment, json: JSONObject) = InputBlock()
}
object TabsTextParsers {
    @JvmStatic fun parseTabs(env: ParsingEnvironment, json: JSONObject) = TabsBlock()
    @JvmStatic fun parseText(env: ParsingEnvironment, json: JSONObject) = TextBlock()
}
object PagerParsers { @JvmStatic fun parsePager(env: ParsingEnvironment, json: JSONObject) = PagerBlock() }
object VideoParsers { @JvmStatic fun parseVideo(env: ParsingEnvironment, json: JSONObject) = VideoBlock() }

/** A template keeps its JSON fields as written: values, or "$name" links filled in later. */
open class ModelTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) {
    /**
     * Keys follow JSONObject's iteration order; opt returns each raw value, JSONObject.NULL
     * included, and no links are filled in here.
     */
    @JvmField val fields: Map<String, Any?> = json.keys().asSequence().associateWith { json.opt(it) }
}
/**
 * The typed templates add nothing; each keeps its fields as ModelTemplate reads them.
 */
class ArrayValueTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class ArrayVariableTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class BooleanValueTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class BooleanVariableTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class ColorValueTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class ColorVariableTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class ScalarValueTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class ScalarVariableTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class DictValueTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)
class DictVariableTemplate(env: ParsingEnvironment, parent: Any?, topLevel: Boolean, json: JSONObject) : ModelTemplate(env, parent, topLevel, json)

object ParserCompanion {
    @JvmStatic
    fun parseScalarVariable(env: ParsingEnvironment, json: JSONObject): ScalarVariable {
        // The value is read and type-checked before the name is read, so an invalid value is
        // reported even when the name is also wrong.
        val value = JsonFields.readValue(json, "value", JsonFields.IDENTITY)
        if (!TypeHelpers.SCALAR.isTypeValid(value)) throw app.errors.ParseErrors.invalidValue(json, "value", value)
        // The name is cast to String, and the cast throws if it is anything else.
        return ScalarVariable(JsonFields.readValue(json, "name", JsonFields.IDENTITY) as String, value)
    }

    @JvmStatic
    fun parseDictVariable(env: ParsingEnvironment, json: JSONObject) = DictVariable(DictVariableSpec(
        JsonFields.readValue(json, "name", JsonFields.IDENTITY) as String, JsonFields.readValue(json, "value", JsonFields.IDENTITY) as JSONObject))
}

/** An element template registered under its own type name: its fields, overridden by the using JSON. */
class DivTemplate(@JvmField val json: JSONObject) {
    fun resolve(env: ParsingEnvironment, json: JSONObject): Any? {
        // Copying through toString gives a separate object, so the merge never alters the stored
        // template JSON.
        val merged = JSONObject(this.json.toString())
        // Keys at the place of use override template keys, except type; for example, template
        // {type:"text", width:1} used as {type:"card", width:2} merges to {type:"text", width:2}.
        for (key in json.keys()) if (key != "type") merged.put(key, json.get(key))
        // The merged JSON is parsed under the template's own type.
        return ParserDispatcher.DIV_PARSER.invoke(env, merged)
    }
}

/** Edge insets; each side a non-negative integer expression, 0 by default. */
class Insets(@JvmField val bottom: Expression, @JvmField val left: Expression,
             @JvmField val right: Expression, @JvmField val top: Expression) {
    companion object {
        @JvmField val PARSERS: (Any?, Any?) -> Any? = ParserDispatcher.INSETS_PARSER
        /**
         * The value is cast to Long, so any other type throws instead of failing validation; -1
         * fails and 0 passes.
         */
        private val NON_NEGATIVE: (Any) -> Boolean = { (it as Long) >= 0 }
        @JvmField val BOTTOM_VALIDATOR = NON_NEGATIVE
        @JvmField val LEFT_VALIDATOR = NON_NEGATIVE
        @JvmField val RIGHT_VALIDATOR = NON_NEGATIVE
        @JvmField val TOP_VALIDATOR = NON_NEGATIVE
        /**
         * Each side defaults to a fixed 0.
         */
        @JvmField val DEFAULT_BOTTOM = Expression(0L)
        @JvmField val DEFAULT_LEFT = Expression(0L)
        @JvmField val DEFAULT_RIGHT = Expression(0L)
        @JvmField val DEFAULT_TOP = Expression(0L)
    }
}
