// Stands in for the exchange SDK's log utility.
package logging

object LogUtil {
    @JvmStatic
    fun log(level: Int, tag: String, message: String) = Logger.log(level, tag, message)
}
