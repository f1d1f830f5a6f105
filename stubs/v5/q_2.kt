// Stand-in for ExoPlayer's obfuscated network-type listener.
package v5

fun interface q_2 {
    fun a(networkType: Int)
}
