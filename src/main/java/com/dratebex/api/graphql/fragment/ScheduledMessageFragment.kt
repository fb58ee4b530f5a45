/*
 * Holds one scheduled message from a GraphQL response with all top-level fields nullable; chat,
 * uploads and author are wrapped in typed holders.
 */
package com.dratebex.api.graphql.fragment

/**
 * A scheduled message that will be sent at a future time.
 */
data class ScheduledMessageFragment(
  val id: String?,
  val chatId: String?,
  val chat: Chat?,
  val message: String?,
  val uploads: List<Upload?>?,
  val createdAt: String?,
  val createdBy: CreatedBy?,
  val scheduledTime: String?
) {
  /**
   * Pairs the returned __typename with a ChatFragment; Upload and CreatedBy follow the same shape.
   */
  data class Chat(
    val __typename: String,
    val chatFragment: ChatFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class CreatedBy(
    val __typename: String,
    val userFragment: UserFragment
  )
}
