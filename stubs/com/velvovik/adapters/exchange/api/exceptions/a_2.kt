// Stand-in for the exchange SDK's obfuscated AdException: type and message.
package com.velvovik.adapters.exchange.api.exceptions

class a_2(@JvmField val type: String, message: String) : Exception("$type: $message")
