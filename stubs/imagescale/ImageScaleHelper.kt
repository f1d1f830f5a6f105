// Stands in for the UI library's image binder (only cast).
package imagescale

class ImageScaleHelper
