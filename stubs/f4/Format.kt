// Stand-in for ExoPlayer's obfuscated Format: id (b), language (d), flags (f), mime (n), caption channel (F), metadata (p), width (s), height (t), DRM data (q).
package f4

import com.google.android.exoplayer2.drm.DrmInitData

class Format(builder: FormatBuilder) {
    @JvmField val b: String? = builder.a
    @JvmField val n: String? = builder.k
    @JvmField val f: Int = builder.d
    @JvmField val d: String? = builder.c
    @JvmField val F: Int = builder.C
    @JvmField val p: Any? = builder.m
    @JvmField val s: Int = builder.p
    @JvmField val t: Int = builder.q
    @JvmField val q: DrmInitData? = builder.drmInitData
}
