// Stand-in for the CAS integration-page data handed to its handler.
package com.velvovik.internal.integration

class IntegrationInfo(@JvmField val data: String)
