// Stand-in for a class lookup: findClass() gives the class of a name, or null when absent.
package k9

object ClassLookup {
    @JvmStatic
    fun findClass(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
