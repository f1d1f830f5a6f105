// Stand-in for ExoPlayer's obfuscated DRM session manager holder (a type only here).
package com.google.android.exoplayer2.drm

class DrmSessionManagerHolder
