/*
 * Robolectric tests for DispatchTask, which selects a behaviour from the kind number given with
 * two constructor arguments. Each test builds a task, calls the entry point that matches that
 * kind's interface, such as create, get, invoke or apply, and then inspects the objects it passed
 * in. Covered areas include view callbacks, track-info creation against viewport limits, typed
 * stored values with expiry, and media-metrics bookkeeping. The format helper builds ExoPlayer
 * Formats of a given size for the track and metrics tests.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.chartboost.sdk.impl.AddViewResult;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.chartboost.sdk.impl.DprLayout;
import com.velvovik.adapters.exchange.rendering.views.webview.AdWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dispatch3.VideoSize;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;

/** The non-app kinds of DispatchTask; kinds 21 and 22 run in AppJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Only width and height are set, so the tests can vary size while every other Format field
     * stays at its default.
     */
    static Format format(int width, int height) {
        return new Format.Builder().setWidth(width).setHeight(height).build();
    }

    @Test
    public void callbackKindsAttachPlayVideoAndExpand() {
        DprLayout layout = new DprLayout();
        AddViewResult result = new AddViewResult();
        // After kind 2 runs, the layout must hold this exact AddViewResult instance.
        new DispatchTask(2, layout, result).a();
        assertSame(result, layout.result);

        Application app = RuntimeEnvironment.getApplication();
        com.velvovik.adapters.exchange.rendering.models.internal.VideoClickData click = new com.velvovik.adapters.exchange.rendering.models.internal.VideoClickData();
        // Kind 3 starts no activity while the click data has no video URL. Once a URL is set, it
        // starts a view intent typed as any video.
        new DispatchTask(3, click, new AdWebView(app)).a();
        assertNull(shadowOf(app).getNextStartedActivity());
        click.videoUrl = "https://video.example/a.mp4";
        new DispatchTask(3, click, new AdWebView(app)).a();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());

        com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand expand = new com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand(
                new com.velvovik.adapters.exchange.rendering.mraid.methods.MraidExpand.Holder(new com.velvovik.adapters.exchange.rendering.models.InterstitialMediator(null)));
        int[] expanded = {0};
        // Kind 0 calls the expand handler once, and a null handler adds no call, so the count ends
        // at 1.
        new DispatchTask(0, expand, (com.velvovik.adapters.exchange.rendering.mraid.methods.ExpandHandler) () -> expanded[0]++).a();
        new DispatchTask(0, expand, null).a();
        assertEquals(1, expanded[0]);
    }

    @Test
    public void trackInfoKindsKeepFormatsWithinTheViewportLimit() {
        TrackGroup group = new TrackGroup(format(1920, 1080), format(1280, 720), format(640, 360), format(-1, -1));
        t5.Parameters params = new t5.Parameters();
        // Kind 16 builds one text track info per format in the group, four here, and the language
        // from the constructor reaches them.
        List<?> text = new DispatchTask(16, params, "en").create(3, group, new int[]{4, 4, 4, 4});
        assertEquals(4, text.size());
        assertEquals("en", ((t5.TextTrackInfo) text.get(2)).language);

        // With a 1280x720 viewport, only the 1280x720 and 640x360 formats are within the maximum
        // constraints; the 1920x1080 format exceeds them, and the format of unset size is also
        // outside.
        params.viewportWidth = 1280;
        params.viewportHeight = 720;
        List<?> video = new DispatchTask(17, params, new int[]{0, 7}).create(1, group, new int[]{4, 4, 4, 4});
        boolean[] within = new boolean[4];
        for (int i = 0; i < 4; i++) within[i] = ((t5.VideoTrackInfo) video.get(i)).isWithinMaxConstraints;
        assertArrayEquals(new boolean[]{false, true, true, false}, within);
        // rendererSupport comes out as 7, the entry at index 1 of the array, which matches the
        // renderer index passed to create.
        assertEquals(7, ((t5.VideoTrackInfo) video.get(0)).rendererSupport);
    }

    @Test
    public void storedValueIsReadCachedExpiredOrRejected() throws Exception {
        ya.JsonStorage storage = new ya.JsonStorage();
        ya.JsonRepository repository = new ya.JsonRepository(storage);
        m9.ErrorCollector errors = new m9.ErrorCollector();
        // With a component holder, kind 0 makes get look up the record under the stored_value_
        // prefix, decode it by its type and cache it in the repository.
        DispatchTask task = new DispatchTask(0, new l8.ComponentHolder(repository), errors);
        storage.records.put("stored_value_n", new bb.RawJson("stored_value_n", new JSONObject("{\"type\":\"integer\",\"value\":5}")));
        // An integer record with value 5 comes back as Long 5.
        assertEquals(5L, task.get("n"));
        assertTrue(repository.cache.containsKey("stored_value_n"));

        storage.records.put("stored_value_old", new bb.RawJson("stored_value_old", new JSONObject("{\"type\":\"string\",\"value\":\"x\",\"expiration_time\":1}")));
        // A record with an expiration_time of 1, long past, yields null and is deleted from both
        // storage and cache.
        assertNull(task.get("old"));
        assertFalse(storage.records.containsKey("stored_value_old"));
        assertFalse(repository.cache.containsKey("stored_value_old"));

        storage.records.put("stored_value_odd", new bb.RawJson("stored_value_odd", new JSONObject("{\"type\":\"vector\",\"value\":1}")));
        // An unknown type yields null and reports an error naming that type to the collector. A
        // key with no record also yields null.
        assertNull(task.get("odd"));
        assertTrue(errors.errors.get(0).getMessage().contains("unknown type 'vector'"));
        assertNull(task.get("missing"));
    }

    @Test
    public void metricsKindsQueueFormatsAndFillVideoSize() {
        g4.MediaMetricsListener metrics = new g4.MediaMetricsListener(RuntimeEnvironment.getApplication(), null, 0);
        Timeline timeline = new SinglePeriodTimeline(0, false, false, false, null, MediaItem.EMPTY);
        MediaPeriodId id = new MediaPeriodId(timeline.getUidOfPeriod(0));
        EventTime eventTime = new EventTime(0, timeline, 0, id, 0, timeline, 0, id, 0, 0);
        Format audio = format(0, 0);
        // Kind 10 stores the loaded format and its selection reason, 3, as the pending audio
        // update.
        new DispatchTask(10, eventTime, new MediaLoadData(1, 1, audio, 3, null, 0, 0)).invoke(metrics);
        assertSame(audio, metrics.pendingAudio.format);
        assertEquals(3, metrics.pendingAudio.selectionReason);
        // This load has no media period id and a different track type, and it leaves pendingText
        // null.
        new DispatchTask(10, new EventTime(0, timeline, 0, null, 0, timeline, 0, null, 0, 0), new MediaLoadData(1, 3, audio, 0, null, 0, 0)).invoke(metrics);
        assertNull(metrics.pendingText);

        metrics.pendingVideo = new b0.PendingFormatUpdate(format(-1, -1), 1, "s", 2);
        // Kind 15 fills in the pending video format's unset size from the reported video size,
        // giving 640 by 360.
        new DispatchTask(15, null, new VideoSize(640, 360, 0, 1f)).invoke(metrics);
        assertEquals(360, ((Format) metrics.pendingVideo.format).height);
        assertEquals(640, ((Format) metrics.pendingVideo.format).width);
    }

    @Test
    public void eventsBatchCountsDroppedFramesAndForwardsSessionFlags() {
        g4.MediaMetricsListener metrics = new g4.MediaMetricsListener(RuntimeEnvironment.getApplication(), null, 0);
        tA.stAeel.wellaFen.AppJobsTest.online(true);
        metrics.currentNetworkType = 2;
        g4.DefaultAnalyticsCollector collector = new g4.DefaultAnalyticsCollector();
        EventTime eventTime = new EventTime(0, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0);
        collector.eventTimes.put(1011, eventTime);
        collector.eventTimes.put(1028, eventTime);
        collector.eventTimes.put(5, eventTime);
        // Kind 0 with a two-argument invoke handles the flags 5, 1011 and 1028, each with its
        // event time registered in the collector. The result is one audio underrun and four
        // session updates.
        new DispatchTask(0, collector, new f4.Player()).invoke(metrics, new FlagSet.Builder().addAll(5, 1011, 1028).build());
        assertEquals(1, metrics.audioUnderruns);
        assertEquals(4, metrics.sessions.updates.size());
    }

    @Test
    public void applyBuildsTheAppLovinAd() {
        // apply with a null argument builds an ad object that carries the second constructor
        // argument.
        Object ad = new DispatchTask(0, "a", "b").apply(null);
        assertEquals("b", ((com.applovin.impl.sdk.ad.AppLovinAdImpl) ad).b);
    }
}
