// Stand-in for the server-driven-UI library's JSON template and its factory.
package templates

interface Template

fun interface TemplateFactory {
    fun create(): Template
}
