/*
 * Models a user for the UI, built from one of three GraphQL fragments or from the app's Profile,
 * Friend or TeamMember models. Most display fields are stored in Compose MutableState holders, and
 * aliases is a SnapshotStateList, so composables reading them recompose on change; timezone,
 * location, planFeatures and the restriction flags are plain fields. Each constructor copies what
 * its source offers, derives fullName when needed and gathers profile images, taking the one
 * tagged "profileImage" as the displayed image. The fragment constructors also push badges to
 * ProfileService in a coroutine that runs after construction, and update copies another User into
 * this instance in place.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.api.graphql.fragment.PosterFragment
import com.dratebex.api.graphql.fragment.ProfileFragment
import com.dratebex.api.graphql.fragment.UserFragment
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

class User {

    /**
     * Starts as an empty string, but every constructor overwrites it with its source's id, which
     * may be null.
     */
    var userId : String? = ""

    // Observable state holders backing the profile fields
    private val firstNameState : MutableState<Any?> = mutableStateOf(null)
    /**
     * The holder is typed Any?, so the getter casts back; this setter is the only writer, so the
     * holder has a String or null.
     */
    var firstName : String?
        get() = firstNameState.value as String?
        set(value) { firstNameState.value = value }

    private val lastNameState : MutableState<Any?> = mutableStateOf(null)
    var lastName : String?
        get() = lastNameState.value as String?
        set(value) { lastNameState.value = value }

    private val fullNameState : MutableState<Any?> = mutableStateOf(null)
    var fullName : String?
        get() = fullNameState.value as String?
        set(value) { fullNameState.value = value }

    /**
     * Starts as "" rather than null, so constructors that set no email (Poster, Profile, Friend,
     * TeamMember) leave it as "". friendStatus below behaves the same way.
     */
    private val emailState : MutableState<Any?> = mutableStateOf("")
    var email : String?
        get() = emailState.value as String?
        set(value) { emailState.value = value }

    private val isActiveState : MutableState<Any?> = mutableStateOf(null)
    var isActive : Boolean?
        get() = isActiveState.value as Boolean?
        set(value) { isActiveState.value = value }

    private val friendStatusState : MutableState<Any?> = mutableStateOf("")
    var friendStatus : String?
        get() = friendStatusState.value as String?
        set(value) { friendStatusState.value = value }

    /**
     * Observable list. Among the constructors only the PosterFragment one fills it; update refills
     * it in place.
     */
    var aliases = SnapshotStateList<String>()

    /**
     * Plain list that Compose does not observe. No constructor fills it; only update copies
     * entries into it.
     */
    var planFeatures = mutableListOf<String>()

    var location : Location? = null

    private val genderState : MutableState<Any?> = mutableStateOf(null)
    var gender : String?
        get() = genderState.value as String?
        set(value) { genderState.value = value }

    private val aboutMeState : MutableState<Any?> = mutableStateOf(null)
    var aboutMe : String?
        get() = aboutMeState.value as String?
        set(value) { aboutMeState.value = value }

    private val birthdayState : MutableState<Any?> = mutableStateOf(null)
    var birthday : String?
        get() = birthdayState.value as String?
        set(value) { birthdayState.value = value }

    var timezone : String? = null

    var isGoogle : Boolean = false

    var userPreferences : UserPreferences? = null

    var profileImages = mutableListOf<ProfileImage>()
    /**
     * Exposed as holders. A constructor sets them from the last image whose transcodeType is
     * "profileImage". If no image matches, both stay null.
     */
    var profileImageType : MutableState<String?> = mutableStateOf(null)
    var profileImageUrl : MutableState<String?> = mutableStateOf(null)

    var privacy: String? = null

    /**
     * Defaults to false, but the constructors copy the source value directly, so it can become
     * null.
     */
    var isTeamCreationRestricted : Boolean? = false

    var isContactCreationRestricted : Boolean? = false

    enum class ImageType(val value: Int) {
        PROFILEIMAGE(1),
        COVERIMAGE(2)
    }

    companion object {}

    constructor(fragment: UserFragment) {
        this.userId = fragment.id
        this.firstName = fragment.firstName
        this.lastName = fragment.lastName
        // If fullName is absent, the name is built by concatenation, and a null part prints as
        // "null": firstName "Ana" with lastName null gives "Ana null".
        this.fullName = fragment.fullName ?: (fragment.firstName + " " + fragment.lastName)
        this.email = fragment.email
        this.isActive = fragment.isActive
        this.friendStatus = fragment.friendStatus
        this.privacy = fragment.privacy
        this.gender = fragment.gender
        this.aboutMe = fragment.about
        this.birthday = fragment.birthday
        this.timezone = fragment.timezone
        // isGoogle is non-nullable, so a missing value becomes false.
        this.isGoogle = fragment.isGoogle ?: false
        this.isTeamCreationRestricted = fragment.isTeamCreationRestricted
        this.isContactCreationRestricted = fragment.isContactCreationRestricted
        // Every non-null image is appended in order. Each match on "profileImage" overwrites the
        // type and url, so if several images match, the last one is displayed.
        fragment.profileImage?.forEach { profileImage ->
            if (profileImage != null) {
                this.profileImages.add(ProfileImage(profileImage.imageFragment))
                if (profileImage.imageFragment.transcodeType == "profileImage") {
                    this.profileImageType.value = profileImage.imageFragment.contentType
                    this.profileImageUrl.value = profileImage.imageFragment.viewUrl
                }
            }
        }
        fragment.location?.let { location ->
            this.location = Location(location.locationFragment)
        }
        // Badges sync only when the id is present. A badges list has its nulls dropped and is
        // stored; a missing list calls setBadges(null) for that user. Both calls run in a new
        // Main-dispatcher scope, after this constructor has returned.
        fragment.id?.let { userId ->
            fragment.badges?.let {
                val validBadges = it.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(validBadges)
                }
            } ?: kotlin.run {
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(null)
                }
            }
        }
    }

    constructor(fragment: PosterFragment) {
        this.userId = fragment.id
        this.firstName = fragment.firstName
        this.lastName = fragment.lastName
        this.fullName = fragment.fullName ?: (fragment.firstName + " " + fragment.lastName)
        this.isActive = fragment.isActive
        // Nulls are dropped and the remaining aliases are appended in their fragment order.
        fragment.aliases?.filterNotNull()?.forEach { aliases ->
            this.aliases.add(aliases)
        }
        // Uses the same image rule as the UserFragment constructor: append every image, and the
        // last "profileImage" match sets the displayed type and url.
        fragment.profileImage?.forEach { profileImage ->
            if (profileImage != null) {
                this.profileImages.add(ProfileImage(profileImage.imageFragment))
                if (profileImage.imageFragment.transcodeType == "profileImage") {
                    this.profileImageType.value = profileImage.imageFragment.contentType
                    this.profileImageUrl.value = profileImage.imageFragment.viewUrl
                }
            }
        }
        // Uses the same badge sync as the UserFragment constructor.
        fragment.id?.let { userId ->
            fragment.badges?.let {
                val validBadges = it.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(validBadges)
                }
            } ?: kotlin.run {
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(null)
                }
            }
        }
    }

    /**
     * Carries only names, activity, restriction flags, images and preferences. Email and
     * friendStatus keep their "" defaults.
     */
    constructor(fragment: ProfileFragment) {
        this.userId = fragment.id
        this.firstName = fragment.firstName
        this.lastName = fragment.lastName
        this.fullName = fragment.fullName ?: (fragment.firstName + " " + fragment.lastName)
        this.isActive = fragment.isActive
        this.isTeamCreationRestricted = fragment.isTeamCreationRestricted
        this.isContactCreationRestricted = fragment.isContactCreationRestricted
        fragment.profileImage?.forEach { profileImage ->
            if (profileImage != null) {
                this.profileImages.add(ProfileImage(profileImage.imageFragment))
                if (profileImage.imageFragment.transcodeType == "profileImage") {
                    this.profileImageType.value = profileImage.imageFragment.contentType
                    this.profileImageUrl.value = profileImage.imageFragment.viewUrl
                }
            }
        }
        // Preferences are set only when both the wrapper and its preferenceFragment are non-null;
        // otherwise userPreferences stays null.
        fragment.preferences?.let { preference ->
            preference.preferenceFragment?.let { preferenceFragment ->
                this.userPreferences = UserPreferences(preferenceFragment)
            }
        }
        fragment.id?.let { userId ->
            fragment.badges?.let {
                val validBadges = it.filterNotNull()
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(validBadges)
                }
            } ?: kotlin.run {
                CoroutineScope(Dispatchers.Main).launch {
                    ProfileService.shared.userAttributes(userId).setBadges(null)
                }
            }
        }
    }

    constructor(profile: Profile) {
        this.userId = profile.id
        this.firstName = profile.firstName.value
        this.lastName = profile.lastName.value
        // Falls back to the joined names when the profile's fullName is null; a null part prints
        // as "null".
        this.fullName = profile.fullName.value ?: ("" + profile.firstName.value + " " + profile.lastName.value)
        this.isTeamCreationRestricted = profile.isTeamCreationRestricted
        this.isContactCreationRestricted = profile.isContactCreationRestricted
        // Plain reference assignment, so this User and the Profile hold the same list object, and
        // the in-place clear and add in update also change the Profile's images.
        this.profileImages = profile.profileImages
        profileImages.forEach { profileImage ->
            if (profileImage.transcodeType == "profileImage") {
                this.profileImageType.value = profileImage.contentType
                this.profileImageUrl.value = profileImage.viewUrl
            }
        }
    }

    constructor(friend: Friend) {
        this.userId = friend.id
        this.firstName = friend.firstName
        this.lastName = friend.lastName
        // This source has no full name, so it is always built from the names: "Ana" and "Lee" give
        // "Ana Lee".
        this.fullName = "" + this.firstName + " " + this.lastName
        // Shares the friend's list object, as in the Profile constructor.
        this.profileImages = friend.profileImages
        profileImages.forEach { profileImage ->
            if (profileImage.transcodeType == "profileImage") {
                this.profileImageType.value = profileImage.contentType
                this.profileImageUrl.value = profileImage.viewUrl
            }
        }
    }

    constructor(member: TeamMember) {
        this.userId = member.userId
        this.firstName = member.firstName.value
        this.lastName = member.lastName.value
        this.fullName = "" + this.firstName + " " + this.lastName
        // Shares the member's list object; the name holders' current values are read once and are
        // not tracked afterwards.
        this.profileImages = member.profileImages
        profileImages.forEach { profileImage ->
            if (profileImage.transcodeType == "profileImage") {
                this.profileImageType.value = profileImage.contentType
                this.profileImageUrl.value = profileImage.viewUrl
            }
        }
    }

    /**
     * Copies another User's fields into this instance, so holders of this object see the new
     * values. userId and isGoogle are not copied. aliases and planFeatures are cleared and
     * refilled in place, which keeps the SnapshotStateList instance that observers already hold.
     */
    fun update(user: User) {
        this.firstName = user.firstName
        this.lastName = user.lastName
        this.fullName = user.fullName
        this.email = user.email
        this.isActive = user.isActive
        this.friendStatus = user.friendStatus
        this.aliases.clear()
        user.aliases.forEach {aliases ->
            this.aliases.add(aliases)
        }
        this.planFeatures.clear()
        user.planFeatures.forEach { planFeatures ->
            this.planFeatures.add(planFeatures)
        }
        this.gender = user.gender
        this.aboutMe = user.aboutMe
        this.birthday = user.birthday
        this.timezone = user.timezone
        // location and userPreferences are copied by reference, so both Users then point to the
        // same objects.
        this.location = user.location
        this.userPreferences = user.userPreferences
        // The snapshot is taken before the clear. If both Users share one list, for example
        // because both were built from the same Profile, clearing first would also empty the
        // source, leaving no images to copy.
        val sourceImages = user.profileImages.toList()
        this.profileImages.clear()
        sourceImages.forEach { pi ->
            this.profileImages.add(pi)
        }
        // Copies the values, not the holders, so composables already reading this object's holders
        // recompose.
        this.profileImageType.value = user.profileImageType.value
        this.profileImageUrl.value = user.profileImageUrl.value
        this.privacy = user.privacy
        this.isTeamCreationRestricted = user.isTeamCreationRestricted
        this.isContactCreationRestricted = user.isContactCreationRestricted
    }
}
