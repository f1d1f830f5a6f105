// Stand-in for androidx.core's font-request holder: keeps the caller's font callback.
package fonts

class FontHolder(@JvmField var callback: Any?)
