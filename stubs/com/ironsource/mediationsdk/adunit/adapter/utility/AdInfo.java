// Stand-in for IronSource LevelPlay's ad info: the ad unit and network of one event.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public final String adUnit;
    public final String adNetwork;

    public AdInfo(String adUnit, String adNetwork) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
    }
}
