// Stand-in for the server-driven-UI library's custom-view preload callback (a type only here).
package callbacks

interface DivCallback
