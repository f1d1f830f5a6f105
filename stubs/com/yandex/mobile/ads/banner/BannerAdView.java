// Stand-in for Yandex Mobile Ads' BannerAdView: an empty container in fragment_main; nothing loads a banner into it.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the Yandex view, this one has no ad unit id, ad size or loadAd.
 */
public class BannerAdView extends FrameLayout {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
