package app.serialization

import unsigned.UIntArray
import encoding.CompositeDecoder
import encoding.CompositeEncoder

/**
 * A class representing a serializer for an array of UInts.
 */
object UIntArraySerializer : ArraySerializerBase<Int, UIntArray, UIntArrayBuilder>(UIntArrayDescriptor) {
    override fun collectionSize(collection: UIntArray): Int {
        val storage = collection.storage
        return storage.size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UIntArrayBuilder, checkIndex: Boolean) {
        val element = decoder.decodeInlineElement(descriptor, index).decodeInt()
        ensureCapacity(builder)
        // Elements go to builder.position rather than index, so they are stored in decode order;
        // ensureCapacity must run first so that slot exists.
        builder.storage[builder.position++] = element
    }

    override fun toBuilder(collection: UIntArray): UIntArrayBuilder {
        val storage = collection.storage
        return UIntArrayBuilder(storage)
    }

    override fun empty(): UIntArray {
        val array = IntArray(0)
        return UIntArray(array)
    }

    override fun writeContent(encoder: CompositeEncoder, value: UIntArray, size: Int) {
        val content = value.storage
        for (index in 0 until size) {
            // Only the first size entries are written, so size must not exceed the storage length.
            encoder.encodeInlineElement(descriptor, index).encodeInt(content[index])
        }
    }
}
