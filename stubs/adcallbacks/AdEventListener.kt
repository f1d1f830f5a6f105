// Stands in for the CAS ad load callback (also named listeners.AdEventListener).
package adcallbacks

open class AdEventListener
