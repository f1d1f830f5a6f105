// Stand-in for the UI library's parameter checks: the logger of a checked environment.
package app.support

import app.json.ParsingEnvironment
import app.json.ParsingErrorLogger
import org.json.JSONObject

object EnvChecks {
    @JvmStatic
    fun checkedLogger(env: ParsingEnvironment?, envName: String, json: JSONObject?, jsonName: String): ParsingErrorLogger {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(env, envName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, jsonName)
        return env!!.logger
    }
}
