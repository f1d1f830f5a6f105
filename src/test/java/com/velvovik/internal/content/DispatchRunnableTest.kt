/*
 * DispatchRunnable carries an integer type, a target and a payload, and run() chooses its action
 * from the type. Each test builds one through the run helper and checks the effect on the target
 * or payload. The types cover ad display, integration handlers, player playback-info updates and
 * messages, analytics events, audio track release, preacquired session references and seek maps.
 * They also cover network type, video size, surface textures and callbacks of the InMobi classes.
 * Tests share the log list, which targets fill with what they received.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.graphics.SurfaceTexture
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.appcompat.app.x0_2
import app.json.CodecErrorEvent
import app.json.DecoderReleasedEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.SeekPoint
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.*
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.integration.IntegrationHandler
import com.velvovik.internal.integration.IntegrationInfo
import com.velvovik.mediation.AdAgent
import f4.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val log = ArrayList<Any?>()
    /**
     * Each call builds a fresh DispatchRunnable and runs it on the test thread, so its effects are
     * visible at once.
     */
    private fun run(type: Int, target: Any?, payload: Any?) = DispatchRunnable(type, target, payload).run()

    @Test
    fun showRoutesThrowToShowFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val error = IllegalStateException("no")
        val agent = object : AdAgent() {
            override fun showAd(activity: Activity) { log.add(activity); throw error }
        }
        // Type 0 calls showAd with the payload as the activity. The thrown exception is expected
        // to be stored in showError rather than propagate.
        run(0, agent, activity)
        assertEquals(listOf<Any?>(activity), log)
        assertSame(error, agent.showError)
    }

    @Test
    fun integrationHandlerProcessesInfo() {
        val info = IntegrationInfo("d")
        run(1, object : IntegrationHandler { override fun process(info: IntegrationInfo) { log.add(info) } }, info)
        assertEquals(listOf<Any?>(info), log)
    }

    /**
     * Builds a player whose playback info holds the given timeline, period "p0" and position 0.
     */
    private fun player(timeline: Timeline = Timeline()) = ExoPlayerImpl(ExoPlayerImpl.PlaybackInfo(timeline, ExoPlayerImpl.PeriodId("p0"), 0L))

    @Test
    fun playbackUpdateAppliesLatchedFlagsWhenPendingReachesZero() {
        val sub = Timeline(mapOf("p1" to 1000000L))
        // Two pending acknowledgements mean two updates, each acknowledging one operation, are
        // needed before changes are applied.
        val player = player().apply { pendingOperationAcks = 2; mediaSourceHolderSnapshots.add(MediaSourceHolderSnapshot(Timeline())) }
        val info = ExoPlayerImpl.PlaybackInfo(PlaylistTimeline(arrayOf(sub)), ExoPlayerImpl.PeriodId("p1"), 500000L)
        // The first update leaves one acknowledgement pending, so it only latches its
        // discontinuity into pendingDiscontinuity.
        run(3, player, PlaybackInfoUpdate(info, 1).apply { positionDiscontinuity = true; discontinuityReason = 4 })
        assertTrue(player.pendingDiscontinuity)
        // The second update brings pending acknowledgements to zero. The latched discontinuity
        // with reason 4 is applied together with play-when-ready reason 3, and
        // pendingDiscontinuity is cleared.
        run(3, player, PlaybackInfoUpdate(info, 1).apply { hasPlayWhenReadyChangeReason = true; playWhenReadyChangeReason = 3 })
        assertSame(info, player.playbackInfo)
        // The player's snapshot takes the sub-timeline carried by the playlist timeline.
        assertSame(sub, (player.mediaSourceHolderSnapshots[0] as MediaSourceHolderSnapshot).timeline)
        // The expected discontinuity position 1500000 equals the update's 500000 plus the 1000000
        // mapped to "p1" in sub.
        assertEquals(listOf(true, 4, 1500000L, 3, false), listOf(player.discontinuity, player.discontinuityReason,
            player.discontinuityPositionUs, player.pendingPlayWhenReadyChangeReason, player.pendingDiscontinuity))
    }

    @Test
    fun messageDeliveredOrErrorRethrown() {
        // Type 4 hands the message's type and payload to its target lambda and marks the message
        // processed.
        val message = PlayerMessage({ type, payload -> log.add(type to payload) }, 7, "x")
        run(4, null, message)
        assertEquals(listOf<Any?>(7 to "x"), log)
        assertTrue(message.processed)
        val failing = PlayerMessage({ _, _ -> throw ExoPlaybackException.createForRemote("bad") }, 1, null)
        // An exception thrown by the target is rethrown wrapped, with the ExoPlaybackException as
        // its cause.
        assertTrue(runCatching { run(4, null, failing) }.exceptionOrNull()?.cause is ExoPlaybackException)
    }

    @Test
    fun analyticsEventsReachCollector() {
        val collector = g4.DefaultAnalyticsCollector()
        val listener = ComponentListener(player().apply { analyticsCollector = collector })
        val error = Exception("e")
        // Types 5, 13 and 15 go through AdapterRegistry or VideoRendererEventDispatcher into the
        // ComponentListener, and end up in the player's analytics collector.
        run(5, AdapterRegistry(Handler(Looper.getMainLooper()), listener), "aac")
        run(13, y5.VideoRendererEventDispatcher(listener), "avc")
        run(15, y5.VideoRendererEventDispatcher(listener), error)
        val events = collector.events.map { (id, e) ->
            id to when (e) { is DecoderReleasedEvent -> e.name to e.kind; is CodecErrorEvent -> e.error to e.kind; else -> e } }
        // Collected events are reduced to an id and a value-kind pair. "aac" arrives under 1012
        // with kind 1, "avc" under 1019, and the codec error under 1030.
        assertEquals(listOf(1012 to ("aac" to 1), 1019 to ("avc" to 0), 1030 to (error to 0)), events)
    }

    @Test
    fun audioTrackReleaseOpensConditionAndShutsLastExecutor() {
        @Suppress("DEPRECATION")
        val track = AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM)
        val executor = Executors.newSingleThreadExecutor()
        h4.DefaultAudioSink.releaseExecutor = executor
        // A pending count of 1 makes this the last pending release, so the run is expected to shut
        // the executor down and clear the static field.
        h4.DefaultAudioSink.pendingReleaseCount = 1
        val released = x0_2()
        run(6, track, released)
        assertTrue(released.condition.block(0))
        assertTrue(executor.isShutdown)
        assertNull(h4.DefaultAudioSink.releaseExecutor)
    }

    @Test
    fun preacquiredReferenceRegisteredOnlyWhileManagerActive() {
        val manager = k4.PreacquiredSessionReference.Manager(Looper.getMainLooper())
        val format = Format.Builder().build()
        val idle = k4.PreacquiredSessionReference(manager, null)
        // With prepareCallsCount still 0 the manager is inactive, so this reference must not be
        // registered.
        run(7, idle, format)
        manager.prepareCallsCount = 1
        val active = k4.PreacquiredSessionReference(manager, null)
        // Once the count is 1, the reference registers with the manager and gets a session holding
        // the format.
        run(7, active, format)
        assertEquals(setOf(active), manager.preacquiredSessionReferences)
        assertSame(format, (active.session as k4.PreacquiredSessionReference.Session).format)
    }

    @Test
    fun seekMapSetsDurationAndPrepares() {
        // The period reports duration, seekability and liveness to its callback, which records
        // them in log.
        val period = h5.ProgressiveMediaPeriod { d, seekable, live -> log.add(listOf(d, seekable, live)) }
        val seekMap = object : SeekMap {
            override fun getDurationUs() = -9223372036854775807L
            override fun isSeekable() = true
            override fun getSeekPoints(timeUs: Long) = SeekMap.SeekPoints(SeekPoint.START)
        }
        // Any non-null value for icyHeaders is enough here.
        period.icyHeaders = Any()
        // With icy headers set and this duration, the seek map is expected to become Unseekable
        // and the period to be marked live and prepared with data type 7. The callback still gets
        // the original duration and seekable flag.
        run(9, period, seekMap)
        assertTrue(period.seekMap is SeekMap.Unseekable)
        assertEquals(listOf(true, 7, true), listOf(period.isLive, period.dataType, period.prepared))
        assertEquals(listOf<Any?>(listOf(-9223372036854775807L, true, true)), log)
    }

    @Test
    fun failingTypesThrow() {
        // Types 10 and 11 with these targets and a null payload are expected to fail with
        // NullPointerException.
        for ((type, target) in listOf(10 to AdapterRegistry(0, null, null), 11 to v5.ScriptsContext)) {
            assertTrue(runCatching { run(type, target, null) }.exceptionOrNull() is NullPointerException)
        }
    }

    @Test
    fun networkTypeAndVideoSizeForwarded() {
        // Type 12 passes the observer's network type, 3, to the listener.
        run(12, x5.NetworkTypeObserver(3), com.google.android.exoplayer2.util.NetworkTypeObserver.Listener { log.add(it) })
        val player = player()
        val size = com.google.android.exoplayer2.video.VideoSize(640, 480)
        // Type 14 stores the size on the player and queues one listener event, with flag 25 and
        // kind 21, whose value is the size.
        run(14, y5.VideoRendererEventDispatcher(ComponentListener(player)), size)
        assertSame(size, player.videoSize)
        val (flag, event) = player.listeners.events.single()
        assertEquals(listOf(3, 25, size, 21), listOf(log[0], flag, (event as z.g_2).value, event.kind))
    }

    @Test
    fun newSurfaceTextureReplacesSurfaceForListeners() {
        val view = z5.SphericalGLSurfaceView()
        val player = player()
        view.videoSurfaceListeners.add(ComponentListener(player))
        val first = SurfaceTexture(1)
        // Each new texture gives the view a new surface that the video surface listeners receive.
        run(16, view, first)
        val oldSurface = view.surface!!
        run(16, view, SurfaceTexture(2))
        assertSame(view.surface, player.surface)
        // Replacing the texture must release the previous surface, so it is no longer valid.
        assertFalse(oldSurface.isValid)
    }

    @Test
    fun inMobiCallbacksDeliverPayload() {
        val context = RuntimeEnvironment.getApplication()
        var ran = false
        // Type 17 runs the payload lambda; the banner is the target.
        run(17, InMobiBanner(context, 1L), { ran = true })
        assertTrue(ran)
        // After each run, the target's public received field must hold the very payload object it
        // was given.
        val cases = listOf(
            Triple(18, H1(), B6()), Triple(19, G0(), android.app.ApplicationExitInfo()), Triple(20, Gb(), "g"), Triple(21, Kb(), AdMetaInfo("c", null)),
            Triple(22, Kb(), qb_2()), Triple(23, Kb(), "s"), Triple(24, Kb(), h1_2()), Triple(25, Kb(), byteArrayOf(1)),
            Triple(27, S9(), "s9"), Triple(28, V6(), kc_2()), Triple(99, k_2(), "x0"),
        )
        for ((type, target, payload) in cases) {
            run(type, target, payload)
            assertSame("type $type", payload, target.javaClass.getField("received").get(target))
        }
        val task = N0()
        // For type 26 the context is the target and the task receives it.
        run(26, context, task)
        assertSame(context, task.received)
    }
}
