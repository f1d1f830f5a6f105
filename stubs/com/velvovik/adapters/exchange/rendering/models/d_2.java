// Stand-in for the exchange SDK's creative-model maker (obfuscated): its listener and ad config.
package com.velvovik.adapters.exchange.rendering.models;

public class d_2 {
    public Listener a;
    public Object c;

    public interface Listener {
        void a(Exception error);

        void b(e_2 models);
    }
}
