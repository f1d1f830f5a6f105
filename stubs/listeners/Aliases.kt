// Stands in for the CAS ad load callback name under package listeners.
package listeners

typealias AdEventListener = adcallbacks.AdEventListener
