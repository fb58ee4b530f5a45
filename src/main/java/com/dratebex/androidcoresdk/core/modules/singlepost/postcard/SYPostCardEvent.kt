/*
 * Lists the interactions a post card can report, from like and comment taps to pinning, hiding,
 * deleting or editing a post.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

enum class SYPostCardEvent {
    evtLikeButton,
    evtLikeLabel,
    evtCommentButton,
    evtCommentLabel,
    evtUrl,
    evtOpenLightbox,
    evtUserName,
    evtTeamName,
    evtDeletePost,
    evtHidePost,
    evtPinToTeamPage,
    evtUnpinFromTeamPage,
    evtEditScheduledPost,
    evtPollDetail,
    evtAttachment
}
