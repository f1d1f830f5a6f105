// Stand-in for ExoPlayer's obfuscated SphericalGLSurfaceView: texture (i), surface (j), listeners (b).
package z5

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class SphericalGLSurfaceView {
    @JvmField var i: SurfaceTexture? = null
    @JvmField var j: Surface? = null
    @JvmField val b = CopyOnWriteArrayList<Any>()
}
