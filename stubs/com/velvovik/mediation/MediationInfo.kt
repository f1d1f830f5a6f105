// Stands in for the CAS name of a placement's settings handed to bidding units.
package com.velvovik.mediation

typealias MediationInfo = com.velvovik.internal.mediation.PlacementSettings
