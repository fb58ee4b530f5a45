/*
 * Carries the fields of a GraphQL team input object; name is the only required value, and every
 * other field defaults to Optional.Absent.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Absent fields are left out of the serialized input, while Optional.Present(null) sends an
 * explicit null, so callers choose per field between "unchanged" and "cleared"; list fields may
 * also hold null elements.
 */
data class TeamInput(
  val about: Optional<String?> = Optional.Absent,
  val anyoneCanChat: Optional<Boolean?> = Optional.Absent,
  val canChatAdmin: Optional<Boolean?> = Optional.Absent,
  val coachEmails: Optional<List<String?>?> = Optional.Absent,
  val coachIds: Optional<List<String?>?> = Optional.Absent,
  val id: Optional<String?> = Optional.Absent,
  val name: String,
  val onlyAdminCanPost: Optional<Boolean?> = Optional.Absent,
  val otherEmails: Optional<List<String?>?> = Optional.Absent,
  val otherIds: Optional<List<String?>?> = Optional.Absent,
  val parentEmails: Optional<List<String?>?> = Optional.Absent,
  val parentIds: Optional<List<String?>?> = Optional.Absent,
  val playerEmails: Optional<List<String?>?> = Optional.Absent,
  val playerIds: Optional<List<String?>?> = Optional.Absent,
  val postsRequireApproval: Optional<Boolean?> = Optional.Absent,
  val privacyId: Optional<Int?> = Optional.Absent,
  val sportId: Optional<Int?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
)
