// Stand-in for the exchange renderer's ad model: d is its view extension or display listener, if any.
package com.velvovik.adapters.exchange.rendering.models;

public class a_2 {
    public final Object d;

    public a_2(Object d) {
        this.d = d;
    }
}
