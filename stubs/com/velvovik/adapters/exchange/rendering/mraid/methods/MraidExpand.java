// Stand-in for the exchange SDK's MRAID expand controller: its expand state and its holder.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class MraidExpand {
    public final Holder holder;
    public ExpandState expandState;

    public MraidExpand(Holder holder) {
        this.holder = holder;
    }

    public static class Holder {
        public final Object adModel;

        public Holder(Object adModel) {
            this.adModel = adModel;
        }
    }

    /** notifyCollapse: whether the display listener hears of the collapse; closeTimer: the close timer. */
    public static class ExpandState {
        public final boolean notifyCollapse;
        public Timer closeTimer;

        public ExpandState(boolean notifyCollapse) {
            this.notifyCollapse = notifyCollapse;
        }
    }

    /** The close-interstitial timer: cancel stops it, release releases it. */
    public static class Timer {
        public boolean cancelled;
        public boolean released;

        public void cancel() {
            cancelled = true;
        }

        public void release() {
            released = true;
        }
    }
}
