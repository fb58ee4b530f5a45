package com.dratebex.api.graphql.fragment

/**
 * The user preferences
 *
 */
data class PreferenceFragment(
  val showWelcomeCard: Boolean?,
  val newsletterOptIn: Boolean?
)
