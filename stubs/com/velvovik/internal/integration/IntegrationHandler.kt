// Stand-in for the CAS integration-page handler.
package com.velvovik.internal.integration

interface IntegrationHandler {
    fun process(info: IntegrationInfo)
}
