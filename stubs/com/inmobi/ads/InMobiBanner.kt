// Stand-in for InMobi's banner view; a(banner, action) runs an action for the banner.
package com.inmobi.ads

import android.content.Context
import android.widget.FrameLayout

open class InMobiBanner(context: Context, @JvmField val placementId: Long) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(banner: InMobiBanner, action: () -> Unit) {
            action()
        }
    }
}
