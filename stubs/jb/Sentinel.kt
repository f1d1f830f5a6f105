// Stands in for the SDK's "no data" marker object.
package jb

object Sentinel
