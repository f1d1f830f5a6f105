// Stands in for the CAS show callback's other name (the interface is AdListener.java).
package ads

typealias AdShowCallback = AdListener
