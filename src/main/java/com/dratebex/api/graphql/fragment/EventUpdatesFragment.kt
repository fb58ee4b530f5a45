/*
 * Holds three nullable strings: updateType, old and new.
 */
package com.dratebex.api.graphql.fragment

data class EventUpdatesFragment(
  val updateType: String?,
  val old: String?,
  val new: String?,
)
