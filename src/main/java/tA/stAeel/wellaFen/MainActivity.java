/*
 * Hosts the app. On creation it colors the status bar, adds MainFragment to the frame layout and
 * builds an interstitial ad manager, then requests the first ad at once. Fragments read the public
 * adManager to see whether an ad is ready, and then call showAd with a listener that finishes
 * their navigation. A weak static reference to the activity is published once setup is done.
 */
package tA.stAeel.wellaFen;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.impl.adview.p_2;
import com.velvovik.adapters.AudienceNetworkSettings;
import com.velvovik.internal.impl.MediationManagerProvider;
import com.velvovik.internal.services.ServiceRegistry;

import java.lang.ref.WeakReference;

import ads.AdFormat;
import ads.AdHandle;
import ads.AdListener;
import ads.AdSettings;

import adcallbacks.AdEventListener;
import adcallbacks.AdStatus;

import adsdk.AdsSdk;
import appconfig.WallpaperConfig;
import android.util.Log;

import wellaFen.Fragments.MainFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned at the end of onCreate. Because it is weak, the static field does not keep a
     * destroyed activity alive.
     */
    public static WeakReference instance;
    /**
     * May be null if the builder returns none; every caller in this code checks for null before
     * using it.
     */
    public AdHandle adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = this.getWindow();
        // Clearing translucent status and enabling system bar backgrounds is needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.toolbar));

        // MainFragment is added to the frame here; later screens swap it out with replace and a
        // back-stack entry.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, MainFragment.class, null);
        transaction.setReorderingAllowed(true);
        transaction.commit();

        // Touches the ads singleton so that it is initialized
        AdsSdk.INSTANCE.getClass();

        if (ServiceRegistry.isDebugMode) {
            Log.println(Log.DEBUG, "AdsSettings", "Tagged Audience = Undefined");
        }

        // The child-directed privacy flag is set to 0 before any ad manager is built.
        ServiceRegistry.privacy.childDirected = 0;

        // Configures the builder whose manager is kept in adManager; every setter runs before
        // getManager is called.
        MediationManagerProvider builder = new MediationManagerProvider();
        builder.setCasId("tA.stAeel.wellaFen");
        AdSettings adSettings = new AdSettings();
        adSettings.configuration = new p_2(2);
        builder.setSettings(adSettings);
        builder.setRequest(new AdStatus(1));
        AdFormat format = AdFormat.Interstitial;
        builder.setFlags(0);
        // The earlier zero is overwritten; flags ends up holding only the interstitial flag.
        builder.setFlags(format.flag() | 0);
        builder.setDemoMode(WallpaperConfig.demoMode);
        adManager = builder.getManager(this);

        // A second manager is built with a different request status, and its result is not kept.
        MediationManagerProvider secondBuilder = new MediationManagerProvider();
        secondBuilder.setRequest(new AdStatus(0));
        secondBuilder.getManager(this);

        AudienceNetworkSettings.setDataProcessingOptions(new String[]{});

        // Registers an event listener and starts loading an interstitial, so that showAd can later
        // find one loaded.
        if (adManager != null) {
            adManager.getEventSource().addToList(new AdEventListener());
            adManager.requestInterstitial();
        }
        instance = new WeakReference(this);
    }

    /**
     * Does nothing when no interstitial has loaded, and adCallback is then never called. Callers
     * therefore check readiness first and navigate directly when no ad is ready.
     */
    public final void showAd(AdListener adCallback) {
        if (adManager != null && adManager.hasLoadedInterstitial()) adManager.showRequestedInterstitial(this, adCallback);
    }
}
