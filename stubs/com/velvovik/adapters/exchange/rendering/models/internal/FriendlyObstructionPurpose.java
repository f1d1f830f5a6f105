// Stand-in for the exchange SDK's friendly-obstruction purpose.
package com.velvovik.adapters.exchange.rendering.models.internal;

public enum FriendlyObstructionPurpose {
    CLOSE_AD,
    OTHER
}
