// Stand-in for Unity Ads' banner view: loads a blank test banner (no fill when the id says "nofill"); a tap is a click.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import adnetworks.Placeholder;
import com.unity3d.ads.UnityAdsLoadOptions;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public final String placementId;
    public final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        setOnClickListener(v -> { if (listener != null) listener.onBannerClick(this); });
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity Ads, which fetches and renders an ad, this stub ignores the options and, on the
     * main thread, reports NO_FILL or loaded for the empty frame.
     */
    public void load(UnityAdsLoadOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (Placeholder.noFill(placementId)) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", BannerErrorCode.NO_FILL));
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
