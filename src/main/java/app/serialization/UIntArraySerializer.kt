/*
 * Serializes a UIntArray as a sequence of inline Int elements by viewing its storage as an
 * IntArray, so size, building and writing all work on plain Ints.
 */
package app.serialization

import kotlin.UIntArray
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * A class representing a serializer for an array of UInts.
 */
@OptIn(ExperimentalUnsignedTypes::class)
object UIntArraySerializer : ArraySerializerBase<Int, UIntArray, UIntArrayBuilder>(UIntArrayDescriptor) {
    override fun collectionSize(collection: UIntArray): Int {
        val storage = collection.asIntArray()
        return storage.size
    }

    /**
     * Each call appends at builder.position after ensureCapacity makes room, so elements are
     * stored in the order they are decoded.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeInt()
        ensureCapacity(builder)
        builder.storage[builder.position++] = element
    }

    override fun toBuilder(collection: UIntArray): UIntArrayBuilder {
        val storage = collection.asIntArray()
        return UIntArrayBuilder(storage)
    }

    override fun empty(): UIntArray {
        val array = IntArray(0)
        return array.asUIntArray()
    }

    override fun writeContent(encoder: CompositeEncoder, value: UIntArray, size: Int) {
        val content = value.asIntArray()
        // Only the first size entries are written, and values above Int.MAX_VALUE go out as
        // negative Ints; for example, 4294967295u is encoded as -1.
        for (index in 0 until size) {
            encoder.encodeInlineElement(descriptor, index).encodeInt(content[index])
        }
    }
}
