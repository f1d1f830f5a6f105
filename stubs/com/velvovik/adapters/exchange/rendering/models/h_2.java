// Stand-in for the exchange renderer's HTML ad model.
package com.velvovik.adapters.exchange.rendering.models;

public class h_2 extends a_2 {
}
