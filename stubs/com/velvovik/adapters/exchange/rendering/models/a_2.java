// Stand-in for the exchange renderer's ad model: d is its view extension, if any.
package com.velvovik.adapters.exchange.rendering.models;

public class a_2 {
    public Object d;
}
