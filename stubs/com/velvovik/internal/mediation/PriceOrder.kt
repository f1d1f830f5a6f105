// Stands in for the CAS price sort order.
package com.velvovik.internal.mediation

enum class PriceOrder { ASC, DESC }
