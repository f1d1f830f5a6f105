// Stands in for the CAS ad load callback.
package adcallbacks

open class AdEventListener
