package com.velvovik.adapters;

import com.velvovik.internal.mediation.g_2;
import com.velvovik.mediation.AdNetworkAdapter;

/** The adapter the registry finds by reflection for the network "Test". */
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
}
