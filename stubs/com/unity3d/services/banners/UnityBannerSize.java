// Stand-in for Unity Ads' banner size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public final int width;
    public final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static UnityBannerSize getStandard() {
        return new UnityBannerSize(320, 50);
    }

    public static UnityBannerSize getLeaderboard() {
        return new UnityBannerSize(728, 90);
    }
}
