// Stand-in for the exchange SDK's VAST response parser.
package com.velvovik.adapters.exchange.rendering.parser;

public class VastResponseParser {
}
