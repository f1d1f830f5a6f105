// Stand-in for the exchange SDK's interstitial view: its controller; close() hides it.
package com.velvovik.adapters.exchange.api.rendering;

import android.view.View;
import com.velvovik.adapters.exchange.rendering.sdk.FriendlyObstruction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InterstitialView {
    public final Controller controller = new Controller();
    public final View view;

    public InterstitialView(View view) {
        this.view = view;
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public void close() {
        view.setVisibility(View.GONE);
    }

    public static class Controller {
        public Listener listener;
        public final List<FriendlyObstruction> obstructions = new ArrayList<>();

        public void addObstructions(FriendlyObstruction... added) {
            Collections.addAll(obstructions, added);
        }
    }

    public interface Listener {
        void v();

        void e();
    }
}
