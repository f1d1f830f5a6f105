// Stand-in for the UI library's element parsers of custom and container blocks.
package app.parsers

import app.json.ContainerBlock
import app.json.CustomBlock
import app.json.ParsingEnvironment
import org.json.JSONObject

object CoreParsers {
    @JvmStatic fun parseCustom(env: ParsingEnvironment, json: JSONObject) = CustomBlock()
    @JvmStatic fun parseContainer(env: ParsingEnvironment, json: JSONObject) = ContainerBlock()
}
