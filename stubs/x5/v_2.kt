// Stand-in for ExoPlayer's obfuscated NetworkTypeObserver: c() is the current network type.
package x5

class v_2(@JvmField var networkType: Int) {
    fun c(): Int = networkType
}
