// Stand-in for ExoPlayer's obfuscated Format.Builder; the one-argument form copies a format.
package f4

import com.google.android.exoplayer2.drm.DrmInitData

class FormatBuilder() {
    @JvmField var a: String? = null
    @JvmField var k: String? = null
    @JvmField var d = 0
    @JvmField var c: String? = null
    @JvmField var C = 0
    @JvmField var m: Any? = null
    @JvmField var p = -1
    @JvmField var q = -1
    @JvmField var drmInitData: DrmInitData? = null

    constructor(format: Format) : this() {
        a = format.b; k = format.n; d = format.f; c = format.d; C = format.F; m = format.p
        p = format.s; q = format.t; drmInitData = format.q
    }
}
