// Stands in for the container names: the expression queue is a stdlib ArrayDeque, an indexed item a stdlib IndexedValue.
package containers

typealias ExpressionQueue = ArrayDeque<Any?>
typealias IndexedItem = IndexedValue<Any?>
