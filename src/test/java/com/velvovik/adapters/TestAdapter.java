package com.velvovik.adapters;

import com.velvovik.internal.mediation.PlacementSettings;
import com.velvovik.internal.mediation.g_2;
import com.velvovik.mediation.AdNetworkAdapter;
import com.velvovik.mediation.bidding.BiddingUnit;

import adtype.AdSubType;

/** The adapter the registry finds by reflection for the network "Test"; placements labelled "bid" bid. */
public class TestAdapter extends AdNetworkAdapter {
    public TestAdapter() {
        super("Test");
    }

    @Override public String getAdapterVersion() { return "1"; }
    @Override public String getRequiredVersion() { return "1"; }
    @Override public String getVerifyError() { return ""; }
    @Override public String getVersionAndVerify() { return "1"; }
    @Override public void prepareSettings(g_2 info) {}
    @Override public void initMain() {}
    @Override public int supportBidding() { return 1; }

    @Override
    public BiddingUnit initBidding(int flag, PlacementSettings settings, AdSubType subType) {
        return "bid".equals(settings.label) ? new BiddingUnit("bid", flag, settings) : null;
    }
}
