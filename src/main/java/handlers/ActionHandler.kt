/*
 * Serves as one multi-purpose callback object whose behaviour is selected by the integer `type`
 * and the payload kept in `data`. Each constructor pairs a payload with its type code, and each
 * method casts `data` to the kind it expects, so a method only works on an instance built for that
 * payload; any other pairing ends in a ClassCastException. Groups of methods serve separate jobs:
 * reading ID3 tags through a byte buffer, fanning loading calls out over an array of
 * SequenceableLoader, pooling recycled items in a queue, building objects through reflection, and
 * relaying ad, MRAID and media callbacks. `type` further splits the shared callbacks a(),
 * onAdLoaded(), construct() and toString().
 */
package handlers

import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import adcache.AdStore

import adload.AdLoadListener
import adload.AdRequest

import android.graphics.Rect
import android.util.Log
import android.view.View

import audio.AudioEventTask
import audio.AudioRenderer

import bindings.Binding

import cachedads.CachedAd

import com.bumptech.glide.manager.n_2
import com.bumptech.glide.manager.u_2
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidUrlHandler
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper

import components.Component

import divmodel.BorderModel

import albeto.StateHolder
import albeto.StateListener

import divutil.BorderUtils

import divviews.BorderView

import expressions.ExpressionResolver

import com.google.android.exoplayer2.extractor.ExtractorInput


import com.google.android.exoplayer2.metadata.id3.Id3Decoder

import java.io.EOFException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.Queue

import logging.Logger

import com.google.android.exoplayer2.util.Log as MediaLog
import com.google.android.exoplayer2.util.ParsableByteArray

import org.json.JSONObject

import preparedads.PreparedAd

import readyads.ReadyAd

import recycling.PooledItem



import com.google.android.exoplayer2.source.SequenceableLoader

import tA.stAeel.wellaFen.R

import app.task.TaskRunner



/**
 * Many interfaces are implemented, but only those whose methods match the payload given at
 * construction can be called without a cast failure.
 */
