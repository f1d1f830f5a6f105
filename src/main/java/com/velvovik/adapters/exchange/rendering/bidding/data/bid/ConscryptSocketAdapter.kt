/*
 * Recognises SSL sockets whose class sits under the packageName prefix and wraps them in an OkHttp
 * AndroidSocketAdapter built from their OpenSSLSocketImpl ancestor. Callers check matchesSocket
 * before calling create, which throws when no such ancestor exists. The same packageName also
 * serves as the separator in appendJoined and as the message of the exception that construct
 * throws.
 */
package com.velvovik.adapters.exchange.rendering.bidding.data.bid

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import java.util.AbstractCollection
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter(
    @JvmField var packageName: String = "com.google.android.gms.org.conscrypt"
): DeferredSocketAdapter.Factory, ObjectConstructor<Any> {

    constructor(packageName: String, variant: Int) : this(packageName)

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The trailing dot limits the match to whole package segments: with the default name, a
        // class under com.google.android.gms.org.conscrypt.impl matches, but one under
        // com.google.android.gms.org.conscryptx does not.
        return socket.javaClass.name.startsWith("$packageName.")
    }

    override fun create(socket: SSLSocket): SocketAdapter {
        // Walks up from the socket's own class through its superclasses and takes the first one
        // whose simple name is OpenSSLSocketImpl, so the adapter binds to that base class and not
        // to the concrete subclass.
        val socketClass = generateSequence<Class<*>>(socket.javaClass) { it.superclass }
            .firstOrNull { it.simpleName == "OpenSSLSocketImpl" }
            ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${socket.javaClass}")
        @Suppress("UNCHECKED_CAST")
        return AndroidSocketAdapter(socketClass as Class<in SSLSocket>)
    }

    // Appends the elements of the collection, separated by packageName
    fun appendJoined(builder: StringBuilder, collection: AbstractCollection<*>) {
        val iterator = collection.iterator()
        try {
            val appendable: Appendable = builder
            // With elements [a, b, c] and packageName "-", the builder receives "a-b-c"; an empty
            // collection appends nothing.
            if (iterator.hasNext()) {
                val first = iterator.next()!!
                appendable.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    appendable.append(packageName)
                    val next = iterator.next()!!
                    appendable.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Never returns an instance; every call throws JsonIOException with packageName as its
     * message.
     */
    override fun construct(): Any {
        throw JsonIOException(packageName)
    }
}
