package app.json

import android.net.Uri
import org.json.JSONObject

/** Receives the errors met while parsing. */
interface ParsingErrorLogger

/** What a parser reads from besides the JSON: its error logger and the templates registered by type. */
class ParsingEnvironment @JvmOverloads constructor(
    @JvmField val logger: ParsingErrorLogger,
    private val templates: TemplateProvider = TemplateProvider { _, _ -> null }
) {
    // When no provider is passed in, every find returns null.
    fun templates(): TemplateProvider = templates
}

/** Finds the template registered under a type name, or null. */
fun interface TemplateProvider {
    fun find(type: String, json: JSONObject): Any?
}

/** A model object that writes itself as JSON. */
interface JsonProvider {
    fun toJson(): JSONObject
}

/** Converters from a raw JSON value to a model value. */
object Converters {
    /** A JSON string as a Uri; any other value gives null. */
    @JvmField
    val TO_URI: (Any) -> Any? = { (it as? String)?.let(Uri::parse) }
}

object JsonReader {
    /** The value under [key] through [converter], or null when the key is absent or JSON null. */
    @JvmStatic
    fun read(json: JSONObject, key: String, converter: (Any) -> Any?): Any? {
        // opt gives null for a missing key, while JSON null comes back as the JSONObject.NULL
        // sentinel, so both are checked before converting.
        val raw = json.opt(key)
        return if (raw == null || raw == JSONObject.NULL) null else converter(raw)
    }
}

// Converter companions of the JSON enums; `kind` tells which enum a shared one serves.

class ScaleConverters(@JvmField val kind: Int, @JvmField val flags: Int)

class FitConverters(@JvmField val kind: Int, @JvmField val flags: Int)

class ModeConverters(@JvmField val kind: Int, @JvmField val flags: Int)

class TransitionConverters(@JvmField val kind: Int, @JvmField val flags: Int)
