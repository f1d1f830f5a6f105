// Stands in for the SDK's error thrown by an adapter that cannot initialize.
package jb

class IllegalStateError(message: String) : IllegalStateException(message)
