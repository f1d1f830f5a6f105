// Stands in for the CAS API names the SDK code uses under package m3.
package m3

typealias AdSettings = ads.AdSettings
typealias AdRequest = adcallbacks.AdStatus
