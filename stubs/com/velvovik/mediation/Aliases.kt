// Stands in for the CAS names of adapter and its settings.
package com.velvovik.mediation

typealias AdapterInfo = com.velvovik.internal.mediation.g_2
