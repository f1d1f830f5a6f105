// Stands in for the CAS service registry (also named m_2): the context service and the debug-log flag.
package com.velvovik.internal.services

object ServiceRegistry {
    @JvmField
    var isDebugMode = false
    @JvmField
    val contextService = ContextService()
}
