// Stand-in for the exchange renderer's view extension: g is its expanded state holder.
package com.velvovik.adapters.exchange.rendering.views;

public class a_2 {
    public Object g;
}
