// Stand-in for the server-driven-UI library's state holder (a type only here).
package albeto

class StateHolder
