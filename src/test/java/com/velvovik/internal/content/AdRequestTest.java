/*
 * Robolectric tests of AdRequest, which presents an interstitial for a MediationRequest and
 * reports to the app's AdListener. A request is built from inline placement JSON against one
 * AdsInitializer, which is created lazily and shared within a test. ReadyAgent is put into a
 * waterfall or bidding slot as an always-cached agent that counts shows. The tests cover showing
 * and closing, bidding against waterfall price, the block on showing while another ad is visible,
 * and the failure reasons logged in debug mode. AdRequest.Companion.current is static state that
 * is cleared after each test.
 */
package com.velvovik.internal.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.velvovik.internal.RemoteSettings;
import com.velvovik.internal.impl.AdsInitializer;
import com.velvovik.internal.impl.MediationManagerProvider;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.PlacementSettings;
import com.velvovik.internal.services.ServiceRegistry;
import com.velvovik.mediation.AdAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ads.AdFormat;
import ads.AdListener;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final StringBuilder calls = new StringBuilder();
    private final AdListener listener = new AdListener() {
        // A successful show leads only to "closed;", so in these tests onAdShown fires when
        // presenting fails, hence the "notShown;" label.
        @Override public void onAdShown() { calls.append("notShown;"); }
        @Override public void onAdDismissed() { calls.append("closed;"); }
    };
    private AdsInitializer manager;

    /**
     * Always reports itself cached and counts showAd calls instead of displaying anything; the
     * constructor argument sets its cpm, which decides bidding.
     */
    static class ReadyAgent extends AdAgent {
        int shown;

        ReadyAgent(double cpm) {
            super(new PlacementSettings("Test", "", 12));
            this.cpm = cpm;
        }

        @Override public boolean isAdCached() { return true; }
        @Override public void showAd(Activity activity) { shown++; }
    }

    @After
    public void tearDown() {
        // Clearing current keeps an ad left visible by one test from blocking presents in the
        // next.
        AdRequest.Companion.setCurrent(null);
        ServiceRegistry.isDebugMode = false;
    }

    private MediationRequest request(String placements) throws Exception {
        // The manager is built once per test instance. Idling lets its initialisation finish
        // before any request uses it.
        if (manager == null) {
            MediationManagerProvider builder = new MediationManagerProvider();
            builder.setCasId("request.id");
            builder.setFlags(2);
            manager = (AdsInitializer) builder.getManager(activity);
            idle();
        }
        // org.json's lenient parser accepts the unquoted keys and single-quoted strings used in
        // the placement text.
        RemoteSettings settings = new RemoteSettings(new JSONObject("{placements:" + placements + "}"));
        MediationRequest request = new MediationRequest(AdFormat.Interstitial, settings, new float[]{1f, 1f}, null);
        request.setManager(manager);
        return request;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdRequest present(MediationRequest request) {
        // Builds a fresh AdRequest, presents it and idles so posted callbacks have run before the
        // caller asserts.
        AdRequest show = new AdRequest(request, listener);
        show.presentAd(activity);
        idle();
        return show;
    }

    @Test
    public void showsReadyAgentAndReportsClosed() throws Exception {
        MediationRequest request = request("[{network:'BiddingTest'}]");
        ReadyAgent agent = new ReadyAgent(1);
        request.getWaterfallManager().replaceUnit(0, agent);
        AdRequest show = present(request);
        assertEquals(1, agent.shown);
        assertSame(show, AdRequest.Companion.getCurrent());
        // Closing the agent delivers "closed;" and clears current. Slot 0 then holds a different
        // unit, so the shown agent has been replaced.
        agent.onAdClosed();
        idle();
        assertEquals("closed;", calls.toString());
        assertNull(AdRequest.Companion.getCurrent());
        assertNotSame(agent, request.getWaterfallManager().units[0]);
    }

    @Test
    public void biddingWinsOnlyAboveWaterfall() throws Exception {
        // The waterfall agent is priced 2. A bid of 2 does not win, so the tie goes to the
        // waterfall, while a bid of 3 is shown instead.
        for (double bid : new double[]{2, 3}) {
            MediationRequest request = request("[{network:'BiddingTest',label:'bid'},{network:'BiddingTest'}]");
            ReadyAgent waterfall = new ReadyAgent(2);
            ReadyAgent bidder = new ReadyAgent(bid);
            request.getWaterfallManager().replaceUnit(0, waterfall);
            request.getBiddingManager().bidders[0].agent = bidder;
            present(request);
            assertEquals("bid " + bid, bid > 2 ? 1 : 0, bidder.shown);
            assertEquals(bid > 2 ? 0 : 1, waterfall.shown);
            // Resets current because the ad shown in this pass would otherwise block the next
            // pass.
            AdRequest.Companion.setCurrent(null);
        }
    }

    @Test
    public void visibleAdBlocksAnotherForTenSeconds() throws Exception {
        MediationRequest request = request("[{network:'BiddingTest'}]");
        ReadyAgent agent = new ReadyAgent(1);
        request.getWaterfallManager().replaceUnit(0, agent);
        AdRequest first = present(request);
        // A second present while the first ad is still visible is refused: the show count stays 1
        // and the listener gets "notShown;".
        present(request);
        assertEquals(1, agent.shown);
        assertEquals("notShown;", calls.toString());
        // Moving the shown time back by 10001 ms puts it just past the ten-second window, so the
        // third present shows again.
        first.setShownTime(first.getShownTime() - 10001);
        present(request);
        assertEquals(2, agent.shown);
    }

    @Test
    public void failureCodes() throws Exception {
        // Debug mode makes each failure appear in the log as a "Show Failed" line; the text after
        // ": " is the reason collected below.
        ServiceRegistry.isDebugMode = true;
        ShadowLog.clear();
        // Failures come in this order: an empty placement list gives "Not configured", a request
        // still loading gives "Ad not ready", a paused activity gives "App is paused", and a
        // missing network gives "No internet connection".
        present(request("[]"));
        MediationRequest loading = request("[{network:'BiddingTest'}]");
        // requestAd starts loading without an idle pass, so the agent is not yet cached when the
        // show is attempted.
        loading.requestAd();
        present(loading);
        controller.pause();
        present(request("[]"));
        controller.resume();
        // The network is removed only after resume, so only the connectivity check can fail for
        // the last present.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        present(request("[]"));
        StringBuilder failures = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // indexOf(':') + 2 skips the colon and the space that follows it.
            if (item.msg.contains("Show Failed")) failures.append(item.msg.substring(item.msg.indexOf(':') + 2)).append(';');
        }
        assertEquals("Not configured;Ad not ready;App is paused;No internet connection;", failures.toString());
        assertEquals("notShown;notShown;notShown;notShown;", calls.toString());
    }
}
