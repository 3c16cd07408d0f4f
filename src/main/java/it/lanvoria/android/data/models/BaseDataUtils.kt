/*
 * Wraps a Tink AEAD primitive built from an inline JSON keyset, so callers can turn strings into
 * Base64 ciphertext and back. Construction registers the AEAD key types before the keyset is
 * parsed. Both methods pass the same associated-data bytes, so text from setEncrypted decrypts
 * only with that value. getDecrypted never throws: it falls back to its input.
 */
package it.lanvoria.android.data.models

import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.subtle.Base64
import timber.log.Timber
import java.security.GeneralSecurityException

open class BaseDataUtils {

    // Passed as associated data to every encrypt/decrypt call
    val secretKey = "ASSOCIATED_DATA_PLACEHOLDER".toByteArray()
    protected var aead: Aead

    init {
        // Registration must come before the keyset is read, so that the AES-GCM key type named in
        // the JSON can be resolved into a primitive.
        AeadConfig.register()
        aead = CleartextKeysetHandle.read(JsonKeysetReader.withString("{\"primaryKeyId\":1339389183,\"key\":[{\"keyData\":{\"typeUrl\":\"type.googleapis.com/google.crypto.tink.AesGcmKey\",\"value\":\"GiBVAb1FT5wJp8gbgNHs+YmDSWloTPSMpnuytb5ynKCS7g==\",\"keyMaterialType\":\"SYMMETRIC\"},\"status\":\"ENABLED\",\"keyId\":1339389183,\"outputPrefixType\":\"TINK\"}]}")).getPrimitive(Aead::class.java)
    }

    // Returns the input unchanged when it cannot be decoded or decrypted
    fun getDecrypted(text: String): String {
        var value = text
        try {
            val cipherText = Base64.decode(text)
            val decrypted = String(aead.decrypt(cipherText, secretKey))
            Timber.w("Decrypting data")
            value = decrypted
        } catch (e: Exception) {
            Timber.i(e.toString())
        }
        return value
    }

    @Throws(GeneralSecurityException::class)
    fun setEncrypted(text: String): String {
        Timber.w("Encrypting data")
        // Both toByteArray here and String(bytes) in getDecrypted use UTF-8 by default, so encrypt
        // and decrypt round-trip the same text.
        return Base64.encode(aead.encrypt(text.toByteArray(), secretKey))

    }
}
