// Stand-in for the server-driven-UI library's state listener (no member is called).
package albeto

interface StateListener
