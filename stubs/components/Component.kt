// Stand-in for the server-driven-UI library's component (a type only here).
package components

class Component
