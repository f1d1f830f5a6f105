// Stand-in for the exchange SDK's VAST response parser (obfuscated).
package com.velvovik.adapters.exchange.rendering.parser;

public class a_2 {
}
