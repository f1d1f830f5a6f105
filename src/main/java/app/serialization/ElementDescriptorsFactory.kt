package app.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class)
class ElementDescriptorsFactory(
    /**
     * The number of element descriptors in the resulting array.
     */
    val count: Int,

    /**
     * The prefix of each element descriptor's serial name.
     */
    val serialName: String,

    /**
     * Supplies the element names that are appended to [serialName].
     */
    val descriptor: SerialDescriptor
) : () -> Array<SerialDescriptor?> {
    /**
     * Builds one descriptor per element, named `serialName.elementName`.
     */
    override fun invoke(): Array<SerialDescriptor?> {
        // descriptor needs at least count entries or indexing fails; serialName "Color" with
        // name "Red" yields "Color.Red".
        return Array(count) {
            buildSerialDescriptor("$serialName.${descriptor.getElementName(it)}", StructureKind.OBJECT)
        }
    }
}
