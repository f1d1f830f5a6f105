/*
 * Bridges many unrelated callback interfaces onto one object: each override casts target to the
 * single type it needs and acts on it. An instance is therefore usable only for the callback that
 * matches the target it was built with, and any other entry point fails with ClassCastException.
 * kind is read only by invoke, where it selects which Player.Listener method a ListenerSet event
 * delivers. The handlers cover ad loading and interstitial events, player timing math, download
 * progress, picker results, IME content insertion and window-inset layout. The handlers share no
 * state with each other; everything they change lives in the target objects.
 */
package app.bubble

import android.app.Activity
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.applovin.impl.tl
import com.velvovik.internal.integration.IntegrationPageActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.Metadata
import com.ironsource.adapters.yandex.YandexAdapter
import com.yandex.mobile.ads.common.InitializationListener
import drm.DrmEventListener
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import extractor.TimestampConverter
import androidx.arch.core.util.Function
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import offline.DownloadRunner
import offline.DownloadTask
import picker.PickerLauncher
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import app.player.PlayerHost
import com.google.android.exoplayer2.Player
import tA.stAeel.wellaFen.R
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.Log as DebugLog
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import video.FrameReleaseTiming
import com.google.android.exoplayer2.video.VideoSize
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

/**
 * target is the object every callback casts and works on, and kind is consulted only by invoke to
 * choose the event type.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    Function<Any?, Any?>,
    ActivityResultCallback<ActivityResult>,
    com.velvovik.adapters.exchange.rendering.utils.broadcast.local.LocalBroadcastListener,
    com.velvovik.adapters.exchange.rendering.models.VastResponseListener,
    com.velvovik.adapters.exchange.rendering.views.AdViewEventListener,
    OnApplyWindowInsetsListener,
    ListenerSet.Event<Any>,
    Consumer<DrmEventListener>,
    TimestampConverter,
    InitializationListener,
    InputConnectionCompat.OnCommitContentListener
{
    // On RESULT_OK the returned intent's data URI is handled. Any other result code, cancellation
    // included, marks the host activity canceled and finishes it.
    override fun onActivityResult(result: ActivityResult) {
        val launcher = target as PickerLauncher
        if (result.resultCode == Activity.RESULT_OK) {
            val activityState = launcher.host
            // Falls back to launcher.defaultUri when the result intent is null or carries no data
            // URI.
            val uri = result.data?.data ?: launcher.defaultUri
            activityState.activity.handleUri(uri)
        } else {
            val activityState = launcher.host
            activityState.activity.setResult(Activity.RESULT_CANCELED)
            activityState.activity.finish()
        }
    }
    // Delivers the exception held in target to each DRM listener the event is dispatched to, so
    // target must be an Exception.
    override fun accept(listener: DrmEventListener) {
        val exception = target as Exception
        listener.onDrmSessionManagerError(exception)
    }
    override fun toSamplePosition(timeUs: Long): Long {
        val streamMetadata = target as FlacStreamMetadata
        // Multiplies before dividing so sub-second precision is kept. For example, 44100 Hz at
        // timeUs 500000 gives 22050. The result is clamped to 0..totalSamples-1, so negative times
        // map to sample 0.
        return Util.constrainValue((timeUs * streamMetadata.sampleRate) / 1_000_000L, 0L, streamMetadata.totalSamples - 1L)
    }
    // The error path reports directly to maker.listener. The success path builds a
    // VastCreativeModelMaker and checks config, parsers, parser count and non-null parsers in that
    // order, returning at the first failure so success is only signalled after every check passes.
    override fun onVastResponse(response: com.velvovik.adapters.exchange.rendering.models.internal.VastResponse) {
        val maker = target as com.velvovik.adapters.exchange.rendering.models.CreativeModelMaker
        when {
            response.error != null -> {
                maker.listener.onFailedToLoadAd(response.error)
                return
            }

            else -> {
                // The new maker reuses the original listener, so its error and success
                // notifications reach the same receiver as the error branch above.
                val result = com.velvovik.adapters.exchange.rendering.models.VastCreativeModelMaker(response.loadId, maker.listener)
                val config = maker.adConfig
                if (config == null) {
                    result.notifyErrorListener("Successful ad response but has a null config to continue ")
                    return
                }
                result.adConfig = config
                val parsers = response.parsers
                if (parsers == null) {
                    result.notifyErrorListener("Parsers results are null.")
                    return
                }
                // Exactly two parsers are required; the first becomes firstParser and the second secondParser.
                if (parsers.size != 2) {
                    result.notifyErrorListener("2 VAST result parsers are required")
                    return
                }
                result.firstParser = parsers[0] as com.velvovik.adapters.exchange.rendering.parser.VastResponseParser?
                result.secondParser = parsers[1] as com.velvovik.adapters.exchange.rendering.parser.VastResponseParser?
                val first = result.firstParser
                val second = result.secondParser
                // The nullable casts let null entries through, so they are rejected here before
                // notifySuccessListener() runs.
                if (first == null || second == null) {
                    result.notifyErrorListener("One of parsers is null.")
                    return
                }
                result.notifySuccessListener()
            }
        }
    }
    // Code 2 registers friendly obstructions, 1 closes the view, 3 and 4 call the controller
    // listener's v() or e() when a listener is set, and any other code is ignored.
    override fun onEvent(code: Int) {
        val interstitialView = target as com.velvovik.adapters.exchange.api.rendering.InterstitialView
        when (code) {
            2 -> {
                val controller = interstitialView.controller
                val closeView = interstitialView.findViewById<View>(com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds.closeButtonId)
                val exitView = interstitialView.findViewById<View>(com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds.exitButtonId)
                val countDownView = interstitialView.findViewById<View>(R.id.rl_count_down)
                val learnMoreView = interstitialView.findViewById<View>(R.id.tv_learn_more)
                val closeType = com.velvovik.adapters.exchange.rendering.models.internal.FriendlyObstructionPurpose.CLOSE_AD
                val otherType = com.velvovik.adapters.exchange.rendering.models.internal.FriendlyObstructionPurpose.OTHER
                // The close and exit buttons both use the CLOSE_AD purpose with no detail text,
                // while the count-down and learn-more views are OTHER with a description.
                val closeAdObstruction = com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction(closeView, closeType, null)
                val closeFullScreenObstruction = com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction(exitView, closeType, null)
                val countDownObstruction = com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction(countDownView, otherType, "CountDownTimer")
                val learnMoreObstruction = com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction(learnMoreView, otherType, "Action button")
                // The navigation bar is looked up from the root view, not from interstitialView, because it sits
                // outside the ad's own layout.
                val systemNav = closeView.rootView.findViewById<View>(android.R.id.navigationBarBackground)
                val systemNavObstruction = com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction(systemNav, otherType, "Bottom navigation bar")
                // All five obstructions are registered in one call on the view's controller.
                controller.addObstructions(
                    closeAdObstruction,
                    closeFullScreenObstruction,
                    countDownObstruction,
                    learnMoreObstruction,
                    systemNavObstruction
                )
            }

            1 -> {
                interstitialView.close()
            }

            3 -> {
                val listener = interstitialView.controller.listener
                listener?.v()
            }

            4 -> {
                val listener = interstitialView.controller.listener
                listener?.e()
            }
        }
    }
    // performReceiveContent returns whatever content the view did not consume, so this reports
    // true only when nothing is left over.
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        val view = target as View
        var extras = bundle
        // Flag 1 asks for read permission on the content URI before it is passed on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // A copy is made so the caller's bundle is not modified; a fresh bundle is created
            // when none was passed.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val primaryClip = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.getContentUri())
        )
        val source: ContentInfoCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContentInfoCompat.Builder(primaryClip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            ContentInfoCompat.Builder(primaryClip, ContentInfoCompat.SOURCE_INPUT_METHOD)
        }
        // Extras stay null here when no bundle was passed and no permission was requested.
        source.setLinkUri(inputContentInfo.getLinkUri())
        source.setExtras(extras)
        return ViewCompat.performReceiveContent(view, source.build()) == null
    }
    // Timing values come from the display's refresh rate; with no display both are reset to
    // C.TIME_UNSET.
    fun updateRefreshRate(display: Display?) {
        val timing = target as FrameReleaseTiming
        if (display != null) {
            val defaultRefreshRate = display.refreshRate
            // Frame duration in nanoseconds; the vsync offset is 80% of it.
            timing.vsyncDurationNs = (1e9 / defaultRefreshRate).toLong()
            // At 60 Hz the duration is 16666666 ns and the offset is 16666666 * 80 / 100 =
            // 13333332 ns.
            timing.vsyncOffsetNs = timing.vsyncDurationNs * 80L / 100L
        } else {
            DebugLog.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            timing.vsyncDurationNs = C.TIME_UNSET
            timing.vsyncOffsetNs = C.TIME_UNSET
        }
    }
    // Updates the task's progress in place and posts message 10 to the task's handler only when
    // the reported content length differs from the stored one.
    fun updateProgress(contentLength: Long, bytesDownloaded: Long) {
        val downloader = target as DownloadRunner
        val listener = downloader.progressListener
        if (listener != null) {
            // -1 means the length is unknown and zero would divide by zero; both yield -1.0f. For
            // example, 250 of 1000 bytes gives 25.0f.
            val percent = if (contentLength != -1L && contentLength != 0L) bytesDownloaded * 100.0f / contentLength else -1.0f
            val task = listener as DownloadTask
            task.progress.bytesDownloaded = bytesDownloaded
            task.progress.percentDownloaded = percent
            if (contentLength != task.contentLength) {
                task.contentLength = contentLength
                val handler = task.handler
                // The 64-bit length is split into arg1 (high 32 bits) and arg2 (low 32 bits). For
                // example, 5000000000 becomes arg1 1 and arg2 705032704. When handler is null the
                // new length is still stored but no message is sent.
                handler?.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task)?.sendToTarget()
            }
        }
    }
    // Kinds 16 to 20 map to metadata, host metadata, stream metadata, device info and cues; any
    // other kind is treated as a VideoSize event.
    override fun invoke(listener: Any) {
        if (kind == 16) {
            val mediaMetadata = target as MediaMetadata
            (listener as Player.Listener).onMediaMetadataChanged(mediaMetadata)
        } else if (kind == 17) {
            val host = target as PlayerHost
            // Kind 17 reads the player's metadata when the event is delivered, rather than a value
            // captured earlier.
            val mediaMetadata = host.player.mediaMetadata
            (listener as Player.Listener).onMediaMetadataChanged(mediaMetadata)
        } else if (kind == 18) {
            val metadata = target as Metadata
            (listener as Player.Listener).onMetadata(metadata)
        } else if (kind == 19) {
            val deviceInfo = target as DeviceInfo
            (listener as Player.Listener).onDeviceInfoChanged(deviceInfo)
        } else if (kind == 20) {
            val cues = target as CueGroup
            (listener as Player.Listener).onCues(cues)
        } else {
            val next = target as VideoSize
            (listener as Player.Listener).onVideoSizeChanged(next)
        }
    }
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as IntegrationPageActivity
        val insetsBar = insets.getInsets(135)
        val metrics = view.context.resources.displayMetrics
        // On API 30 and later the current window bounds are used; older versions fall back to the
        // default display's metrics.
        val size: Size =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val displayMetrics = activity.windowManager.currentWindowMetrics.bounds
                Size(displayMetrics.width(), displayMetrics.height())
            } else {
                val displayMetrics = android.util.DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
            }

        // Converts the width left after the side insets into dp. For example, 1080 px with no side
        // insets at density 2.625 gives 411 dp.
        val screenWidth = (
            ((size.width - insetsBar.left - insetsBar.right) / metrics.density)
        ).roundToInt()
        val params = view.layoutParams
        // A full-width view is narrowed to 500 dp in pixels once the width reaches 600 dp, e.g.
        // 1000 px at density 2. A narrowed view returns to MATCH_PARENT below 600 dp, and other
        // combinations keep their width.
        if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (screenWidth >= 600) {
                params.width = ((500f * metrics.density) + 0.5f).toInt()
                view.layoutParams = params
            }
        } else if (screenWidth < 600) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = params
        }

        // The insets are applied as padding and then reported as consumed, so child views receive
        // no further insets.
        view.setPadding(insetsBar.left, insetsBar.top, insetsBar.right, insetsBar.bottom)
        return WindowInsetsCompat.CONSUMED
    }
    override fun apply(t: Any?): Any? {
        val function = target as Function<*, *>
        // Passes the target function and the argument, cast to tl, to b_2.z and returns its
        // result.
        return com.applovin.impl.sdk.ad.b_2.z(function, t as tl)
    }
    override fun onInitializationCompleted() {
        val adapter = target as YandexAdapter
        // Marks the target adapter initialized through the static setter once the SDK reports
        // completion.
        YandexAdapter.setInitialized(adapter)
    }
}
