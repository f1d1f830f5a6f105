// Stand-in for ExoPlayer's obfuscated SeekMap.Unseekable.
package l4

class p_2(override val durationUs: Long) : u_2 {
    override val isSeekable = false
}
