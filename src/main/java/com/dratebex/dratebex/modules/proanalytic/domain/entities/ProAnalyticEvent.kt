/*
 * Holds one analytics event: a feature name plus optional parameters, which may be null.
 */
package com.dratebex.dratebex.modules.proanalytic.domain.entities

data class ProAnalyticEvent(
    val featureName: String,
    val parameters: Map<String, Any>?
)
