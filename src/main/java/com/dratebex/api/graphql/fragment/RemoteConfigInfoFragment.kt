/*
 * Holds one remote configuration entry as a data class: a feature id, an on flag, experiment
 * membership with its variation id and tracking key, and a string value, each of which may be
 * null.
 */
package com.dratebex.api.graphql.fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "ClassName", "MemberVisibilityCanBePrivate", "UNCHECKED_CAST")

data class RemoteConfigInfoFragment(
  val featureId: String?,
  val isOn: Boolean?,
  val isInExperiment: Boolean?,
  val experimentVariationId: String?,
  val experimentTrackingKey: String?,
  val `value`: String?
)
