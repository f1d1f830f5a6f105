/*
 * Writes a JSON object holding only the type tag "rtl_mirror", and caches a hash derived from the
 * class.
 */
package app.json

import org.json.JSONException
import org.json.JSONObject

class RtlMirror : JsonProvider {
    // Cached hash, computed on first use
    @JvmField
    var typeHash: Int? = null

    /**
     * A non-null typeHash, even one set from outside, is returned unchanged.
     */
    fun hash(): Int {
        typeHash?.let { return it }
        val computed = RtlMirror::class.hashCode()
        typeHash = computed
        return computed
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("type", "rtl_mirror")
        return json
    }
}
