/*
 * Holds one team's data as Compose-observable state, built from one of two GraphQL fragments or
 * from a bare name, so UI reading it recomposes when it changes. The full TeamFragment constructor
 * fills identity, permissions, images, the four member groups, chat and posting preferences and
 * sport, then finishes by filling analyticsInfo from those values. The ChatTeamInfoFragment
 * constructor fills only name, type, profile images and admin status, taking the admin flag from
 * the SYCache copy of the team when one exists. update() overwrites most fields from another Team,
 * and the remaining methods read or clear the image lists and search the member groups by user id.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.ChatTeamInfoFragment
import com.dratebex.api.graphql.fragment.TeamFragment

import androidx.compose.runtime.MutableState

import androidx.compose.runtime.snapshots.SnapshotStateList

class Team {
    /**
     * A fragment type string of exactly "group" maps to group; any other non-null string maps to
     * team, and a null type leaves teamType null.
     */
    enum class TeamType { group, team, all }

    var id: String? = null
    var signupCode: String? = null
    var name = mutableStateOf("")
    var profileImageUrl: MutableState<String?> = mutableStateOf<String?>(null)
    private val profileImageTypeState = mutableStateOf<String?>(null)
    private var profileImageType: String?
        get() = profileImageTypeState.value
        set(value) {
            profileImageTypeState.value = value
        }
    var coverImageUrl: MutableState<String?> = mutableStateOf<String?>(null)
    private val coverImageTypeState = mutableStateOf<String?>(null)
    private var coverImageType: String?
        get() = coverImageTypeState.value
        set(value) {
            coverImageTypeState.value = value
        }
    /**
     * Plain lists, not snapshot state, so adding or clearing images does not trigger recomposition
     * by itself; only the url and type state fields do.
     */
    var profileImages = mutableListOf<ProfileImage>()
    var coverImages = mutableListOf<CoverImage>()
    private val aboutState = mutableStateOf<String?>(null)
    var about: String?
        get() = aboutState.value
        set(value) {
            aboutState.value = value
        }
    private val teamTypeState = mutableStateOf<TeamType?>(null)
    var teamType: TeamType?
        get() = teamTypeState.value
        set(value) {
            teamTypeState.value = value
        }
    /**
     * Snapshot lists so Compose observes members being added or cleared; they stay empty unless
     * the TeamFragment constructor or update fills them.
     */
    var coaches = SnapshotStateList<TeamMember>()
    var players = SnapshotStateList<TeamMember>()
    var parents = SnapshotStateList<TeamMember>()
    var others = SnapshotStateList<TeamMember>()
    /**
     * Nullable flags keep null when the fragment leaves them out, so callers cannot treat null as
     * false.
     */
    var isAdmin: Boolean? = null
    var isLargeTeam: Boolean? = null
    var preferences: TeamPreferences? = null

    constructor(fragment: TeamFragment) {
        this.id = fragment.id
        this.name.value = fragment.name ?: ""
        this.about = fragment.about
        this.isAdmin = fragment.isAdmin
        this.isLargeTeam = fragment.isLargeTeam
        this.isPhotographer = fragment.isPhotographer
        this.canEdit = fragment.canEdit
        this.canPost = fragment.canPost
        this.canTeamChat = fragment.canTeamChat
        this.calendarColor = fragment.calendarColor
        this.teamUpdatedAt = fragment.teamUpdatedAt
        // Both count fields take the same fragment value, so they only differ if later code sets
        // one of them alone.
        this.uniqueMembersCount = fragment.memberUniqueCount
        this.memberUniqueCount = fragment.memberUniqueCount
        this.canAddMedia = fragment.canAddMedia
        fragment.type?.let { type ->
            when (type) {
                "group" -> {
                    this.teamType = TeamType.group
                }
                else -> {
                    this.teamType = TeamType.team
                }
            }
        }
        // Every non-null image is added to profileImages whatever its transcode type, but the url
        // and type state come from the last image whose transcodeType is "profileImage"; for
        // [thumb, profileImage] both are stored and the url comes from the second.
        fragment.profileImage?.let {
            it.forEach { _profileImage ->
                _profileImage?.let { image ->
                    if (image.imageFragment.transcodeType == "profileImage") {
                        profileImageUrl.value = image.imageFragment.viewUrl
                        profileImageType = image.imageFragment.contentType
                    }
                    this.profileImages.add(ProfileImage(image.imageFragment))
                }
            }
        }
        fragment.coverImage?.let {
            it.forEach { _coverImage ->
                _coverImage?.let { image ->
                    if (image.imageFragment.transcodeType == "coverImage") {
                        coverImageType = image.imageFragment.contentType
                        coverImageUrl.value = image.imageFragment.viewUrl
                    }
                    this.coverImages.add(CoverImage(image.imageFragment))
                }
            }
        }

        // Members are only built when the team id is known, because each TeamMember needs it; null
        // entries and entries without a teamMemberFragment are skipped.
        this.id?.let { teamId ->
            fragment.coaches?.forEach { _coach ->
                _coach?.let { coach ->
                    coach.teamMemberFragment?.let { teamMemberFragment ->
                        this.coaches.add(TeamMember(teamId, teamMemberFragment))
                    }
                }
            }
            fragment.players?.forEach { _player ->
                _player?.let { player ->
                    player.teamMemberFragment?.let { teamMemberFragment ->
                        this.players.add(TeamMember(teamId, teamMemberFragment))
                    }
                }
            }
            fragment.parents?.forEach { _parent ->
                _parent?.let { parent ->
                    parent.teamMemberFragment?.let { teamMemberFragment ->
                        this.parents.add(TeamMember(teamId, teamMemberFragment))
                    }
                }
            }
            fragment.others?.forEach { _other ->
                _other?.let { other ->
                    other.teamMemberFragment?.let { teamMemberFragment ->
                        this.others.add(TeamMember(teamId, teamMemberFragment))
                    }
                }
            }
        }
        // The fallback run block executes when preferences is null and also when its
        // teamPreferencesFragment is null, because the outer let then yields null.
        fragment.preferences?.let { preferences ->
            preferences.teamPreferencesFragment?.let { _preferences ->
                this.preferences = TeamPreferences().apply {
                    // Nulls here default to posts not needing approval, anyone can chat, admin
                    // chat off and only admins posting; on this path the team's own
                    // postsRequireApproval, anyoneCanChat and canChatAdmin keep their declared
                    // defaults of true, false and false.
                    this.postsRequireApproval = _preferences.postsRequireApproval ?: false
                }
                this.preferences?.run {
                    this.anyoneCanChat = _preferences.anyoneCanChat ?: true
                }
                this.preferences?.run {
                    this.canChatAdmin = _preferences.canChatAdmin ?: false
                }
                this.preferences?.run {
                    this.onlyAdminCanPost = _preferences.onlyAdminCanPost ?: true
                }
            }
        } ?: run {
            // Without a preferences fragment the flags come from the top-level fragment fields
            // instead, with null defaulting to approval required and chat off.
            this.postsRequireApproval = fragment.postsRequireApproval ?: true
            this.anyoneCanChat = fragment.anyoneCanChat ?: false
            this.canChatAdmin = fragment.canChatAdmin ?: false
        }
        this.featureAllowed = fragment.featureAllowed
        fragment.sport?.let { sport ->
            this.sport = Sport(sport.sportFragment)
        }
        // Must run last, since it reads the sport, the member count and all four member lists set
        // above.
        setAnalyticsInfo()
    }

    /**
     * Fills the map with the team id, the sport name when a sport is set, and counts; with 3
     * coaches and 10 players, numberOfCoaches is 3 and numberOfPlayers is 10.
     */
    private fun setAnalyticsInfo() {
        this.analyticsInfo["teamid"] = this.id ?: ""
        (this.sport)?.let {
            this.analyticsInfo["teamSport"] = it.name ?: ""
        }
        // A missing count is stored as an empty string, so readers of this key can get either an
        // Int or a String.
        this.analyticsInfo["numberOfMembers"] = this.uniqueMembersCount ?: ""
        this.analyticsInfo["numberOfCoaches"] = this.coaches.size
        this.analyticsInfo["numberOfPlayers"] = this.players.size
        this.analyticsInfo["numberOfFamilyMembers"] = this.parents.size
        this.analyticsInfo["numberOfOtherMembers"] = this.others.size
    }

    /**
     * Leaves the member lists empty and fills no analytics, so hasTeamDetail returns false for
     * teams built here.
     */
    constructor(fragment: ChatTeamInfoFragment) {
        this.id = fragment.teamId
        this.name.value = fragment.teamName ?: ""
        fragment.teamType?.let { type ->
            when (type) {
                "group" -> {
                    this.teamType = TeamType.group
                }
                else -> {
                    this.teamType = TeamType.team
                }
            }
        }
        fragment.profileImage?.let {
            it.forEach { _profileImage ->
                _profileImage?.let { image ->
                    if (image.imageFragment.transcodeType == "profileImage") {
                        profileImageUrl.value = image.imageFragment.viewUrl
                        profileImageType = image.imageFragment.contentType
                    }
                    this.profileImages.add(ProfileImage(image.imageFragment))
                }
            }
        }
        this.isAdmin = fragment.isAdmin
        // The admin flag read from the fragment is replaced by the SYCache team's flag whenever
        // the cache holds a team with this id, even when that flag is null.
        fragment.teamId?.let { teamId ->
            val team = SYCache.Companion.shared.getTeam(teamId)
            team?.let {
                this.isAdmin = it.isAdmin
            }
        }
    }

    /**
     * Sets only the name; id stays null and every other field keeps its declared default.
     */
    constructor( randomName: String, teamType: TeamType = TeamType.team) {
        this.name.value = randomName
    }

    /**
     * These initializers run before any secondary constructor body, so the constructors above can
     * assign them despite being declared later.
     */
    var isPhotographer: Boolean? = null
    var canEdit: Boolean? = null
    var canPost: Boolean? = null
    var canTeamChat: Boolean? = null
    var calendarColor: String? = null
    var teamUpdatedAt: String? = null
    var uniqueMembersCount: Int? = null
    var memberUniqueCount: Int? = null
    var canAddMedia: Boolean? = null
    /**
     * State-backed so chat and posting settings recompose; the defaults are what a team keeps when
     * the TeamPreferences path is taken.
     */
    private val postsRequireApprovalState = mutableStateOf<Boolean>(true)
    var postsRequireApproval: Boolean
        get() = postsRequireApprovalState.value
        set(value) {
            postsRequireApprovalState.value = value
        }
    private val anyoneCanChatState = mutableStateOf<Boolean>(false)
    var anyoneCanChat: Boolean
        get() = anyoneCanChatState.value
        set(value) {
            anyoneCanChatState.value = value
        }
    private val canChatAdminState = mutableStateOf<Boolean>(false)
    var canChatAdmin: Boolean
        get() = canChatAdminState.value
        set(value){
            canChatAdminState.value = value
        }
    var featureAllowed: Boolean? = null
    /**
     * Neither constructor fills this list; only update copies entries into it.
     */
    var activeFeatures = mutableListOf<String>()
    private val sportState = mutableStateOf<Sport?>(null)
    var sport: Sport?
        get() = sportState.value
        set(value) {
            sportState.value = value
        }
    var analyticsInfo: MutableMap<String, Any> = mutableMapOf()

    // The current user may leave only while another admin remains in the relevant member groups.
    fun canLeaveTeam(): Boolean {
        // With no current user the result is false. Teams of type team check coaches, players and
        // parents; group, all or a null type check only others, and each return inside forEach
        // exits the whole function.
        return Session.shared.currentUser?.userId?.let { userId ->
            if (this.teamType == TeamType.team) {
                this.coaches.forEach { teamMember ->
                    if (teamMember.isAdmin.value && teamMember.userId != userId) {
                        return true
                    }
                }
                this.players.forEach { teamMember ->
                    if (teamMember.isAdmin.value && teamMember.userId != userId) {
                        return true
                    }
                }
                this.parents.forEach { teamMember ->
                    if (teamMember.isAdmin.value && teamMember.userId != userId) {
                        return true
                    }
                }
            } else {
                this.others.forEach { teamMember ->
                    if (teamMember.isAdmin.value && teamMember.userId != userId) {
                        return true
                    }
                }
            }
            return false
        } ?: false
    }

    /**
     * True as soon as any of the four member groups holds at least one entry.
     */
    fun hasTeamDetail(): Boolean =
        coaches.size + players.size + parents.size + others.size > 0

    /**
     * Clears only the local copy and its observed url and type state.
     */
    fun removeCoverImage() {
        coverImageType = null
        coverImageUrl.value = null
        coverImages.clear()
    }
    fun removeProfileImage() {
        profileImageType = null
        profileImageUrl.value = null
        profileImages.clear()
    }

    /**
     * Returns the first cover image with the requested transcode type, or null when none matches.
     */
    fun getCoverImage(transcoding: String = "coverImage"): CoverImage? {
        return if (coverImages.isEmpty()) {
            null
        } else {
            coverImages.firstOrNull { it.transcodeType == transcoding }
        }
    }
    /**
     * With no transcoding given, the first profile image of any type is returned.
     */
    fun getProfileImage(transcoding: String? = null): ProfileImage? {
        return if (profileImages.isEmpty()) {
            null
        } else if (transcoding != null) {
            profileImages.firstOrNull { it.transcodeType == transcoding }
        } else {
            profileImages.firstOrNull()
        }
    }
    /**
     * Copies most fields but not id, signupCode, isPhotographer, postsRequireApproval,
     * anyoneCanChat, canChatAdmin or analyticsInfo; preferences, sport, images and members are
     * shared by reference with fromTeam.
     */
    fun update(fromTeam: Team) {
        this.name.value = fromTeam.name.value
        this.isAdmin = fromTeam.isAdmin
        this.canTeamChat = fromTeam.canTeamChat
        this.calendarColor = fromTeam.calendarColor
        this.teamUpdatedAt = fromTeam.teamUpdatedAt
        this.preferences = fromTeam.preferences
        this.isLargeTeam = fromTeam.isLargeTeam
        this.teamType = fromTeam.teamType
        this.about = fromTeam.about
        this.sport = fromTeam.sport
        this.canPost = fromTeam.canPost
        this.canEdit = fromTeam.canEdit
        this.canAddMedia = fromTeam.canAddMedia
        // The lists and their state are reset first, so a source without images leaves this team
        // without images; url and type are then derived with the same last-match rule as the
        // constructors.
        this.profileImages.clear()
        this.profileImageUrl.value = null
        this.profileImageType = null
        fromTeam.profileImages.forEach { image ->
            if (image.transcodeType == "profileImage") {
                this.profileImageUrl.value = image.viewUrl
                this.profileImageType = image.contentType
            }
            this.profileImages.add(image)
        }
        this.coverImages.clear()
        this.coverImageUrl.value = null
        this.coverImageType = null
        fromTeam.coverImages.forEach { image ->
            if (image.transcodeType == "coverImage") {
                this.coverImageUrl.value = image.viewUrl
                this.coverImageType = image.contentType
            }
            this.coverImages.add(image)
        }
        this.featureAllowed = fromTeam.featureAllowed
        this.activeFeatures.clear()
        fromTeam.activeFeatures.let {
            if (it.isNotEmpty()) this.activeFeatures.addAll(it)
        }
        // Members are replaced rather than merged, so anyone missing from fromTeam is dropped
        // here.
        this.coaches.clear()
        this.players.clear()
        this.parents.clear()
        this.others.clear()
        if (fromTeam.coaches.isNotEmpty()) {
            this.coaches.addAll(fromTeam.coaches)
        }
        if (fromTeam.players.isNotEmpty()) {
            this.players.addAll(fromTeam.players)
        }
        if (fromTeam.parents.isNotEmpty()) {
            this.parents.addAll(fromTeam.parents)
        }
        if (fromTeam.others.isNotEmpty()) {
            this.others.addAll(fromTeam.others)
        }
        // Analytics is not rebuilt, so its member counts can lag behind the values copied here.
        this.memberUniqueCount = fromTeam.memberUniqueCount
        this.uniqueMembersCount = fromTeam.uniqueMembersCount
    }
    /**
     * Searches coaches, players, parents, then others and returns the first match, so a user
     * listed as both coach and parent yields the coach entry.
     */
    fun findTeamMemberById(userId: String): TeamMember? {
        this.coaches.forEach { teamMember ->
            if (teamMember.userId == userId) {
                return teamMember
            }
        }
        this.players.forEach { teamMember ->
            if (teamMember.userId == userId) {
                return teamMember
            }
        }
        this.parents.forEach { teamMember ->
            if (teamMember.userId == userId) {
                return teamMember
            }
        }
        this.others.forEach { teamMember ->
            if (teamMember.userId == userId) {
                return teamMember
            }
        }
        return null
    }
    // Collects at most one matching member from each group.
    fun findTeamMembersById(userId: String): ArrayList<TeamMember>? {
        // The result holds at most four entries, one per group in the same order as
        // findTeamMemberById, and no match returns null rather than an empty list.
        val teamMembers: ArrayList<TeamMember> = arrayListOf()
        for (teamMember in this.coaches) {
            if (teamMember.userId == userId) {
                teamMembers.add(teamMember)
                break
            }
        }
        for (teamMember in this.players) {
            if (teamMember.userId == userId) {
                teamMembers.add(teamMember)
                break
            }
        }
        for (teamMember in this.parents) {
            if (teamMember.userId == userId) {
                teamMembers.add(teamMember)
                break
            }
        }
        for (teamMember in this.others) {
            if (teamMember.userId == userId) {
                teamMembers.add(teamMember)
                break
            }
        }
        return if (teamMembers.isNotEmpty()) teamMembers else null
    }

}
