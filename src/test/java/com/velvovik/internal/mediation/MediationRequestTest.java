/*
 * Checks which placements from remote settings become waterfall units, and that the units come out
 * sorted by cpm, highest first.
 */
package com.velvovik.internal.mediation;

import static org.junit.Assert.assertEquals;

import com.velvovik.internal.RemoteSettings;
import com.velvovik.mediation.AdUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdFormat;

@RunWith(RobolectricTestRunner.class)
public class MediationRequestTest {
    @Test
    public void waterfallTakesPlacementsByFloorDescendingAndSkipsOffOnes() throws Exception {
        RemoteSettings settings = new RemoteSettings(new JSONObject("{placements:["
                + "{network:'BiddingTest',label:'low'},{network:'BiddingTest',label:'off'},{network:'Missing',label:'x'},"
                + "{network:'BiddingTest',label:'high'},{network:'BiddingTest',label:'noFloor'}]}"));
        // Paired by position, low gets 0.5, off -0.1, Missing 9 and high 2, while noFloor gets no
        // value. Only high and low survive, so a negative floor, an unknown network and a missing
        // floor each drop their placement.
        MediationRequest request = new MediationRequest(AdFormat.Interstitial, settings,
                new float[]{0.5f, -0.1f, 9f, 2f}, null);
        StringBuilder order = new StringBuilder();
        for (AdUnit unit : request.getWaterfallManager().units) {
            order.append(unit.networkInfo.label).append(' ').append(unit.cpm).append(';');
        }
        assertEquals("high 2.0;low 0.5;", order.toString());
    }
}
