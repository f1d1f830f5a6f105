package app.json

import org.json.JSONArray

// The JSON model: each base below is one union, and each variant in this package (a Java file)
// extends its base and wraps one spec. Only the variable specs built from a name and a value have fields.

/** The element union as the runtime casts it; Element extends it. */
abstract class DivBase {
    companion object {
        /** Parses one element from (env, json) by its "type". */
        @JvmField val PARSERS: (Any?, Any?) -> Any? = app.dispatch2.ParserDispatcher.DIV_PARSER
    }
}

abstract class Action
class TypedActionSpec

abstract class Animator
class ColorAnimatorSpec
class NumberAnimatorSpec

abstract class AppearanceTransition
class FadeTransitionSpec
class ScaleTransitionSpec
class TransitionSetSpec
class SlideTransitionSpec

abstract class Background
class LinearGradientSpec
class BackgroundImageSpec
class NinePatchSpec

abstract class Binding
class BindingSpec

abstract class ChangeTransition
class ChangeBoundsSpec
class ChangeSetSpec

abstract class Count
class FixedCountSpec
class InfiniteCountSpec

abstract class Drawable
class ShapeDrawableSpec

abstract class Element : DivBase()
class ContainerBlock
class CustomBlock
class GroupBlock
class GalleryBlock
class GifImageBlock
class GridBlock
class ImageBlock
class IndicatorBlock
class PagerBlock
class SelectBlock
class SeparatorBlock

abstract class Fill

abstract class Filter
class BlurFilterSpec
class MirrorFilterSpec

abstract class GradientRadius
class FixedRadiusSpec
class RelativeRadiusSpec

abstract class InputMask
class CurrencyMaskSpec
class FixedLengthMaskSpec
class PhoneMaskSpec

abstract class InputValidator
class ExpressionValidatorSpec
class RegexValidatorSpec

abstract class ItemPlacement
class DefaultPlacementSpec
class StretchPlacementSpec

abstract class ItemShape
class CircleItemSpec
class RectangleItemSpec

abstract class PageLayout
class NeighbourPageSpec
class PageSizeSpec

abstract class Pivot
class FixedPivotSpec
class PercentagePivotSpec

abstract class RadialCenter
class FixedCenterSpec
class RelativeCenterSpec

abstract class Shape
class CircleSpec
class RoundedRectangleSpec

abstract class Sizing
class FixedSizeSpec
class MatchParentSpec
class RatioSizeSpec
class WrapContentSpec

abstract class Source
class UrlSourceSpec

abstract class Spacing
class FixedSpacingSpec
class PercentSpacingSpec

abstract class Stroke
class DashedStrokeSpec
class SolidStrokeSpec

abstract class Transform
class RotationSpec

abstract class TypedValue
class ArrayValueSpec(@JvmField val value: Any?)
class BooleanValueSpec(@JvmField val value: Any?)
class ColorValueSpec(@JvmField val value: Any?)
class DictValueSpec(@JvmField val value: Any?)
class IntegerValueSpec
class NumberValueSpec
class StringValueSpec
class UrlValueSpec

abstract class Variable
class ArrayVariableSpec(@JvmField val name: String, @JvmField val value: JSONArray)
class BooleanVariableSpec(@JvmField val name: String, @JvmField val value: Boolean)
class ColorVariableSpec(@JvmField val name: String, @JvmField val value: Int)
class DictVariableSpec(@JvmField val name: String, @JvmField val value: org.json.JSONObject)
class IntegerVariableSpec
class NumberVariableSpec
class StringVariableSpec
class UrlVariableSpec
