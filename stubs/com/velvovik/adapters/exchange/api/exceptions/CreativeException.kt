// Stand-in for the exchange SDK's AdException as the video creative raises it: its message starts with the type.
package com.velvovik.adapters.exchange.api.exceptions

class CreativeException(type: String, message: String) : AdException(type, "$type: $message")
