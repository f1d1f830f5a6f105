// Stand-in for the server-driven-UI library's view binding (a type only here).
package bindings

class Binding
