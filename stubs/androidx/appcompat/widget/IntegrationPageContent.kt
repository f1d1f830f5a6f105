// Stands in for the CAS integration-page content (context and manager).
package androidx.appcompat.widget

import android.content.Context
import com.velvovik.internal.impl.AdsInitializer

class IntegrationPageContent(@JvmField val context: Context, @JvmField val manager: AdsInitializer)
