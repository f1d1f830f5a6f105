// Stand-in for an obfuscated audio event lambda: kind 0 tells the player's analytics that audio was disabled.
package h4

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry

class AudioDisabledEvent(private val registry: AdapterRegistry, private val counters: com.google.android.exoplayer2.decoder.DecoderCounters, private val kind: Int) : Runnable {
    override fun run() {
        val collector = (registry.extra as f4.ComponentListener).player.analyticsCollector as g4.DefaultAnalyticsCollector
        collector.sendEvent(collector.generateReadingMediaPeriodEventTime(), AnalyticsListener.EVENT_AUDIO_DISABLED, counters)
    }
}
