// Stands in for the image placeholder's name: a plain View.
package placeholder

typealias PlaceholderView = android.view.View
