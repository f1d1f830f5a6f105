// Stands in for the widget names that are plain Android views: an EditText input, a LinearLayout and a tagged View.
package widgets

typealias InputView = android.widget.EditText
typealias LinearView = android.widget.LinearLayout
typealias TaggedView = android.view.View
