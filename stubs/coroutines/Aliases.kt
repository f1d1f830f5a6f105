// Stands in for the deferred's name: kotlinx-coroutines' Deferred.
package coroutines

typealias Deferred = kotlinx.coroutines.Deferred<Any?>
