package com.velvovik.adapters.exchange.rendering.sdk

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.json.*
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvovik.adapters.TestAdapter
import com.velvovik.internal.consent.SheetInsetsCallback
import com.velvovik.internal.mediation.AdapterInfo
import com.velvovik.internal.services.ServiceRegistry
import f4.*
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import expressions.Expression
import java.io.File
import java.lang.ref.WeakReference

/**
 * Each test builds AdapterRegistry with a different constructor and checks the behaviour that form
 * brings.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterRegistryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun adaptersCreatedByNameAndFailuresRemembered() {
        val registry = AdapterRegistry(6)
        assertTrue(registry.createAdapter("test") is TestAdapter)
        // A second createAdapter for the same name returns the cached instance.
        assertSame(registry.getCachedAdapter("test"), registry.createAdapter("test"))
        assertNull(registry.createAdapter("Missing"))
        // The failed name is recorded in value.
        assertTrue((registry.value as Map<*, *>).containsKey("Missing"))
        // Both "test" and "Test" count as available, and an empty name does not.
        assertEquals(listOf(true, false, true, false, true), listOf("test", "Missing", "DSPExchange", "", "Test")
            .map { registry.isAdapterAvailable(it) })
    }

    @Test
    fun settingsGetDefaultsAndManagerIds() {
        val vungle = AdapterInfo("Vungle").apply { json().put("EndPointID", "own") }
        val myTarget = AdapterInfo("myTarget")
        AdapterRegistry.applyDefaultSettings(vungle)
        AdapterRegistry.applyDefaultSettings(myTarget)
        // Defaults only fill missing keys: Vungle keeps "own", and myTarget gains sspId 129.
        assertEquals(listOf<Any>("own", 129), listOf(vungle.json()["EndPointID"], myTarget.json()["sspId"]))
        val manager = com.velvovik.internal.ManagerSettings().apply { admobAppId = "admob-id"; appLovinKey = "lovin" }
        val adapter = TestAdapter()
        AdapterRegistry.prepareAdapterSettings(AdapterInfo("AdMob"), manager, adapter)
        // An unknown network must neither throw nor touch the first adapter.
        AdapterRegistry.prepareAdapterSettings(AdapterInfo("Bad"), manager, TestAdapter())
        assertEquals(listOf<Any?>("admob-id", "AdMob"), listOf(adapter.appID, adapter.settings?.network))
    }

    @Test
    fun captionTracksCreatedPerFormat() {
        val out = l4.TrackOutput()
        val format = Format.Builder().setSampleMimeType("application/cea-608").setAccessibilityChannel(2).build()
        AdapterRegistry(listOf(format)).createTracks({ _, _ -> out }, TrackIdGenerator(1, 0, 1))
        assertEquals(listOf<Any?>("1/1", "application/cea-608", 2), listOf(out.format?.id, out.format?.sampleMimeType, out.format?.accessibilityChannel))
        val bad = Format.Builder().setSampleMimeType("text/vtt").build()
        // A non-caption mime type such as text/vtt must be rejected with IllegalArgumentException.
        assertTrue(runCatching { AdapterRegistry(listOf(bad)).createTracks({ _, _ -> out }, TrackIdGenerator(1, 0, 1)) }
            .exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun mediaSourceEventsForwardedWithShiftedWindow() {
        val list = MediaSourceList(com.google.android.exoplayer2.util.Clock.DEFAULT.createHandler(Looper.getMainLooper(), null))
        val registry = AdapterRegistry(0, MediaSourceHolder("holder", listOf(MediaPeriodId("child", 7)), 5), list)
        val id = MediaPeriodId("p", 7)
        val calls = listOf<() -> Unit>({ registry.onLoadError(2, id, null, null, null, false) }, { registry.h(2, id) },
            { registry.onDownstreamFormatChanged(2, id, null) }, { registry.onLoadCompleted(2, id, null, null) },
            { registry.onLoadCanceled(2, id, null, null) }, { registry.onDrmSessionManagerError(2, id, null) },
            { registry.p(2, id) }, { registry.onDrmSessionAcquired(2, id, 3) }, { registry.onLoadStarted(2, id, null, null) },
            { registry.t(2, id) }, { registry.u(2, id) })
        calls.forEach { it() }
        // Window sequence 8 matches no child period, so this event must be dropped. The delivered
        // count stays equal to calls.size.
        registry.h(2, MediaPeriodId("p", 8))
        // Events are posted to the main looper, so it must be idled before counting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(calls.size, list.delivered.size)
        for (event in list.delivered) {
            val pair = event.javaClass.getField("pair").get(event) as android.util.Pair<*, *>
            // Every forwarded id pairs the holder uid with the child period uid.
            assertEquals(listOf<Any?>(7, android.util.Pair.create("holder", "p")), listOf(pair.first, (pair.second as MediaPeriodId).periodUid))
        }
    }

    @Test
    fun scriptCallbacksStoreOrDropFiles() {
        val storage = AdapterRegistry(context, 1)
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Both names start in progress, and each callback must remove its own.
        JsScriptsDownloader.inProgress.addAll(listOf("ok.js", "bad.js"))
        // This leftover file for the failing script must be deleted by the failure path.
        File(context.filesDir, "bad.js").writeText("x")
        v5.ScriptsContext.context = context
        val loads = FriendlyObstruction.scriptsManager(context).loads
        AdapterRegistry(0, "ok.js", storage).a("ok.js")
        AdapterRegistry(0, "bad.js", storage).b("404")
        // Success stores true under the script name. Failure removes both the key and the file,
        // and the scripts manager count rises by exactly one.
        assertEquals(listOf(true, false, false, loads + 1), listOf(prefs.getBoolean("ok.js", false), prefs.contains("bad.js"),
            File(context.filesDir, "bad.js").exists(), FriendlyObstruction.scriptsManager(context).loads))
        assertTrue(JsScriptsDownloader.inProgress.isEmpty())
    }

    @Test
    fun tokenStoredEncrypted() {
        val storage = AdapterRegistry(context, 8)
        storage.a("secret")
        // The token is kept as a two-element JSON array under "odt", and the plaintext must not
        // appear in it.
        val odt = org.json.JSONArray(context.getSharedPreferences("odt_storage", 0).getString("odt", null))
        assertEquals(2, odt.length())
        assertFalse(odt.toString().contains("secret"))
    }

    @Test
    fun patRegistersNewProgramReaders() {
        val extractor = v4.TsExtractor()
        val reader = AdapterRegistry(extractor)
        val section = byteArrayOf(0, 0x80.toByte(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10, 0, 1, 0xE0.toByte(), 0x21, 0, 2, 0xE0.toByte(), 0x21)
        reader.consume(ParsableByteArray(section))
        // Exactly one reader must be registered, keyed at 0x21, with one PMT still outstanding.
        assertEquals(listOf(1, 0x21), listOf(extractor.remainingPmts, extractor.tsPayloadReaders.keyAt(0)))
        assertEquals(1, extractor.tsPayloadReaders.size())
    }

    private fun input(data: ByteArray) = object : l4.ExtractorInput {
        // Position starts at 100, so any found position is absolute, not an offset into data.
        override val position = 100L
        override val length = 100L + data.size
        override fun peekFully(target: ByteArray, offset: Int, length: Int) = System.arraycopy(data, 0, target, offset, length)
    }

    @Test
    fun scrSeekerFindsPackNearTarget() {
        val pack = byteArrayOf(0, 0, 1, 0xBA.toByte(), 0x44, 0, 4, 0, 4, 1, 0, 0, 3, 0)
        val seeker = AdapterRegistry(x5.TimestampAdjuster(1000L))
        val found = seeker.searchForTimestamp(input(pack), 1500L)
        // 104 is the stub's start of 100 plus an offset of 4 into the pack.
        assertEquals(listOf<Any>(0, 104L), listOf(found.type, found.position))
        // Eight zero bytes give the shared NO_TIMESTAMP_IN_RANGE_RESULT instance, not a new
        // result.
        assertSame(androidx.appcompat.app.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT, seeker.searchForTimestamp(input(ByteArray(8)), 1500L))
        seeker.onSeekFinished()
        // onSeekFinished must leave the scratch buffer empty.
        assertEquals(0, (seeker.extra as ParsableByteArray).limit())
    }

    @Test
    fun atomicFileKeepsBackupUntilWriteCompletes() {
        val file = File(context.filesDir, "atomic")
        val atomic = AdapterRegistry(file)
        atomic.startWrite().use { it.write(1) }
        atomic.startWrite().use { it.write(2) }
        assertTrue(atomic.isCachedFileAvailable)
        assertEquals(1, atomic.openRead().use { it.read() })
        // After both writes, reading still gives 1 and no .bak file remains.
        assertFalse(File(file.path + ".bak").exists())
    }

    @Test
    fun drmErrorReachesEverySessionOnce() {
        val sessions = listOf(com.google.android.exoplayer2.drm.a_2(), com.google.android.exoplayer2.drm.a_2())
        val registry = AdapterRegistry(0, HashSet<Any>(sessions), "pending")
        val error = Exception("drm")
        registry.dispatchDrmError(error, true)
        // Each session in the set receives the error exactly once.
        assertEquals(listOf(1, 1), sessions.map { it.errorCode })
        // Dispatch empties the session set and clears extra.
        assertTrue((registry.value as Set<*>).isEmpty() && registry.extra == null)
    }

    @Test
    fun lazyValueAnalyticsAndDisabledAudio() {
        var made = 0
        val lazy = AdapterRegistry(0, { ++made }, null)
        // The factory runs once, and later calls return the stored value.
        assertEquals(listOf<Any>(1, 1), listOf(lazy.getOrCreate(), lazy.getOrCreate()))
        ServiceRegistry.contextService.attach(Robolectric.buildActivity(Activity::class.java).get())
        AdapterRegistry(0, null, null).logEvent(Bundle().apply { putString("k", "!") }, "ev")
        // The event name and the bundle value are concatenated: "ev" + "!" gives "ev!".
        assertEquals(listOf("ev!"), FirebaseAnalytics.events)
        val collector = g4.DefaultAnalyticsCollector()
        val counters = com.google.android.exoplayer2.decoder.DecoderCounters()
        AdapterRegistry(Handler(Looper.getMainLooper()), ComponentListener(ExoPlayerImpl(ExoPlayerImpl.PlaybackInfo(Timeline(), ExoPlayerImpl.PeriodId(null), 0)).apply { analyticsCollector = collector }))
            .dispatchDisabled(counters)
        // The disabled callback is posted to the handler, so the looper must run before the
        // collector is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1013 to counters), collector.events)
    }

    @Test
    fun focusGoesToShownViewOnlyWithOwner() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        val view = View(activity)
        activity.setContentView(view)
        // Window focus is forced through the shadow, since a view cannot take focus without it.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowViewRootImpl>(view.rootView.parent).callWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.hasWindowFocus())
        AdapterRegistry(view).requestViewFocus()
        // Without extra set, requestViewFocus leaves the view unfocused.
        assertFalse(view.isFocused)
        AdapterRegistry(view).apply { extra = f9.b_2() }.requestViewFocus()
        assertTrue(view.isFocused)
    }

    /**
     * This class has no no-argument constructor, so construct has to allocate without calling one.
     */
    class NoDefault(val x: Int)

    @Test
    fun unsafeConstructSkipsConstructor() {
        assertTrue(AdapterRegistry(0, NoDefault::class.java, null).construct() is NoDefault)
    }

    @Test
    fun insetsUpdateSheetBehaviors() {
        val view = View(context).apply { layoutParams = android.view.ViewGroup.MarginLayoutParams(1, 1) }
        // Left 3, top 5, right 7, bottom 11.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(3, 5, 7, 11)).build()
        val behavior = BottomSheetBehavior<View>()
        for (name in listOf("paddingBottomSystemWindowInsets", "paddingLeftSystemWindowInsets"))
            BottomSheetBehavior::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(behavior, true)
        val state = androidx.appcompat.app.x0_2().apply { c = behavior }
        AdapterRegistry(0, state, com.google.android.material.internal.ViewUtils.RelativePadding(2, 0, 4, 1)).onApplyWindowInsets(view, insets)
        // Padding left 5 is relative start 2 plus left inset 3. Padding bottom 12 is relative
        // bottom 1 plus bottom inset 11.
        assertEquals(listOf(5, 11, 5, 12), listOf(behavior.insetTop, behavior.insetBottom, view.paddingLeft, view.paddingBottom))
        val sheet = SheetInsetsCallback.Behavior(WeakReference(view)).apply { parentHeight = 100; childHeight = 30; fitToContentsOffset = 80; fitToContents = true }
        AdapterRegistry(3, SheetInsetsCallback(true, sheet), o6.PaddingHolder(0)).onApplyWindowInsets(view, insets)
        // With fitToContents on, peekOffset takes fitToContentsOffset 80, and insetTop takes the
        // top inset 5.
        assertEquals(listOf(80, 5), listOf(sheet.peekOffset, sheet.insetTop))
    }

    @Test
    fun indicatorStyleFromDivModel() {
        val indicator = k9.PagerIndicatorView(context)
        val resolver = expressions.ExpressionResolver()
        val shape = DivShapeRoundedRectangle(DivRoundedRectangleShape(null, Expression(2), Expression(10), Expression(10), null))
        val style = DivIndicator(Expression(0xFF0000), Expression(0x00FF00), Expression(2.0), Expression(0.5), Expression(DivIndicatorAnimation.WORM), shape, Expression(4))
        // 3000000000 is beyond Int range, so maxVisibleItems must clamp to Int.MAX_VALUE.
        style.itemsPlacement = DivIndicatorItemPlacementStretch(DivIndicatorItemPlacementStretch.Stretch(Expression(6), Expression(3000000000L)))
        AdapterRegistry(0).applyStyle(indicator, resolver, style)
        val result = indicator.style!!
        val active = result.active as na.RoundedRectShape
        assertEquals(listOf<Any>(2, 0xFF0000, 0x00FF00, Int.MAX_VALUE), listOf(result.animation, active.O(),
            result.inactive.O(), (result.placement as na.StretchItemPlacement).maxVisibleItems))
        // The active item must be twice as wide as the inactive one.
        assertEquals(2 * (result.inactive as na.RoundedRectShape).itemSize.itemWidth, active.itemSize.itemWidth, 0.01f)
        style.inactiveMinimumShape = shape.value
        AdapterRegistry(0).applyStyle(indicator, resolver, style)
        val fromMinimum = indicator.style!!
        // Once inactiveMinimumShape is set, the inactive item must be twice the minimum width.
        assertEquals(2 * (fromMinimum.minimum as na.RoundedRectShape).itemSize.itemWidth, (fromMinimum.inactive as na.RoundedRectShape).itemSize.itemWidth, 0.01f)
    }
}
