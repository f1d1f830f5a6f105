// Stands in for the CAS mediation controller: the context service.
package com.velvovik.mediation

typealias MediationController = com.velvovik.internal.services.ContextService
