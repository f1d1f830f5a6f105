// Stand-in for the SVG parser's attribute enum: a few attribute names, anything else UNSUPPORTED.
package svgparser

enum class SvgAttribute {
    id, d, x, y, width, height, fill, fill_opacity, stroke, stroke_width, transform, style, viewBox, UNSUPPORTED;

    companion object {
        @JvmStatic
        fun fromName(name: String?): SvgAttribute =
            entries.firstOrNull { it != UNSUPPORTED && it.name.replace('_', '-') == name } ?: UNSUPPORTED
    }
}
