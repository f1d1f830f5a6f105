// Stand-in for ExoPlayer's posted audio event: kind 0 tells the listener of an audio sink error.
package audio

class AudioEventTask(private val dispatcher: AudioEventDispatcher, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) dispatcher.listener(error)
    }
}
