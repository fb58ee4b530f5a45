package com.dratebex.dratebex.modules.passkey.SYPasskey

/**
 * A passkey prompt that did not give a credential. UserCancelled is the user closing the prompt;
 * any other failure carries the platform's message.
 */
open class PasskeyError(message: String) : Exception(message) {
    object UserCancelled : PasskeyError("The passkey request was cancelled.")
}
