// Stand-in for the bidding token cipher (obfuscated): encrypt() encrypts text to an (iv, data) pair, both Base64.
package a2

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

class TokenCipher(private val kind: Int) {
    private val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()

    fun encrypt(text: String): Pair<String, String> {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val data = cipher.doFinal(text.toByteArray())
        val iv = cipher.getParameters().getParameterSpec(GCMParameterSpec::class.java).iv
        return Base64.encodeToString(iv, Base64.NO_WRAP) to Base64.encodeToString(data, Base64.NO_WRAP)
    }
}
