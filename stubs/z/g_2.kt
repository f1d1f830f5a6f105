// Stand-in for an obfuscated event lambda carrying a value with its kind (21: video size changed; 4: the exchange video dialog closed, closing its interstitial).
package z

import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialView

class g_2(@JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) (value as InterstitialView).closeAd()
    }
}
