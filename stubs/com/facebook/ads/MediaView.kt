// Stand-in for Meta Audience Network's MediaView.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)
