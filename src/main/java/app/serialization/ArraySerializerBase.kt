/*
 * Shared plumbing for primitive-array serializers in kotlinx.serialization. serialize writes a
 * collection of known size, and deserialize fills an ArrayBuilder and then builds the array.
 * Subclasses supply the size, an empty array and its builder, and the element reading and writing.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A growable buffer that a primitive-array serializer fills while decoding. */
abstract class ArrayBuilder<A> {
    abstract val position: Int
    abstract fun ensureCapacity(requiredCapacity: Int)
    abstract fun build(): A
}

/**
 * Serializes an array of primitives [E] as a collection; subclasses read and write the elements.
 */
abstract class ArraySerializerBase<E, A, B : ArrayBuilder<A>>(override val descriptor: SerialDescriptor) : KSerializer<A> {
    abstract fun collectionSize(collection: A): Int
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: B, checkIndex: Boolean)
    abstract fun toBuilder(collection: A): B
    abstract fun empty(): A
    abstract fun writeContent(encoder: CompositeEncoder, value: A, size: Int)

    /** Makes room for one more element at the builder's position. */
    fun ensureCapacity(builder: B) = builder.ensureCapacity(builder.position + 1)

    override fun serialize(encoder: Encoder, value: A) {
        val size = collectionSize(value)
        // The size is given up front so the format can write it before the content.
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): A {
        val builder = toBuilder(empty())
        val composite = decoder.beginStructure(descriptor)
        // Sequential mode reads the announced size and visits indices 0 upward without checks;
        // otherwise the decoder hands out indices until DECODE_DONE, and readElement is told to
        // check each one.
        if (composite.decodeSequentially()) {
            for (index in 0 until composite.decodeCollectionSize(descriptor)) {
                readElement(composite, index, builder, false)
            }
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        // The structure is closed before build, so the array is returned only after the decoder
        // has finished the collection.
        return builder.build()
    }
}
