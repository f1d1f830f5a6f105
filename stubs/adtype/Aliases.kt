// Stands in for the CAS ad type names under package adtype.
package adtype

typealias AdType = ads.AdFormat

interface AdSubType
