// Stand-in for the exchange SDK's obfuscated MRAID expand controller: expand state f and its holder a.
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class d_2 {
    public final Holder a;
    public ExpandState f;

    public d_2(Holder a) {
        this.a = a;
    }

    public static class Holder {
        public final Object c;

        public Holder(Object c) {
            this.c = c;
        }
    }

    /** f: whether the display listener hears of the collapse; e: the close timer. */
    public static class ExpandState {
        public final boolean f;
        public Timer e;

        public ExpandState(boolean f) {
            this.f = f;
        }
    }

    /** The close-interstitial timer: cancel stops it, c releases it. */
    public static class Timer {
        public boolean cancelled;
        public boolean released;

        public void cancel() {
            cancelled = true;
        }

        public void c() {
            released = true;
        }
    }
}
