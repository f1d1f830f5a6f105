// Stand-in for Meta Audience Network's MediaViewListener.
package com.facebook.ads

interface MediaViewListener {
    fun onPlay(view: MediaView?)
    fun onVolumeChange(view: MediaView?, volume: Float)
    fun onPause(view: MediaView?)
    fun onComplete(view: MediaView?)
    fun onEnterFullscreen(view: MediaView?)
    fun onExitFullscreen(view: MediaView?)
    fun onFullscreenBackground(view: MediaView?)
    fun onFullscreenForeground(view: MediaView?)
}
