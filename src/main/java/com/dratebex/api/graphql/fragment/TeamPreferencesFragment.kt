/*
 * Holds a team's four chat and posting preference flags, each of which may be null.
 */
package com.dratebex.api.graphql.fragment

data class TeamPreferencesFragment(
  val anyoneCanChat: Boolean?,
  val canChatAdmin: Boolean?,
  val onlyAdminCanPost: Boolean?,
  val postsRequireApproval: Boolean?
)
