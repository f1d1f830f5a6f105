/*
 * Runs one unit of posted work, chosen by an integer type: each case casts target and payload to
 * the types that case expects and performs a single action, so a poster must pair the type with
 * matching objects or the cast throws ClassCastException. Type 0 shows an ad agent on an activity
 * and is posted by AdRequest.tryShowAgent. Most of the other cases finish player work: applying
 * batched playback-info updates, delivering player messages, releasing an AudioTrack,
 * pre-acquiring a session, refreshing a media period's seek map, swapping video surfaces and
 * sending analytics events. The only state shared between runs is the static release counter and
 * executor in DefaultAudioSink.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.view.Surface

import androidx.appcompat.app.x0_2

import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.internal.integration.IntegrationHandler
import com.velvovik.internal.integration.IntegrationInfo
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.B6
import com.inmobi.media.G0
import com.inmobi.media.Gb
import com.inmobi.media.H1
import com.inmobi.media.Kb
import com.inmobi.media.N0
import com.inmobi.media.S9
import com.inmobi.media.V6
import com.inmobi.media.X0
import com.inmobi.media.h1_2
import com.inmobi.media.kc_2
import com.inmobi.media.qb_2

import app.json.CodecErrorEvent
import app.json.DecoderReleasedEvent

import f4.ComponentListener
import f4.MediaSourceHolderSnapshot
import f4.ExoPlayerImpl
import f4.PlayerMessage
import f4.PlaylistTimeline
import f4.PlaybackInfoUpdate
import f4.ExoPlayerImplInternal
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import f4.Timeline

import f5.m_2
import f5.o_2

import h5.ProgressiveMediaPeriod

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.SeekMap

import v5.ScriptsContext

import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoSize
import x5.NetworkTypeObserver

// Runs one posted task, chosen by type, on the given target and payload.
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Holds no state of its own; everything it reads or changes belongs to target, payload or the
     * static fields named in each case.
     */
    override fun run() {
        when (type) {
            0 -> {
                val adAgent = target as AdAgent
                val activity = payload as Activity
                // Any Throwable from showAd, Errors included, is handed to onAdFailedToShow, so a
                // failed show is reported through the agent rather than thrown on the executor
                // thread.
                try {
                    adAgent.showAd(activity)
                } catch (e: Throwable) {
                    adAgent.onAdFailedToShow(e)
                }
            }
            1 -> (target as IntegrationHandler).process(payload as IntegrationInfo)
            2 -> AdNetworkAdapter.handlePosted(target as AdNetworkAdapter, payload as String)
            3 -> {
                val player = target as ExoPlayerImpl
                val update = payload as PlaybackInfoUpdate

                // Flags from each update are latched into the pending fields even while pendingOperationAcks is
                // non-zero, so the update that brings it to zero applies them all at once.
                player.pendingOperationAcks -= update.operationAcks
                // Example: with 3 acks pending, an update carrying 2 leaves 1 and only latches its
                // flags; the next update carrying 1 brings the count to 0 and is applied.
                val operationsDone = player.pendingOperationAcks == 0
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (operationsDone) {
                    val timeline = update.playbackInfo.timeline
                    var positionDiscontinuity = false
                    // This value is passed to updatePlaybackInfo unchanged when no discontinuity position is
                    // computed below.
                    var discontinuityPositionUs = -9223372036854775807L
                    // Moving from a non-empty timeline to an empty one resets the masking position
                    // to 0 and the masking index to -1.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowPositionMs = 0L
                        player.maskingWindowIndex = -1
                    }
                    if (!timeline.isEmpty()) {
                        // The incoming timeline must be a PlaylistTimeline here; any other
                        // Timeline subclass fails the cast.
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        // The loop assigns snapshots to sub-timelines by index, so the check
                        // requires exactly one snapshot per element of timelines.
                        com.google.common.base.Preconditions.checkState(timelines.size == player.mediaSourceHolderSnapshots.size)
                        // Each snapshot's timeline is replaced with the sub-timeline at the same
                        // index.
                        for (i2 in timelines.indices) {
                            (player.mediaSourceHolderSnapshots[i2] as MediaSourceHolderSnapshot).timeline = (timelines[i2] as Timeline)
                        }
                    }

                    if (player.pendingDiscontinuity) {
                        // A discontinuity is reported only when pendingDiscontinuity was latched and the update's
                        // periodId or start position differs from the current playbackInfo.
                        if (update.playbackInfo.periodId != player.playbackInfo.periodId || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true
                        }
                        if (positionDiscontinuity) {
                            // For an empty timeline, or when periodId.isAd() is true, the start position is used as
                            // is. Otherwise timeline.getPeriodByUid fills player.period first and it is offset by
                            // period.positionInWindowUs, so 500000 with an offset of 1000000 gives 1500000.
                            discontinuityPositionUs = if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                update.playbackInfo.discontinuityStartPositionUs
                            } else {
                                timeline.getPeriodByUid(update.playbackInfo.periodId.periodUid, player.period)
                                update.playbackInfo.discontinuityStartPositionUs + player.period.positionInWindowUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    val playbackInfo = update.playbackInfo
                    // Both reasons come from the player's latched fields, which keep the last
                    // values written until a later update overwrites them.
                    val discontinuityReason = player.pendingDiscontinuityReason
                    val playWhenReadyChangeReason = player.pendingPlayWhenReadyChangeReason
                    // pendingDiscontinuity is cleared before updatePlaybackInfo so the latch starts empty for the next batch.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        playbackInfo, 1, playWhenReadyChangeReason, false, positionDiscontinuity,
                        discontinuityReason, discontinuityPositionUs, -1, false
                    )
                }
            }
            4 -> {
                try {
                    // The checked ExoPlaybackException is logged and rethrown unchecked, so it surfaces on
                    // this thread instead of being dropped.
                    ExoPlayerImplInternal.deliverMessage(payload as PlayerMessage)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            5 -> {
                // Sends an audio decoder released event carrying the decoder name; the registry's
                // extra must be a ComponentListener whose player uses a DefaultAnalyticsCollector.
                val registry = target as AdapterRegistry
                val name = payload as String
                val listener = registry.extra as ComponentListener
                val collector = listener.player.analyticsCollector as g4.DefaultAnalyticsCollector
                val eventTime = collector.generateReadingMediaPeriodEventTime()
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, DecoderReleasedEvent(eventTime, name, 1))
            }
            6 -> {
                val audioTrack = target as AudioTrack
                val releasedCondition = payload as x0_2
                // The finally block means the release bookkeeping runs even when flush or release
                // throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releasedCondition.m()
                    // pendingReleaseCount is shared under releaseExecutorLock. The last release shuts down
                    // releaseExecutor and nulls it, so a later user must create a new one.
                    synchronized(h4.DefaultAudioSink.releaseExecutorLock) {
                        // Example: with two releases pending, the first brings the count to 1 and
                        // keeps the executor; the second brings it to 0 and shuts it down.
                        if (--h4.DefaultAudioSink.pendingReleaseCount == 0) {
                            h4.DefaultAudioSink.releaseExecutor.shutdown()
                            h4.DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            7 -> {
                val reference = target as k4.PreacquiredSessionReference
                val format = payload as Format
                val manager = reference.manager
                // The reference is registered in manager.preacquiredSessionReferences only while
                // manager.prepareCallsCount is non-zero and reference.isReleased is unset.
                if (manager.prepareCallsCount != 0 && !reference.isReleased) {
                    // The session is stored on the reference before the reference is added, so
                    // every reference in the list already holds its session.
                    reference.session = manager.acquireSession(manager.playbackLooper!!, reference.eventDispatcher, format, false)
                    manager.preacquiredSessionReferences.add(reference)
                }
            }
            8 -> {
                val target1 = target as m_2
                o_2.`_access$300`(payload as o_2, target1.b.m)
            }
            9 -> {
                val period = target as ProgressiveMediaPeriod
                val seekMap = payload as SeekMap
                // When period.icyHeaders is non-null, period.seekMap gets a fresh SeekMap.Unseekable
                // instead of seekMap, but durationUs still takes seekMap's duration.
                period.seekMap = if (period.icyHeaders == null) seekMap else SeekMap.Unseekable(-9223372036854775807L)
                period.durationUs = seekMap.durationUs
                // This duration value counts as unknown length only while isLengthKnown is false, and
                // it also switches dataType from 1 to 7.
                val unknownLength = !period.isLengthKnown && seekMap.durationUs == -9223372036854775807L
                period.isLive = unknownLength
                period.dataType = if (unknownLength) 7 else 1
                // The listener gets the period's duration, the passed seekMap's isSeekable value
                // (even when period.seekMap was replaced), and the live flag.
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable, period.isLive)
                // maybeFinishPrepare is called only while the period is still unprepared.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            10 -> {
                android.support.v4.media.d_2.markUsed((target as AdapterRegistry).extra)
                throw NullPointerException()
            }
            11 -> {
                target as ScriptsContext
                throw NullPointerException()
            }
            // The listener receives the network type the observer reports at the moment this runs,
            // not at the moment it was posted.
            12 -> (payload as com.google.android.exoplayer2.util.NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).getNetworkType())
            13 -> {
                // Works like type 5, but for the video decoder and through the dispatcher's
                // listener.
                val dispatcher = target as y5.VideoRendererEventDispatcher
                val name = payload as String
                val collector = (dispatcher.listener as ComponentListener).player.analyticsCollector as g4.DefaultAnalyticsCollector
                val eventTime = collector.generateReadingMediaPeriodEventTime()
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_VIDEO_DECODER_RELEASED, DecoderReleasedEvent(eventTime, name, 0))
            }
            14 -> {
                val dispatcher = target as y5.VideoRendererEventDispatcher
                val videoSize = payload as VideoSize
                val player = (dispatcher.listener as ComponentListener).player
                // videoSize is stored before listeners are notified, so a listener that reads it
                // sees the new size.
                player.videoSize = videoSize
                player.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED, z.g_2(videoSize, 21))
            }
            15 -> {
                val dispatcher = target as y5.VideoRendererEventDispatcher
                val error = payload as Exception
                // Sends a video codec error event carrying the exception, using the reading media
                // period's event time.
                val collector = (dispatcher.listener as ComponentListener).player.analyticsCollector as g4.DefaultAnalyticsCollector
                val eventTime = collector.generateReadingMediaPeriodEventTime()
                collector.sendEvent(eventTime, AnalyticsListener.EVENT_VIDEO_CODEC_ERROR, CodecErrorEvent(eventTime, error, 0))
            }
            16 -> {
                val target1 = target as z5.SphericalGLSurfaceView
                val surfaceTexture = payload as SurfaceTexture
                // The old texture and surface are released only after every listener's player has
                // moved to the new surface. Iterating a CopyOnWriteArrayList covers a snapshot, so
                // listeners added during the loop are not visited.
                val old = target1.surfaceTexture
                val oldSurface = target1.surface
                val newSurface = Surface(surfaceTexture)
                target1.surfaceTexture = surfaceTexture
                target1.surface = newSurface
                for (listener in target1.videoSurfaceListeners as CopyOnWriteArrayList<ComponentListener>) { listener.player.setVideoOutputInternal(newSurface)
                }
                old?.release()
                oldSurface?.release()
            }
            // Types 17 through 28 and the else branch each cast target and payload and pass both
            // to one static method; in types 21 to 25 the payload's type picks the Kb.a overload.
            // Any type not listed, negatives included, ends in the else branch.
            17 -> InMobiBanner.runAction(target as InMobiBanner, payload as () -> Unit)
            18 -> B6.a(target as H1, payload as B6)
            19 -> G0.a(target as G0, payload as ApplicationExitInfo)
            20 -> Gb.a(target as Gb, payload)
            21 -> Kb.a(target as Kb, payload as AdMetaInfo)
            22 -> Kb.a(target as Kb, payload as qb_2)
            23 -> Kb.a(target as Kb, payload as String)
            24 -> Kb.a(target as Kb, payload as h1_2)
            25 -> Kb.a(target as Kb, payload as ByteArray)
            26 -> N0.a(target as Context, payload as N0)
            27 -> S9.a(target as S9, payload as String)
            28 -> V6.a(target as V6, payload as kc_2)
            else -> X0.b(target as com.inmobi.media.k_2, payload as String)
        }
    }
}
