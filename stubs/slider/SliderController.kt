// Stand-in for DivKit's slider binder state: the error collector it reports to.
package slider

class SliderController(@JvmField var errorLog: ErrorLog?)
