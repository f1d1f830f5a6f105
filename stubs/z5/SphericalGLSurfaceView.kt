// Stand-in for ExoPlayer's obfuscated SphericalGLSurfaceView: its surface texture, surface and video surface listeners.
package z5

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class SphericalGLSurfaceView {
    @JvmField var surfaceTexture: SurfaceTexture? = null
    @JvmField var surface: Surface? = null
    @JvmField val videoSurfaceListeners = CopyOnWriteArrayList<Any>()
}
