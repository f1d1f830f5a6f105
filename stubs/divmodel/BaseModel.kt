// Stand-in for the server-driven-UI library's base element model (a type only here).
package divmodel

interface BaseModel
