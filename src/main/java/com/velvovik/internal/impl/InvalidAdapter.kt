/*
 * Represents an ad network adapter that cannot be used: it reports "Invalid" for its version
 * strings, ignores settings, throws when main initialization is attempted, and starts in state 52
 * with the given error message.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.internal.mediation.AdapterInfo
import jb.IllegalStateError

internal class InvalidAdapter(net: String, errorMessage: String?) :
    AdNetworkAdapter(net) {

    override val adapterVersion: String
        get() = "Invalid"
    override val requiredVersion: String
        get() = ""
    override val verifyError: String
        get() = "Invalid"
    override val versionAndVerify: String
        get() = "Invalid"

    override fun prepareSettings(info: AdapterInfo) {
        // Stub for invalid adapter
    }

    override fun initMain() {
        throw IllegalStateError("Invalid")
    }

    init {
        state = 52
        this.errorMessage = errorMessage
    }
}
