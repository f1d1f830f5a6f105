// Stands in for the CAS ad sub-type (a type only here).
package adtype

interface AdSubType
