/*
 * Tests that UIntArraySerializer writes unsigned values as JSON numbers and reads them back, and
 * that ElementDescriptorsFactory names each element descriptor after the class's serial name.
 */
package app.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalUnsignedTypes::class)
class SerializationTest {
    @Test
    fun uIntArrayRoundTripsThroughJsonAsUnsigned() {
        // 4,000,000,000 is above Int.MAX_VALUE (2,147,483,647), so a signed encoding would show it
        // as negative.
        val array = uintArrayOf(1u, 4_000_000_000u, 0u)
        val json = Json.encodeToString(UIntArraySerializer, array)
        assertEquals("[1,4000000000,0]", json)
        // Arrays are compared through asIntArray, whose bits are the same as the unsigned values'.
        assertArrayEquals(array.asIntArray(), Json.decodeFromString(UIntArraySerializer, json).asIntArray())
        assertEquals(0, Json.decodeFromString(UIntArraySerializer, "[]").size)
    }

    @Test
    fun elementDescriptorsAreNamedSerialNameDotElement() {
        val color = buildClassSerialDescriptor("Color") {
            element("Red", Int.serializer().descriptor)
            element("Green", Int.serializer().descriptor)
        }
        // Given a count of 2 and the name "Color", the factory yields one descriptor per element,
        // named "Color." followed by the element name.
        val names = ElementDescriptorsFactory(2, "Color", color).invoke().map { it!!.serialName }
        assertEquals(listOf("Color.Red", "Color.Green"), names)
    }
}
