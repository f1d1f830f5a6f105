// Stands in for the CAS initialization listener name under package od.
package od

typealias AdStatus = adcallbacks.AdStatus
