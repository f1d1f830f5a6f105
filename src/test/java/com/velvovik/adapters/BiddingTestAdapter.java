package com.velvovik.adapters;

import com.velvovik.internal.mediation.PlacementSettings;
import com.velvovik.internal.mediation.AdapterInfo;
import com.velvovik.mediation.AdNetworkAdapter;
import com.velvovik.mediation.bidding.BiddingUnit;

import adtype.AdSubType;

/** The adapter the registry finds by reflection for the network "BiddingTest"; placements labelled "bid" bid. */
public class BiddingTestAdapter extends AdNetworkAdapter {
    public BiddingTestAdapter() {
        super("BiddingTest");
    }

    /**
     * The network needs no adapter-level settings.
     */
    @Override public void prepareSettings(AdapterInfo info) {}
    @Override public int supportBidding() { return 1; }

    @Override
    public BiddingUnit initBidding(int flag, PlacementSettings settings, AdSubType subType) {
        // Any other label gets no bidding unit.
        return "bid".equals(settings.label) ? new BiddingUnit("bid", flag, settings) : null;
    }
}
