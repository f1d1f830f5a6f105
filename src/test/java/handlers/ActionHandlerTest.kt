/*
 * Exercises ActionHandler in many unrelated roles, each chosen by the object given to its
 * constructor and often an int as well. A test builds a small collaborator, calls one handler
 * method, then checks the collaborator's state or the shared log list, which callbacks and test
 * doubles fill in call order. Loader is a one-shot SequenceableLoader double. Thrower, E and
 * enumSet give the constructor test a failing class and a generic EnumSet type.
 */
package handlers

import adcache.AdStore
import adload.AdRequest
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import app.task.TaskRunner
import audio.AudioEventDispatcher
import audio.AudioRenderer
import cachedads.CachedAd
import com.bumptech.glide.manager.u_2
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonIOException
import com.velvovik.adapters.exchange.api.exceptions.CreativeException
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand
import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidUrlHandler
import com.velvovik.adapters.exchange.rendering.models.InterstitialMediator
import com.velvovik.adapters.exchange.rendering.sdk.AdapterRegistry
import com.velvovik.adapters.exchange.rendering.video.VideoCreative
import divmodel.BorderModel
import divviews.BorderView
import expressions.Expression
import expressions.ExpressionResolver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preparedads.PreparedAd
import readyads.ReadyAd
import recycling.PooledItem
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val log = ArrayList<Any?>()

    @Test
    fun eventListMovesValueToFront() {
        val list = ActionHandler(9)
        // Adding a, b, a, c leaves c, a, b from the head. Each value goes to the front, and the
        // repeated a is moved there rather than stored twice, then pushed back by c.
        for (o in listOf("a", "b", "a", "c")) list.addToList(o)
        val values = ArrayList<Any?>()
        var node = list.data as AdapterRegistry?
        while (node != null) { values.add(node.value); node = node.extra as AdapterRegistry? }
        assertEquals(listOf("c", "a", "b"), values)
    }

    @Test
    fun audioSinkErrorPostedOnlyWithHandler() {
        val error = Exception("sink")
        ActionHandler(AudioRenderer(AudioEventDispatcher(Handler(Looper.getMainLooper())) { log.add(it) })).onAudioSinkError(error)
        // With a null Handler this error never reaches the log. The first error arrives only once
        // the main looper idles, so the log holds it exactly once.
        ActionHandler(AudioRenderer(AudioEventDispatcher(null) { log.add(it) })).onAudioSinkError(error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(error), log)
    }

    @Test
    fun id3PeekDecodesFirstTagAndSkipsAll() {
        val first = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 13) + "TIT2".toByteArray() +
            byteArrayOf(0, 0, 0, 3, 0, 0, 0) + "Hi".toByteArray()
        val data = first + byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 0) + ByteArray(12)
        var pos = 0
        val input = DefaultExtractorInput({ buf, off, len ->
            if (pos >= data.size) -1 else minOf(len, data.size - pos).also { System.arraycopy(data, pos, buf, off, it); pos += it }
        }, 0, data.size.toLong())
        val metadata = ActionHandler(14).readId3Metadata(input, null)!!
        assertEquals("Hi", (metadata[0] as TextInformationFrame).values[0])
        // The first tag array is 23 bytes and the next tag's header is 10 more, so stopping at 33
        // means that header was peeked but the 12 trailing bytes were not.
        assertEquals(33L, input.peekPosition)
    }

    @Test
    fun swipeDismissCommandSlidesViewAndNotifies() {
        val behavior = SwipeDismissBehavior<View>()
        behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) { log.add(view) }
            override fun onDragStateChanged(state: Int) {}
        })
        // Laying the view out 100 px wide gives the slide a distance: after perform it sits at
        // left 100 with alpha 0, and the listener gets the view.
        val view = View(context).apply { layout(0, 0, 100, 10) }
        assertTrue(ActionHandler(behavior, 0).perform(view, null))
        assertEquals(listOf(100, 0f, view), listOf(view.left, view.alpha, view))
        assertEquals(listOf<Any?>(view), log)
    }

    private fun creative() = VideoCreative(object : VideoCreative.Listener {
        override fun creativeReady() { log.add("ready") }
        override fun creativeFailed(error: CreativeException) { log.add(error.message) }
    })

    @Test
    fun videoCreativeCallbacks() {
        val creative = creative().apply { l = "loaded" }
        ActionHandler(creative).a("{}")
        assertEquals(listOf("{}", "{}", "loaded"), listOf(creative.properties, creative.model.properties, creative.i))
        ActionHandler(creative).b("timeout")
        ActionHandler(creative()).a(null as String?)
        ActionHandler(WeakReference<Any>(null), 6).b("gone")
        // The log reads, in order: ready from the successful a; the timeout failure message from
        // b; No properties from a with null; and nothing from the handler over an empty
        // WeakReference.
        assertEquals(listOf("ready", "SDK internal error: Preloading failed: timeout", "SDK internal error: No properties"), log)
    }

    @Test
    fun urlHandlerCallbacksClearBusyFlag() {
        for (call in listOf<(ActionHandler) -> Unit>({ it.a("u") }, { it.onComplete() })) {
            val handler = MraidUrlHandler().apply { busy = true }
            call(ActionHandler(handler, 4))
            assertFalse(handler.busy)
        }
    }

    @Test
    fun recycleClearsAndPools() {
        val handler = ActionHandler(0)
        val item = PooledItem("k", "v")
        handler.recycle(item)
        // recycle nulls the item's key and value and puts the item at the head of the handler's
        // deque.
        assertEquals(listOf(null, null, item), listOf(item.key, item.value, (handler.data as ArrayDeque<*>).peek()))
    }

    @Test
    fun adLoadedStoredUnderRequestId() {
        for ((type, ad) in listOf(22 to CachedAd(), 23 to PreparedAd(), 0 to ReadyAd())) {
            val store = AdStore()
            ActionHandler(TaskRunner(store, AdRequest("r"), ad, 0), type).onAdLoaded()
            assertSame(ad, store.loadedAds["r"])
        }
    }

    @Test
    fun mediaViewCompleteReachesCallback() {
        ActionHandler(FacebookRtbNativeAd(object : FacebookRtbNativeAd.Callback {
            override fun onVideoComplete() { log.add("done") }
        }), 0).onComplete(null)
        assertEquals(listOf<Any?>("done"), log)
    }

    /**
     * pending allows one successful load. continueLoading logs its next position on every call,
     * and reevaluateBuffer logs the negated position, so the two kinds of entry can be told apart.
     */
    private class Loader(val next: Long, val buffered: Long, val log: MutableList<Any?>) : SequenceableLoader {
        var pending = 1
        override fun getBufferedPositionUs() = buffered
        override fun getNextLoadPositionUs() = if (pending > 0) next else Long.MIN_VALUE
        override fun continueLoading(positionUs: Long) = (pending-- > 0).also { log.add(next) }
        override fun isLoading() = pending > 0
        override fun reevaluateBuffer(positionUs: Long) { log.add(-positionUs) }
    }

    @Test
    fun compositeLoaderUsesMinimumAndLoadsDueLoaders() {
        // The first loader reports Long.MIN_VALUE as buffered and the second reports 700. The
        // composite gives 500 as the next load position and 700 as buffered, so the MIN_VALUE
        // entry does not win the minimum.
        val loaders = arrayOf(Loader(500, Long.MIN_VALUE, log), Loader(800, 700, log))
        val composite = ActionHandler(loaders, 0)
        assertEquals(listOf(500L, 700L, true), listOf(composite.nextLoadPositionUs, composite.bufferedPositionUs, composite.isLoading))
        composite.reevaluateBuffer(9)
        assertTrue(composite.continueLoading(600))
        // reevaluateBuffer reaches both loaders, giving two -9 entries. continueLoading(600) then
        // logs 500 and 800, so the 800 loader is asked to load even though 800 is past 600;
        // afterwards both report MIN_VALUE and nothing is loading.
        assertEquals(listOf<Any?>(-9L, -9L, 500L, 800L), log)
        assertEquals(listOf(Long.MIN_VALUE, false), listOf(composite.nextLoadPositionUs, composite.isLoading))
    }

    @Test
    fun toStringShowsFragmentForTreeNode() {
        // With 1 the string ends with the fragment field; with 2 no fragment field appears.
        assertTrue(ActionHandler(u_2("f"), 1).toString().endsWith("{fragment=RequestManagerFragment(f)}"))
        assertFalse(ActionHandler(u_2("f"), 2).toString().contains("fragment"))
    }

    class Thrower { init { throw IllegalStateException("boom") } }
    enum class E { A }
    val enumSet: EnumSet<E>? = null

    @Test
    fun constructorBuildsEnumSetOrInstance() {
        val type = javaClass.getDeclaredField("enumSet").genericType
        // A parameterised EnumSet type yields an empty set of E, while the raw EnumSet class,
        // which has no element type, fails with JsonIOException.
        assertEquals(EnumSet.noneOf(E::class.java), ActionHandler(type, 20).construct())
        assertTrue(runCatching { ActionHandler(EnumSet::class.java, 20).construct() }.exceptionOrNull() is JsonIOException)
        assertTrue(ActionHandler(StringBuilder::class.java.getConstructor(), 0).construct() is StringBuilder)
        val error = runCatching { ActionHandler(Thrower::class.java.getConstructor(), 0).construct() }.exceptionOrNull()
        // The constructor's IllegalStateException comes back as the cause of the thrown error,
        // with its message kept.
        assertEquals("boom", error?.cause?.message)
    }

    @Test
    fun collapseNotifiesCancelsTimerAndClears() {
        val view = com.velvovik.adapters.exchange.rendering.views.AdView { log.add("collapsed") }
        val state = MraidExpand(MraidExpand.Holder(InterstitialMediator(view)))
        assertFalse(ActionHandler(state, 0).collapse())
        val timer = MraidExpand.Timer()
        state.expandState = MraidExpand.ExpandState(true).apply { closeTimer = timer }
        assertTrue(ActionHandler(state, 0).collapse())
        // A collapse with an expand state notifies the ad view once, cancels and releases the
        // close timer, and clears the state; without one it returns false.
        assertEquals(listOf(listOf<Any?>("collapsed"), true, true, null), listOf(log, timer.cancelled, timer.released, state.expandState))
    }

    @Test
    fun elevationFromBorder() {
        val resolver = ExpressionResolver(mapOf("s" to true))
        val shadow = BorderModel(null, Expression(null, "s"), null)
        val view = View(context).apply { elevation = 3f }
        ActionHandler.applyElevation(view, resolver, shadow)
        // A shadow expression resolving to true replaces the 3f with the div_shadow_elevation
        // dimension; a false constant sets the elevation to 0.
        assertEquals(context.resources.getDimension(tA.stAeel.wellaFen.R.dimen.div_shadow_elevation), view.elevation)
        ActionHandler.applyElevation(view, resolver, BorderModel(null, Expression(false), null))
        assertEquals(0f, view.elevation)
        val borderView = BorderView(context)
        ActionHandler.applyElevation(borderView, resolver, shadow)
        // For a BorderView the border model is handed to the view itself.
        assertSame(shadow, borderView.border)
    }
}
