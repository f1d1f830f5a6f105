// Stand-in for the exchange SDK's VAST creative-model maker (obfuscated): reports to its listener.
package com.velvovik.adapters.exchange.rendering.models;

import com.velvovik.adapters.exchange.rendering.parser.a_2;

public class e_2 {
    public final Object a;
    public Object b;
    public a_2 c;
    public a_2 d;
    private final d_2.Listener listener;

    public e_2(Object loadId, d_2.Listener listener) {
        this.a = loadId;
        this.listener = listener;
    }

    public void c(String message) {
        listener.a(new IllegalStateException(message));
    }

    public void e() {
        listener.b(this);
    }
}
