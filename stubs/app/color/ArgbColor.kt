// Stand-in for the UI library's colour value: one ARGB int.
package app.color

data class ArgbColor(val argb: Int)