class ActionHandler(
    @JvmField var data: Any?,
    @JvmField var type: Int) :
    n_2,
    com.velvovik.adapters.exchange.rendering.bidding.interfaces.CompletionCallback,
    com.velvovik.adapters.exchange.rendering.utils.url.UrlHandlerCallback,
    com.velvovik.adapters.exchange.rendering.loading.FileDownloadListener,
    com.velvovik.adapters.exchange.rendering.mraid.handler.MraidFailureCallback,
    MediaViewListener,
    SequenceableLoader,
    AccessibilityViewCommand,
    com.google.android.material.button.PressedStateListener,
    ObjectConstructor<Any?>,
    AdLoadListener,
    StateListener {

    /**
     * The creative is held through a WeakReference, so this callback does not keep it alive; a()
     * and b() check get() for null and only log when it has been collected.
     */
    constructor(videoCreative: com.velvovik.adapters.exchange.rendering.video.VideoCreative) :
        this(WeakReference(videoCreative), 6)

    /**
     * Defaults to type 5, which the int constructor fills with a LogcatLogger at level 0.
     */
    constructor() : this(5)

    /**
     * Passes null data to the primary constructor, then fills `data` by type: 14 gets an ID3
     * header buffer, 25 an empty Rect, 9 keeps null, and every type without its own branch gets an
     * empty ArrayDeque that recycle() uses as its pool.
     */
    constructor(type: Int) : this(null, type) {
        when (type) {
            5 -> {
                val ignored = com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds.loadMarker
                data = androidx.work.Logger.LogcatLogger(0)
            }
            9 -> {
            }
            14 -> {
                // Sized to exactly one ID3 header, so readId3Metadata can peek each tag header
                // into it without reallocating.
                data = ParsableByteArray(Id3Decoder.ID3_HEADER_LENGTH)
            }
            25 -> data = Rect()
            else -> {
                // The initial capacity of 0 is only a starting size; ArrayDeque grows as recycle()
                // offers items.
                data = ArrayDeque<Any>(0)
            }
        }
    }

    /**
     * This and the following typed constructors only fix the type code for their payload: 13 for
     * the DRM holder, 29 binding, 12 audio renderer, 17 toggle group, 26 component, 27 state
     * holder.
     */
    constructor(drm: com.google.android.exoplayer2.drm.DrmSessionManagerHolder) : this(drm, 13) {
    }

    constructor(binding: Binding) : this(binding, 29) {
    }

    constructor(renderer: AudioRenderer) : this(renderer, 12) {
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 17) {
    }

    constructor(component: Component) : this(component, 26) {
    }

    constructor(stateHolder: StateHolder) : this(stateHolder, 27) {
    }

    /**
     * Needs a type 12 instance holding an AudioRenderer. The error is always logged, but it is
     * only dispatched as an AudioEventTask, event code 0, when the dispatcher has a handler;
     * otherwise nothing is posted.
     */
    fun onAudioSinkError(audioSinkError: Exception) {
        MediaLog.e("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val eventDispatcher = (data as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, audioSinkError, 0))
        }
    }

    // Moves item to the front of the linked list, dropping an earlier node that holds an equal value.
    fun addToList(item: Any?) {
        // `data` is the head of a singly linked list of AdapterRegistry nodes, `value` holding the
        // item and `extra` the next node. Example: A->B->C with addToList(B) unlinks B to give
        // A->C, then prepends it, B->A->C; addToList(D) finds no match and gives D->A->B->C.
        var next = data as com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry?
        // The node visited just before 'next'.
        var justBeforeMatched: com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry? = null
        while (next != null) {
            // Kotlin != calls equals, so a null item matches a node holding null.
            if (next.value != item) {
                val following = next.extra as com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry?
                justBeforeMatched = next
                next = following
                continue
            }

            // A match at the head has no predecessor, so the head itself moves to the matched
            // node's successor.
            if (justBeforeMatched == null) {
                data = next.extra as com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry?
            } else {
                justBeforeMatched.extra = next.extra as com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry?
            }
            break
        }

        // Runs whether or not a match was found, so item always ends up first. Only the first equal
        // node is removed.
        data = com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry(
            7, item, data as com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry?)
    }

    /**
     * Peeks consecutive ID3 tags at the input's start, decodes only the first, and skips the
     * others; returns null if the input does not start with a tag. Afterwards the peek position
     * sits just past every tag while the read position is unchanged. Example: tags with bodies of
     * 100 and 50 bytes give 110 + 60 = 170 bytes advanced.
     */
    @Throws(IOException::class)
    fun readId3Metadata(input: ExtractorInput, framePredicate: Id3Decoder.FramePredicate?): Metadata? {
        var totalFrameSize = 0
        var metadata: Metadata? = null
        while (true) {
            try {
                // 10-byte ID3 header
                input.peekFully((data as ParsableByteArray).data, 0, Id3Decoder.ID3_HEADER_LENGTH)
            } catch (ignored: EOFException) {
                // Running out of input while peeking a header simply ends the scan; an EOF while
                // peeking a tag body below is not caught and propagates to the caller.
                break
            }
            (data as ParsableByteArray).setPosition(0)
            val id = (data as ParsableByteArray).readUnsignedInt24()
            // "ID3" tag
            if (id != Id3Decoder.ID3_TAG) {
                break
            }

            (data as ParsableByteArray).skipBytes(3) // Skip major version, minor version and flags.
            // A synchsafe size uses 7 bits per byte and excludes the header, so the header length
            // is added to get the tag's full size.
            val frameSize = (data as ParsableByteArray).readSynchSafeInt()
            val requiredCapacity: Int = Id3Decoder.ID3_HEADER_LENGTH + frameSize
            if (metadata == null) {
                val frameData = ByteArray(requiredCapacity)
                System.arraycopy(
                    (data as ParsableByteArray).data,
                    0,
                    frameData,
                    0,
                    Id3Decoder.ID3_HEADER_LENGTH
                )
                input.peekFully(
                    frameData,
                    Id3Decoder.ID3_HEADER_LENGTH,
                    frameSize
                )
                // Decodes header and body together as one buffer of the tag's full size.
                metadata = Id3Decoder(framePredicate).decode(frameData, requiredCapacity)
            } else {
                // Tags after the first are stepped over without being read or decoded.
                input.advancePeekPosition(frameSize)
            }
            totalFrameSize += requiredCapacity
        }
        // The scan moved the peek position tag by tag, so it is reset and advanced once by the
        // accumulated total to land right after the last tag.
        input.resetPeekPosition()
        input.advancePeekPosition(totalFrameSize)
        return metadata
    }

    /**
     * Accessibility dismiss action for a SwipeDismissBehavior payload. It reads the behaviour's
     * private swipeDirection field, slides the view one width off screen, hides it, and tells the
     * dismiss listener. Example: in a left-to-right layout with END_TO_START the offset is -width,
     * moving it left; any other direction, including the any-direction setting, moves it right.
     * Returns false, leaving the view untouched, when the behaviour refuses to dismiss it.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return if ((data as SwipeDismissBehavior<View>).canSwipeDismissView(view)) {
            val rtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(data)
            val canSwipeDirectly =
                (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && rtl) ||
                    (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !rtl)
            val width = view.width
            ViewCompat.offsetLeftAndRight(view, if (canSwipeDirectly) -width else width)
            view.alpha = 0F
            val dismissListener = (data as SwipeDismissBehavior<View>).listener
            if (dismissListener != null) {
                dismissListener.onDismiss(view)
            }
            true
        } else {
            false
        }
    }

    /**
     * Reports a preload failure to the creative's listener as a CreativeException carrying the
     * error text; a collected creative is only logged.
     */
    override fun b(error: String?) {
        val videoCreative =
            (data as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.VideoCreative?

        if (videoCreative == null) {
            Logger.log(Log.WARN, "g", "VideoCreative is null")
            return
        }

        videoCreative.listener.creativeFailed(
            com.velvovik.adapters.exchange.api.exceptions.CreativeException(
                "SDK internal error", "Preloading failed: " + error))
    }

    /**
     * Type 4 clears the URL handler's busy flag and logs the failed properties. Type 6 stores the
     * properties on the creative and its model, loads it, and on success signals creativeReady().
     */
    override fun a(ucPropertiesJson: String?) {

        when(type) {
            4 -> {
                (data as MraidUrlHandler).busy = false
                Logger.log(Log.DEBUG, "l", "Failed to handleUrl: $ucPropertiesJson")
            }
            6 -> {
                val videoCreative =
                    (data as WeakReference<*>).get() as com.velvovik.adapters.exchange.rendering.video.VideoCreative?

                if (videoCreative == null) {
                    Logger.log(Log.WARN, "g", "VideoCreative is null")
                    return
                }

                // The properties are stored before load() runs. If load() throws, the error is reported,
                // and i and listener.creativeReady() are skipped.
                videoCreative.properties = ucPropertiesJson
                videoCreative.model.properties = ucPropertiesJson
                try {
                    videoCreative.load()
                } catch (e: com.velvovik.adapters.exchange.api.exceptions.CreativeException) {
                    videoCreative.listener.creativeFailed(e)
                    return
                }
                videoCreative.i = videoCreative.l
                videoCreative.listener.creativeReady()
            }
            else -> {
                val callback = data as com.velvovik.adapters.exchange.rendering.views.webview.MraidWebViewController
                val mraidModel = callback.model

                val adControl = callback.i ?: callback.j
                adControl.getMRAIDInterface().g

                try {
                    val jsonObject = JSONObject(ucPropertiesJson)
                    val currentWidth = jsonObject.optInt("width", 0)
                    val currentHeight = jsonObject.optInt("height", 0)
                    val model = mraidModel.a
                } catch (e: Exception) {
                    android.support.v4.media.d_2.logWithReason(
                        e, StringBuilder("handleExpandPropertiesResult: Failed. Reason: "), Log.ERROR, "d")
                }
            }
        }

    }

    /**
     * Synchronized on this instance, so concurrent recycle calls cannot interleave on the
     * ArrayDeque, which is not thread-safe itself. Key and value are cleared first so pooled items
     * keep no references alive.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.key = null
        item.value = null
        (data as Queue<Any?>).offer(item)
    }

    /**
     * Only logs the failure together with its stack trace; there is no retry or other callback.
     */
    override fun onFailure(e: Throwable?) {
        Logger.log(Log.ERROR, "d", "executeGetExpandProperties failed: " + Log.getStackTraceString(e))
    }

    /**
     * `data` is a TaskRunner whose first, second and third members are the store, the request and
     * the loaded ad. The ad goes into loadedAds under the request id, expected to be a CachedAd
     * for type 22, a PreparedAd for type 23 and a ReadyAd for any other type.
     */
    override fun onAdLoaded() {
        when(type) {
            22 -> {
                val wrapper = data as TaskRunner
                val adManager = wrapper.first as AdStore
                val openWrapMeta = wrapper.second as AdRequest
                adManager.loadedAds.put(openWrapMeta.id, wrapper.third as CachedAd)
            }
            23 -> {
                val wrapper = data as TaskRunner
                val adManager = wrapper.first as AdStore
                val openWrapMeta = wrapper.second as AdRequest
                adManager.loadedAds.put(openWrapMeta.id, wrapper.third as PreparedAd)
            }
            else -> {
                val wrapper = data as TaskRunner
                val adManager = wrapper.first as AdStore
                val openWrapMeta = wrapper.second as AdRequest
                adManager.loadedAds.put(openWrapMeta.id, wrapper.third as ReadyAd)
            }
        }
    }

    /**
     * The safe call skips notification when the native ad has no callback. The other media view
     * callbacks below are deliberately empty.
     */
    override fun onComplete(view: MediaView?) {
        (data as FacebookRtbNativeAd).callback?.onVideoComplete()
    }

    override fun onPause(view: MediaView?) {
    }
    override fun onPlay(view: MediaView?) {
    }
    override fun onFullscreenBackground(view: MediaView?) {
    }
    override fun onFullscreenForeground(view: MediaView?) {
    }
    override fun onExitFullscreen(view: MediaView?) {
    }
    override fun onEnterFullscreen(view: MediaView?) {
    }
    override fun onVolumeChange(view: MediaView?, volume: Float) {}

    /**
     * Runs rounds until a round makes no progress or every loader reports Long.MIN_VALUE. In each
     * round the loaders at the earliest next load position, plus any whose next position is
     * already at or before positionUs, get continueLoading. Example: loaders at 500 and 800 with
     * positionUs 600 load only the first. Returns whether any round made progress.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            var madeProgressThisIteration: Boolean = false
            for (loader: SequenceableLoader in (data as Array<out SequenceableLoader>)) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                    || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(
                        positionUs
                    )
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
            if (!madeProgressThisIteration) {
                break
            }
        }

        return madeProgress
    }

    /**
     * Minimum over loaders, ignoring those reporting Long.MIN_VALUE. Example: 300, MIN_VALUE, 200
     * gives 200. If none reports a position, including an empty array, the result is
     * Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE

        for (loader : SequenceableLoader in (data as kotlin.Array<out SequenceableLoader>)) {
            val loaderBufferedPositionUs: Long = loader.getBufferedPositionUs()
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same minimum rule as getBufferedPositionUs, applied to next load positions.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader : SequenceableLoader in (data as kotlin.Array<out SequenceableLoader>)) {
            val loaderNextLoadPositionUs : Long = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    /**
     * Passes the position on to every loader in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loader: SequenceableLoader in (data as kotlin.Array<out SequenceableLoader>)) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * True as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (loader : SequenceableLoader in (data as kotlin.Array<out SequenceableLoader>)) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Type 1 appends its payload's own string form inside braces; all other types use the default.
     */
    override fun toString(): String {
        return when(type) {
            1 -> super.toString() +
                    "{fragment=" + (data as u_2) + "}"
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Type 20 builds an empty EnumSet from a ParameterizedType whose first argument is a Class; a
     * declared EnumSet<TimeUnit>, for example, gives EnumSet.noneOf(TimeUnit). A raw type, or an
     * argument that is not a Class, throws JsonIOException. Any other type invokes the no-argument
     * Constructor held in `data`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        return when (type) {
            20 -> {
                val enumSetType = data as Type
                if (enumSetType !is ParameterizedType) {
                    throw JsonIOException(
                        "Invalid EnumSet type: " + (data as Type).toString()
                    )
                }
                val elementType: Type = enumSetType.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException(
                        "Invalid EnumSet type: " + (data as Type).toString()
                    )
                }
                // The element class is only known at runtime; the generic cast is erased.
                EnumSet.noneOf(elementType as Class<java.util.concurrent.TimeUnit>)
            }
            else -> try {
                (data as Constructor<*>).newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(data as Constructor<*>) + "' with no args",
                    e,
                )
            } catch (e: InvocationTargetException) {
                // InvocationTargetException only wraps what the constructor threw, so its cause is
                // passed on to surface that original exception.
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.constructorToString(data as Constructor<*>) + "' with no args",
                    e.cause,
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e,
                )
            }
        }
    }

    /**
     * Returns false when nothing is expanded. Otherwise it notifies the display listener only if
     * expandState.notifyCollapse is set, stops the timer, and clears the expand state.
     */
    fun collapse(): Boolean {

        val mraidState = (data as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand)
        val expandState = mraidState.expandState
        if (expandState == null) {
            return false
        }

        if (expandState.notifyCollapse) {
            val mediator = (mraidState.holder.adModel as com.velvovik.adapters.exchange.rendering.models.InterstitialMediator)
            Logger.log(Log.DEBUG, "i", "MRAID ad collapsed")
            val adDisplayEventListener = mediator.adView
            if (adDisplayEventListener != null) {
                (adDisplayEventListener as com.velvovik.adapters.exchange.rendering.views.AdView).displayListener.onCollapsed()
            }
        }
        val currentState = (data as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand).expandState
        val timer = currentState.closeTimer
        if (timer != null) {
            timer.cancel()
            // The timer is cancelled, then release() runs, then the reference is dropped.
            currentState.closeTimer.release()
            currentState.closeTimer = null
        }
        (data as com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand).expandState = null
        return true
    }

    /**
     * Shares the busy-flag reset with the type 4 branch of a(), so the URL handler is released on
     * both completion and failure.
     */
    override fun onComplete() {
        (data as MraidUrlHandler).busy = false
    }

    companion object {

        /**
         * A BorderView applies the border itself. Any other view gets the shadow elevation
         * dimension only when the border is non-null and not empty, hasShadow evaluates to true,
         * and it has no explicit shadow; in every other case elevation is reset to 0.
         */
        @JvmStatic
        fun applyElevation(view: View, resolver: ExpressionResolver, border: BorderModel?) {
            if (view is BorderView) {
                view.applyBorder(view, resolver, border)
                return
            }

            view.elevation =
                if (border != null && !BorderUtils.isEmpty(border) && border.hasShadow.evaluate(resolver) as Boolean && border.shadow == null) {
                    view.resources.getDimension(R.dimen.div_shadow_elevation)
                } else {
                    0f
                }
        }
    }

}
