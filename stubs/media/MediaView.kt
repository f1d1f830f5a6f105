// Stands in for Vungle's native media view (com.vungle.ads.internal.ui.view.MediaView): an empty frame.
package media

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)
