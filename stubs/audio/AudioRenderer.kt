// Stand-in for ExoPlayer's MediaCodecAudioRenderer: its audio event dispatcher.
package audio

class AudioRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)
