/*
 * Supplies fixed endpoint names for the passkey registration and authentication flows, each split
 * into an options step and a verify step.
 */
package com.dratebex.dratebex.modules.passkey.Infrastructure

import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyEndpoints

/**
 * Every value is a constant, so any instance returns the same four names.
 */
class SYPasskeyEndpoints : PasskeyEndpoints {
    override val registrationOptionEndpoint: String = "biometricRegisterChallenge"
    override val registrationVerifyEndpoint: String = "biometricRegisterVerify"
    override val authenticationOptionEndpoint: String = "biometricAuthChallenge"
    override val authenticationVerifyEndpoint: String = "biometricAuthVerify"
}
