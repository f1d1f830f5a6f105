// Stand-in for the library's text helpers: the lower-case hex digits.
package utilities

object TextUtil {
    @JvmField val hexChars = "0123456789abcdef".toCharArray()
}
