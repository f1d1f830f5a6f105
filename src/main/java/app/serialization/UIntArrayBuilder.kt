package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor

/** Collects decoded UInt bits; [storage] grows by doubling. */
@OptIn(ExperimentalUnsignedTypes::class)
class UIntArrayBuilder(var storage: IntArray) : ArrayBuilder<UIntArray>() {
    /**
     * Starts at the end of the given storage, so new elements are appended after any it already
     * holds.
     */
    override var position: Int = storage.size

    override fun ensureCapacity(requiredCapacity: Int) {
        if (storage.size < requiredCapacity) {
            // Doubling keeps appends amortized constant. A larger requiredCapacity wins, so empty
            // storage grows from 0 to 1.
            storage = storage.copyOf(maxOf(requiredCapacity, storage.size * 2))
        }
    }

    /**
     * Copies only the first position values, dropping spare capacity.
     */
    override fun build(): UIntArray = storage.copyOf(position).asUIntArray()
}

/** A list of inline UInt elements, named as the Kotlin type. */
@OptIn(ExperimentalSerializationApi::class)
object UIntArrayDescriptor : SerialDescriptor by listSerialDescriptor(UInt.serializer().descriptor) {
    override val serialName: String = "kotlin.UIntArray"
}
