// Stands in for the exchange SDK's ad exceptions: a type and a message.
package com.velvovik.adapters.exchange.api.exceptions

open class AdException(@JvmField val type: String, message: String?) : Exception(message)

class ExchangeException(type: String, message: String) : AdException(type, message) {
    val description: String get() = message!!
}
