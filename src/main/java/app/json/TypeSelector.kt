/*
 * Packs thirty one-argument functions into one class, where a fixed kind code makes invoke either
 * test the argument's node type or read a node's value. Kinds 0–4, 12–19 and 26–29 cast the
 * argument to one node type and return its value. Kinds 5–11 and 20–25 return whether the argument
 * is a given node class. Extending Lambda with arity 1 and Function1 lets any instance be passed
 * where a Kotlin one-argument function is expected. The companion holds one prebuilt instance for
 * each kind from 0 to 29.
 */
package app.json

import kotlin.jvm.internal.Lambda

// One class for many small functions; `kind` picks which one invoke() runs.
class TypeSelector(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only kinds 5–11 and 20–25 reach this from invoke. Kinds 20 and 22 repeat the TextNode test,
     * and 21 and 23 repeat the LabelNode test. Kind 25 has no branch and falls to else, so kind 25
     * given a HintNode returns true.
     */
    fun isInstance(it: Any): Boolean = when (kind) {
        5 -> it is TextNode
        6 -> it is LabelNode
        7 -> it is ValueNode
        8 -> it is TitleNode
        9 -> it is CaptionNode
        10 -> it is SubtitleNode
        11 -> it is HintNode
        20 -> it is TextNode
        21 -> it is LabelNode
        22 -> it is TextNode
        23 -> it is LabelNode
        24 -> it is IconNode
        else -> it is HintNode
    }

    // Each accessor reads the companion first, which initializes the node class
    fun holderValue(v: ValueHolder): Any? {
        ValueHolder.Companion
        return v.value
    }

    fun textValue(v: TextNode): String {
        TextNode.Companion
        return v.value
    }

    fun labelValue(v: LabelNode): String {
        LabelNode.Companion
        return v.value
    }

    fun titleValue(v: TitleNode): String {
        TitleNode.Companion
        return v.value
    }

    fun subtitleValue(v: SubtitleNode): String {
        SubtitleNode.Companion
        return v.value
    }

    fun captionValue(v: CaptionNode): String {
        CaptionNode.Companion
        return v.value
    }

    fun hintValue(v: HintNode): String {
        HintNode.Companion
        return v.value
    }

    /**
     * If the argument has the wrong type, the cast throws. A null argument to a type test throws
     * at the !!. Any kind outside 0–28, negatives included, takes the label read.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> titleValue(o as TitleNode)
        1 -> subtitleValue(o as SubtitleNode)
        2 -> captionValue(o as CaptionNode)
        3 -> holderValue(o as ValueHolder)
        4 -> hintValue(o as HintNode)
        5 -> isInstance(o!!)
        6 -> isInstance(o!!)
        7 -> isInstance(o!!)
        8 -> isInstance(o!!)
        9 -> isInstance(o!!)
        10 -> isInstance(o!!)
        11 -> isInstance(o!!)
        12 -> textValue(o as TextNode)
        13 -> labelValue(o as LabelNode)
        // Kind 14 reads the ValueNode inline, touching the companion before the value, in the same
        // order as the helper accessors.
        14 -> {
            val node = o as ValueNode
            ValueNode.Companion
            node.value
        }
        15 -> titleValue(o as TitleNode)
        16 -> subtitleValue(o as SubtitleNode)
        17 -> captionValue(o as CaptionNode)
        18 -> holderValue(o as ValueHolder)
        19 -> hintValue(o as HintNode)
        20 -> isInstance(o!!)
        21 -> isInstance(o!!)
        22 -> isInstance(o!!)
        23 -> isInstance(o!!)
        24 -> isInstance(o!!)
        25 -> isInstance(o!!)
        26 -> textValue(o as TextNode)
        27 -> labelValue(o as LabelNode)
        28 -> textValue(o as TextNode)
        else -> labelValue(o as LabelNode)
    }

    /**
     * Field names follow kind order. Each Map- or Mapper-named instance behaves like an earlier
     * one: titleMapAccessor (15) and titleAccessor (0) both return a TitleNode's value, and
     * textMapper (28) matches textAccessor (12).
     */
    companion object {
        @JvmField val titleAccessor = TypeSelector(0)
        @JvmField val subtitleAccessor = TypeSelector(1)
        @JvmField val captionAccessor = TypeSelector(2)
        @JvmField val holderValueAccessor = TypeSelector(3)
        @JvmField val hintAccessor = TypeSelector(4)
        @JvmField val isTextAccessor = TypeSelector(5)
        @JvmField val isLabelAccessor = TypeSelector(6)
        @JvmField val isValueAccessor = TypeSelector(7)
        @JvmField val isTitleAccessor = TypeSelector(8)
        @JvmField val isCaptionAccessor = TypeSelector(9)
        @JvmField val isSubtitleAccessor = TypeSelector(10)
        @JvmField val isHintAccessor = TypeSelector(11)
        @JvmField val textAccessor = TypeSelector(12)
        @JvmField val labelAccessor = TypeSelector(13)
        @JvmField val valueAccessor = TypeSelector(14)
        @JvmField val titleMapAccessor = TypeSelector(15)
        @JvmField val subtitleMapAccessor = TypeSelector(16)
        @JvmField val captionMapAccessor = TypeSelector(17)
        @JvmField val holderValueMapAccessor = TypeSelector(18)
        @JvmField val hintMapAccessor = TypeSelector(19)
        @JvmField val isTextSelector = TypeSelector(20)
        @JvmField val isLabelSelector = TypeSelector(21)
        @JvmField val isTextCheck = TypeSelector(22)
        @JvmField val isLabelCheck = TypeSelector(23)
        /**
         * This is the only instance that tests for IconNode.
         */
        @JvmField val isIconSelector = TypeSelector(24)
        @JvmField val isHintSelector = TypeSelector(25)
        @JvmField val textMapSelector = TypeSelector(26)
        @JvmField val labelMapSelector = TypeSelector(27)
        @JvmField val textMapper = TypeSelector(28)
        @JvmField val labelMapper = TypeSelector(29)
    }
}
