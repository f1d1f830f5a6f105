package app.json

// The node types that TypeSelector reads a value from or tests for. Each readable node has a
// companion, which TypeSelector touches before reading the value.

class TitleNode(@JvmField val value: String) { companion object }

class SubtitleNode(@JvmField val value: String) { companion object }

class CaptionNode(@JvmField val value: String) { companion object }

class HintNode(@JvmField val value: String) { companion object }

class TextNode(@JvmField val value: String) { companion object }

class LabelNode(@JvmField val value: String) { companion object }

class ValueNode(@JvmField val value: String) { companion object }

/**
 * Unlike the other nodes, this value is untyped and may be null.
 */
class ValueHolder(@JvmField val value: Any?) { companion object }

/**
 * IconNode has no value and no companion, so it is only tested for.
 */
class IconNode
