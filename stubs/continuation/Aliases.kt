// Stands in for the resumed dispatcher's name: a stdlib Continuation.
package continuation

typealias Dispatcher = kotlin.coroutines.Continuation<Any?>
