/*
 * Holds one nullable community preference: whether posts require approval.
 */
package com.dratebex.api.graphql.fragment

data class CommunityPreferencesFragment(
  val postsRequireApproval: Boolean?,
)
