/*
 * Drives CallbackAdapter, which implements many callback interfaces and forwards each one to the
 * target it was built with. Where a target has several behaviours, the int argument selects one.
 * Each test builds a real or Robolectric target, calls the one callback that target answers and
 * checks the effect. The cases cover picker results, a DRM error, FLAC seeking, an ad-exchange
 * response, interstitial events, committed keyboard content, display refresh timing, download
 * progress, player events, window insets and two ad-network hooks. The shared out list collects
 * what listeners receive.
 */
package app.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResult;
import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import app.message.MessageSender;
import app.player.PlayerHost;
import com.applovin.impl.tl;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.adapters.yandex.YandexAdapter;
import com.velvovik.adapters.exchange.api.rendering.InterstitialView;
import com.velvovik.adapters.exchange.rendering.models.CreativeModelMaker;
import com.velvovik.adapters.exchange.rendering.models.internal.VastResponse;
import com.velvovik.adapters.exchange.rendering.parser.VastResponseParser;
import com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction;
import com.velvovik.internal.integration.IntegrationPageActivity;
import java.util.ArrayList;
import java.util.List;
import offline.DownloadRunner;
import offline.DownloadTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import picker.PickerLauncher;
import tA.stAeel.wellaFen.R;
import video.FrameReleaseTiming;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> out = new ArrayList<>();

    @Test
    public void pickerResultHandsUriOrDefaultElseCancelsAndFinishes() {
        PickerLauncher.HostActivity activity = Robolectric.buildActivity(PickerLauncher.HostActivity.class).create().get();
        Uri fallback = Uri.parse("file:///camera.jpg");
        Uri picked = Uri.parse("content://media/1");
        CallbackAdapter adapter = new CallbackAdapter(new PickerLauncher(new PickerLauncher.Host(activity), fallback), 0);
        // RESULT_OK with data hands over the picked uri; RESULT_OK with no intent falls back to
        // the uri given to PickerLauncher.
        adapter.onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(picked)));
        assertEquals(picked, activity.handledUri);
        adapter.onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertEquals(fallback, activity.handledUri);
        assertFalse(activity.isFinishing());
        // A result code other than RESULT_OK, here RESULT_FIRST_USER, finishes the activity with
        // RESULT_CANCELED instead of handling a uri.
        adapter.onActivityResult(new ActivityResult(Activity.RESULT_FIRST_USER, null));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void drmErrorGoesToListener() {
        Exception error = new IllegalStateException();
        // accept passes the stored error to the given consumer.
        new CallbackAdapter(error, 0).accept(out::add);
        assertEquals(List.of(error), out);
    }

    @Test
    public void flacTimeMapsToSampleClampedToLast() {
        // Sample rate 44100 with 44100 total samples, so the stream lasts one second.
        CallbackAdapter adapter = new CallbackAdapter(
                new FlacStreamMetadata(16, 16, 0, 0, 44_100, 2, 16, 44_100L, new ArrayList<>(), new ArrayList<>()), 0);
        // 0.5 s times 44100 is 22050. A time of 5 s lies past the end and clamps to the last
        // sample index, 44099. A negative time clamps to 0.
        assertEquals(List.of(22_050L, 44_099L, 0L),
                List.of(adapter.toSamplePosition(500_000L), adapter.toSamplePosition(5_000_000L), adapter.toSamplePosition(-100_000L)));
    }

    @Test
    public void exchangeResponseReportsEachFaultThenMakesModelsFromTwoParsers() {
        CreativeModelMaker maker = new CreativeModelMaker();
        maker.listener = new CreativeModelMaker.Listener() {
            @Override public void onFailedToLoadAd(Exception error) { out.add(error.getMessage()); }
            @Override public void onCreativeModelReady(com.velvovik.adapters.exchange.rendering.models.VastCreativeModelMaker models) { out.add(List.of(models.firstParser, models.secondParser)); }
        };
        CallbackAdapter adapter = new CallbackAdapter(maker, 0);
        VastResponse response = new VastResponse();
        // One response object is reused and changed between calls to reach each check in turn: an
        // error first, then a null adConfig, then the parser arrays.
        response.error = new Exception("no fill");
        adapter.onVastResponse(response);
        response.error = null;
        adapter.onVastResponse(response);
        maker.adConfig = new Object();
        adapter.onVastResponse(response);
        VastResponseParser first = new VastResponseParser();
        VastResponseParser second = new VastResponseParser();
        // Parsers go from one, to two with a null, to two valid; only the last produces models.
        for (Object[] parsers : new Object[][] {{first}, {first, null}, {first, second}}) {
            response.parsers = parsers;
            adapter.onVastResponse(response);
        }
        // Each fault is reported through onFailedToLoadAd and goes no further. The last entry is
        // the pair handed to onCreativeModelReady, first parser then second.
        assertEquals(List.of("no fill", "Successful ad response but has a null config to continue ",
                "Parsers results are null.", "2 VAST result parsers are required", "One of parsers is null.",
                List.of(first, second)), out);
    }

    @Test
    public void interstitialEventsAddObstructionsNotifyAndClose() {
        FrameLayout root = new FrameLayout(context);
        int[] ids = {com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds.closeButtonId,
                com.velvovik.adapters.exchange.rendering.utils.helpers.ViewIds.exitButtonId, R.id.rl_count_down, R.id.tv_learn_more};
        for (int id : ids) {
            View view = new View(context);
            view.setId(id);
            root.addView(view);
        }
        InterstitialView ad = new InterstitialView(root);
        ad.controller.listener = new InterstitialView.Listener() {
            @Override public void v() { out.add("v"); }
            @Override public void e() { out.add("e"); }
        };
        CallbackAdapter adapter = new CallbackAdapter(ad, 0);
        // Between them, events 2 through 5 fire v, then e, and register the obstructions read
        // below.
        for (int i = 2; i <= 5; i++) {
            adapter.onEvent(i);
        }
        for (FriendlyObstruction o : ad.controller.obstructions) {
            out.add(o.purpose + ":" + o.detailedReason + ":" + (o.view == null ? -1 : root.indexOfChild(o.view)));
        }
        // The close and exit buttons are CLOSE_AD with no reason. The countdown and learn-more
        // views are OTHER with a reason. A bottom navigation bar entry is added with no view,
        // shown as -1.
        assertEquals(List.of("v", "e", "CLOSE_AD:null:0", "CLOSE_AD:null:1", "OTHER:CountDownTimer:2",
                "OTHER:Action button:3", "OTHER:Bottom navigation bar:-1"), out);
        // Event 1 closes the ad by hiding the root view.
        adapter.onEvent(1);
        assertEquals(View.GONE, root.getVisibility());
    }

    @Test
    public void committedContentReachesViewWithPermissionInfoAndLinkUri() {
        View view = new View(context);
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            out.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.invalid/1");
        InputContentInfoCompat info = new InputContentInfoCompat(content, new ClipDescription("image", new String[] {"image/png"}), link);
        // Flag value 1 is the read-uri permission grant of InputConnectionCompat. The call reports
        // the content as taken by returning true.
        assertTrue(new CallbackAdapter(view, 0).onCommitContent(info, 1, null));
        ContentInfoCompat received = (ContentInfoCompat) out.get(0);
        assertEquals(content, received.getClip().getItemAt(0).getUri());
        assertEquals(link, received.getLinkUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.getSource());
        assertNotNull(received.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void refreshRateGivesVsyncDurationAndOffsetOrUnset() {
        FrameReleaseTiming timing = new FrameReleaseTiming();
        CallbackAdapter adapter = new CallbackAdapter(timing, 0);
        adapter.updateRefreshRate(ShadowDisplay.getDefaultDisplay());
        // Robolectric's default display runs at 60 Hz. 1e9 / 60 truncates to 16,666,666 ns, and
        // the offset of 13,333,332 ns is 80 % of that, truncated.
        assertEquals(List.of(16_666_666L, 13_333_332L), List.of(timing.vsyncDurationNs, timing.vsyncOffsetNs));
        adapter.updateRefreshRate(null);
        // With no display, both values go back to unset.
        assertEquals(List.of(C.TIME_UNSET, C.TIME_UNSET), List.of(timing.vsyncDurationNs, timing.vsyncOffsetNs));
    }

    @Test
    public void downloadProgressSetsPercentAndPostsSplitLengthOnlyWhenItChanges() {
        DownloadTask task = new DownloadTask();
        // The Handler callback records what, arg1, arg2 and obj of each posted message; messages
        // arrive only when the main looper is idled below.
        task.handler = new Handler(Looper.getMainLooper(), m -> out.add(List.of(m.what, m.arg1, m.arg2, m.obj)));
        DownloadRunner runner = new DownloadRunner();
        runner.progressListener = task;
        CallbackAdapter adapter = new CallbackAdapter(runner, 0);
        adapter.updateProgress(5_000_000_000L, 1_000_000_000L);
        adapter.updateProgress(5_000_000_000L, 2_500_000_000L);
        shadowOf(Looper.getMainLooper()).idle();
        // Two calls post only one message, since the length did not change on the second. what is
        // 10, and the length 5,000,000,000 is split into high and low 32 bits: 1 * 2^32 +
        // 705,032,704.
        assertEquals(List.of(List.of(10, 1, 705_032_704, task)), out);
        // 2,500,000,000 of 5,000,000,000 gives a percent of 50.
        assertEquals(List.of(2_500_000_000L, 50f), List.of(task.progress.bytesDownloaded, task.progress.percentDownloaded));
        adapter.updateProgress(-1L, 7L);
        // An unknown length of -1 gives a percent of -1.
        assertEquals(-1f, task.progress.percentDownloaded, 0f);
    }

    @Test
    public void playerEventsReachTheListenerByKind() {
        Player.Listener listener = new Player.Listener() {
            @Override public void onMediaMetadataChanged(MediaMetadata m) { out.add(m); }
            @Override public void onMetadata(Metadata m) { out.add(m); }
            @Override public void onDeviceInfoChanged(DeviceInfo d) { out.add(d); }
            @Override public void onCues(CueGroup c) { out.add(c); }
            @Override public void onVideoSizeChanged(VideoSize s) { out.add(s); }
        };
        MediaMetadata media = new MediaMetadata.Builder().setTitle("a").build();
        PlayerHost host = new PlayerHost(new PlayerHost.Player(new MessageSender()));
        host.player.mediaMetadata = new MediaMetadata.Builder().setTitle("b").build();
        // Kinds 16 to 20 and 0 select which Player.Listener method fires. Kind 17 takes a
        // PlayerHost and reports its player's metadata rather than the host itself.
        Object[][] cases = {{16, media}, {17, host}, {18, new Metadata()}, {19, DeviceInfo.UNKNOWN},
                {20, CueGroup.EMPTY_TIME_ZERO}, {0, new VideoSize(640, 360)}};
        for (Object[] c : cases) {
            new CallbackAdapter(c[1], (int) c[0]).invoke(listener);
            // remove(0) both reads and drains the list, so an extra call in one case would break
            // the next.
            assertSame(c[1] == host ? host.player.mediaMetadata : c[1], out.remove(0));
        }
    }

    @Test
    @Config(qualifiers = "w700dp-h900dp")
    public void insetsBecomePaddingAndWidthFollowsThe600DpRule() {
        IntegrationPageActivity activity = Robolectric.buildActivity(IntegrationPageActivity.class).setup().get();
        View view = new View(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        CallbackAdapter adapter = new CallbackAdapter(activity, 0);
        WindowInsetsCompat wide = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();
        // The insets are consumed, and the system bar insets become the view's padding one for
        // one.
        assertSame(WindowInsetsCompat.CONSUMED, adapter.onApplyWindowInsets(view, wide));
        // At 700 dp wide with side insets of 10 and 30, the view gets a fixed width of 500.
        assertEquals(List.of(500, 10, 20, 30, 40), List.of(view.getLayoutParams().width,
                view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        WindowInsetsCompat narrow = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(60, 0, 60, 0)).build();
        adapter.onApplyWindowInsets(view, narrow);
        // With 60 on each side, the width returns to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
    }

    @Test
    public void adNetworkCallbacksForward() {
        tl value = new tl();
        Function<Object, Object> wrap = List::of;
        // apply forwards to the wrapped Function, here List.of, so the value comes back in a
        // one-element list.
        assertEquals(List.of(value), new CallbackAdapter(wrap, 0).apply(value));
        YandexAdapter yandex = new YandexAdapter();
        new CallbackAdapter(yandex, 0).onInitializationCompleted();
        // onInitializationCompleted marks the Yandex adapter as initialized.
        assertTrue(yandex.initialized);
    }
}
