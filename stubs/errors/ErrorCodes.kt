// Stands in for the CAS error codes of exchange exceptions: internal errors are 0, no-fill types 3.
package errors

import com.velvovik.adapters.exchange.api.exceptions.AdException

object ErrorCodes {
    @JvmStatic
    fun codeOf(exception: AdException): Int = if (exception.type.contains("No fill", true)) 3 else 0
}
