package app.serialization

import descriptors.SerialDescriptor
import descriptors.StructureKind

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
    val descriptor: ElementNames
) : () -> Array<SerialDescriptor?> {
    /**
     * Builds one descriptor per element, named `serialName.elementName`.
     */
    override fun invoke(): Array<SerialDescriptor?> {
        // descriptor.names needs at least count entries or indexing fails; serialName "Color" with
        // name "Red" yields "Color.Red".
        return Array(count) {
            buildSerialDescriptor("$serialName.${descriptor.names[it]}", StructureKind.OBJECT)
        }
    }
}
