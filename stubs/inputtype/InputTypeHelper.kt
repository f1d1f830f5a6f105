// Stands in for the UI library's input binder (only cast).
package inputtype

class InputTypeHelper
