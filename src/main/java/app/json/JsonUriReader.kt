/*
 * Reads a JSON field as a Uri through a three-argument function object; kind chooses the behavior,
 * with 0 converting the value under the key and any other kind giving null.
 */
package app.json

import android.net.Uri
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class JsonUriReader(@JvmField val kind: Int) :
    Lambda<Any?>(3), Function3<String, JSONObject, ParsingEnvironment, Any?> {

    override fun invoke(key: String, json: JSONObject, env: ParsingEnvironment): Any? {
        return when (kind) {
            0 -> {
                JsonReader.read(json, key, Converters.TO_URI) as Uri?
            }
            else -> null
        }
    }

    companion object {
        @JvmField val URI_READER: JsonUriReader = JsonUriReader(0)
        /**
         * Kind 1 hits the else branch, so this reader returns null for every key.
         */
        @JvmField val NULL_READER: JsonUriReader = JsonUriReader(1)
    }
}
