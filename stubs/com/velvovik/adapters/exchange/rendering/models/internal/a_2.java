// Stand-in for the exchange SDK's friendly-obstruction purpose (obfuscated).
package com.velvovik.adapters.exchange.rendering.models.internal;

public enum a_2 {
    CLOSE_AD,
    OTHER
}
