package stubs.server

// Stands in for the backend's data: users and their passwords, cookie sessions, the codes the
// backend would e-mail or text (kept in `outbox`), teams with signup codes and invites, uploads
// and their transcodes, remote config flags and the system status. Everything lives in memory.

import java.security.SecureRandom
import java.time.Instant
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class ApiError(message: String) : RuntimeException(message)

class StandInStore {

    class User(val id: String) {
        var email: String? = null
        var phoneNumber: String? = null
        var phoneNumberCountryCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthday: String? = null
        var gender: String? = null
        var timezone: String? = null
        var about: String? = null
        var privacy: String = "public"
        var isGoogle: Boolean = false
        var providerSignup: Boolean = false // a sign-up a sign-in provider started: confirmed without a password
        var confirmed: Boolean = false
        var phoneVerified: Boolean = false
        var showWelcomeCard: Boolean = true
        var newsletterOptIn: Boolean = false
        var signupTeamCode: String? = null
        var signupTeamRole: String? = null
        internal var salt: ByteArray? = null
        internal var passwordHash: ByteArray? = null
        val deviceTokens = mutableSetOf<String>()
        val chatUserToken: String = UUID.randomUUID().toString()
        val fullName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
    }

    /** A message the backend would send: [address] is the e-mail or the phone number's digits. */
    data class Code(val purpose: String, val address: String, val code: String, val userId: String)

    class Member(val id: String, val userId: String, var role: String, var isAdmin: Boolean)

    class Team(val id: String, var name: String, var type: String, var signupCode: String) {
        var about: String? = null
        var sportId: Int? = null
        var anyoneCanChat = true
        var canChatAdmin = true
        var onlyAdminCanPost = false
        var postsRequireApproval = false
        var isArchived = false
        var calendarColor: String? = null
        var updatedAt: String = Instant.now().toString()
        val members = mutableListOf<Member>()
        val invites = mutableMapOf<String, String>() // invite token -> invited e-mail
        val images = mutableMapOf<String, String>() // "profileImage"/"coverImage" -> upload id (teamSetPhoto)
        /** The server counts a team of more than [LARGE_TEAM] members as large (the app's large-team rules). */
        val isLarge get() = members.size > LARGE_TEAM

        companion object { const val LARGE_TEAM = 100 }
    }

    class Upload(val id: String, val ownerId: String, val fileName: String, val contentType: String) {
        var size: Int? = null
        var width: Int? = null
        var height: Int? = null
        var teamId: String? = null
        var transcodeSizes: List<String> = emptyList()
        var chunkCount: Int = 1
        val createdAt: String = Instant.now().toString()
        val parts = sortedMapOf<Int, ByteArray>()
        var bytes: ByteArray? = null
        var processedAt: String? = null
    }

    class RemoteConfig(var isOn: Boolean, var value: String? = null)

    val users = mutableListOf<User>()
    val sessions = mutableMapOf<String, String>() // session id -> user id
    val outbox = mutableListOf<Code>()
    val loginTokens = mutableMapOf<String, String>() // token -> user id
    val teams = mutableListOf<Team>()
    val uploads = mutableMapOf<String, Upload>()
    val remoteConfig = mutableMapOf<String, RemoteConfig>()
    val chatMessages = mutableMapOf<String, MutableList<Map<String, Any?>>>() // chat token -> messages

    /** What the status file says: `OK`, `message` and `url`. */
    @Volatile var systemOk: Boolean = true
    @Volatile var systemMessage: String? = null
    @Volatile var systemUrl: String? = null

    private val random = SecureRandom()

    // --- lookups ---

    @Synchronized fun user(id: String?): User? = users.firstOrNull { it.id == id }

    @Synchronized fun userByEmail(email: String?): User? =
        email?.let { e -> users.firstOrNull { it.email == normalEmail(e) } }

    @Synchronized fun userByPhone(phone: String?): User? =
        phone?.let { p -> users.firstOrNull { it.phoneNumber != null && it.phoneNumber == digits(p) } }

    @Synchronized fun sessionUser(sid: String?): User? = sid?.let { sessions[it] }?.let { user(it) }

    /** The last code sent to an e-mail address or phone number (any formatting), or null. */
    @Synchronized fun lastCode(address: String, purpose: String? = null): String? =
        outbox.lastOrNull { it.address == address(address) && (purpose == null || it.purpose == purpose) }?.code

    // --- sign-up ---

    /**
     * Starts a sign-up: an unconfirmed user for the e-mail or phone number, and a code sent to it
     * (an e-mail token or a six-digit SMS code). Asking again for the same unconfirmed user sends a
     * new code.
     */
    @Synchronized fun createUser(email: String?, phone: String?, countryCode: String?, teamSignupCode: String?, teamRole: String?): User {
        if (email.isNullOrBlank() && phone.isNullOrBlank()) throw ApiError("Email address or phone number is required")
        val existing = if (!email.isNullOrBlank()) userByEmail(email) else userByPhone(phone)
        if (existing != null && existing.confirmed) {
            throw ApiError(if (!email.isNullOrBlank()) "An account with this email already exists" else "An account with this phone number already exists")
        }
        val user = existing ?: User(UUID.randomUUID().toString()).also { users.add(it) }
        if (!email.isNullOrBlank()) user.email = normalEmail(email) else {
            user.phoneNumber = digits(phone!!)
            user.phoneNumberCountryCode = countryCode ?: "US"
        }
        user.signupTeamCode = teamSignupCode?.takeIf { it.isNotBlank() }
        user.signupTeamRole = teamRole?.takeIf { it.isNotBlank() }
        if (!email.isNullOrBlank()) send("signup", user.email!!, token(), user) else send("signup", user.phoneNumber!!, smsCode(), user)
        return user
    }

    /** Checks the SMS code of a phone sign-up; the user's phone number counts as verified after. */
    @Synchronized fun confirmPhone(phone: String?, code: String?): User {
        val user = userByPhone(phone) ?: throw ApiError("Phone number not found")
        if (!codeMatches("signup", user.phoneNumber!!, code)) throw ApiError("Invalid verification code")
        user.phoneVerified = true
        return user
    }

    /**
     * Finishes a sign-up, by the e-mail token or by the phone number and its code: sets the
     * password (a provider's sign-up may go without one) and the details. Returns the user, who is then signed in by the caller.
     */
    @Synchronized fun confirmUser(
        token: String?, phone: String?, phoneCode: String?, password: String,
        firstName: String?, lastName: String?, birthday: String?, gender: String?, timezone: String?
    ): User {
        val user = if (!token.isNullOrEmpty()) {
            val code = outbox.lastOrNull { it.purpose == "signup" && it.code == token }
                ?: throw ApiError("Invalid or expired confirmation token")
            user(code.userId)!!.also { outbox.remove(code) }
        } else {
            val u = userByPhone(phone) ?: throw ApiError("Phone number not found")
            if (!u.phoneVerified && !codeMatches("signup", u.phoneNumber!!, phoneCode)) throw ApiError("Invalid verification code")
            u
        }
        if (user.confirmed) throw ApiError("This account is already confirmed")
        if (password.length < 6 && !(user.providerSignup && password.isEmpty())) throw ApiError("Password must be at least 6 characters")
        if (password.isNotEmpty()) setPassword(user, password)
        user.firstName = firstName ?: user.firstName
        user.lastName = lastName ?: user.lastName
        user.birthday = birthday?.takeIf { it.isNotEmpty() } ?: user.birthday
        user.gender = gender?.takeIf { it.isNotEmpty() } ?: user.gender
        user.timezone = timezone ?: user.timezone
        user.confirmed = true
        if (user.phoneNumber != null) user.phoneVerified = true
        outbox.removeAll { it.userId == user.id && it.purpose == "signup" }
        return user
    }

    // --- passwords and sessions ---

    /** The confirmed user that the identifier names (user id, e-mail or phone) if the password is theirs. */
    @Synchronized fun checkLogin(userId: String?, phone: String?, password: String): User {
        val user = (if (phone != null) userByPhone(phone) else user(userId) ?: userByEmail(userId))
            ?.takeIf { it.confirmed }
        if (user == null || !passwordMatches(user, password)) throw ApiError("Invalid User Id or Password")
        return user
    }

    @Synchronized fun passwordMatches(user: User, password: String): Boolean =
        user.passwordHash?.contentEquals(hash(password, user.salt!!)) == true

    @Synchronized fun setPassword(user: User, password: String) {
        user.salt = ByteArray(16).also { random.nextBytes(it) }
        user.passwordHash = hash(password, user.salt!!)
    }

    /** A one-time token that signs its user in without the password (LoginMutation's loginToken). */
    @Synchronized fun issueLoginToken(user: User): String = token().also { loginTokens[it] = user.id }

    @Synchronized fun useLoginToken(token: String): User =
        loginTokens.remove(token)?.let { user(it) } ?: throw ApiError("Invalid login token")

    @Synchronized fun newSession(user: User): String =
        UUID.randomUUID().toString().also { sessions[it] = user.id }

    @Synchronized fun endSession(sid: String?) {
        sid?.let { sessions.remove(it) }
    }

    // --- password reset and changes of e-mail or phone ---

    @Synchronized fun requestPasswordReset(email: String?, phone: String?): User {
        val user = (if (!email.isNullOrBlank()) userByEmail(email) else userByPhone(phone))?.takeIf { it.confirmed }
            ?: throw ApiError("No account found")
        if (!email.isNullOrBlank()) send("resetPassword", user.email!!, token(), user) else send("resetPassword", user.phoneNumber!!, smsCode(), user)
        return user
    }

    /** Checks a code for [tokenType] ("resetPassword", or a phone change) without using it up. */
    @Synchronized fun verifyCode(tokenType: String, code: String, phone: String?, sessionUser: User?): User {
        if (tokenType == "resetPassword") {
            val user = userByPhone(phone) ?: throw ApiError("Invalid verification code")
            if (!codeMatches("resetPassword", user.phoneNumber!!, code)) throw ApiError("Invalid verification code")
            return user
        }
        val user = sessionUser ?: throw ApiError("User Not Logged In")
        val sent = outbox.lastOrNull { it.purpose == "changePhone" && it.userId == user.id && it.address == digits(phone ?: "") }
        if (sent == null || sent.code != code) throw ApiError("Invalid verification code")
        outbox.remove(sent)
        user.phoneNumber = sent.address
        user.phoneVerified = true
        return user
    }

    @Synchronized fun resetPassword(email: String?, phone: String?, resetToken: String, password: String?): User {
        val user = (if (!email.isNullOrBlank()) userByEmail(email) else userByPhone(phone))
        val address = user?.let { if (!email.isNullOrBlank()) it.email else it.phoneNumber }
        if (user == null || address == null || !codeMatches("resetPassword", address, resetToken)) throw ApiError("Invalid or expired reset token")
        if (password.isNullOrEmpty() || password.length < 6) throw ApiError("Password must be at least 6 characters")
        setPassword(user, password)
        outbox.removeAll { it.userId == user.id && it.purpose == "resetPassword" }
        sessions.values.removeAll { it == user.id }
        return user
    }

    /** Changes password or e-mail at once; a new phone number gets a code and changes on verification. */
    @Synchronized fun changeAuth(user: User, password: String, newPassword: String?, newEmail: String?, newPhone: String?, newPhoneCountryCode: String?) {
        if (!passwordMatches(user, password)) throw ApiError("Incorrect password")
        if (!newEmail.isNullOrBlank()) {
            val other = userByEmail(newEmail)
            if (other != null && other !== user) throw ApiError("An account with this email already exists")
            user.email = normalEmail(newEmail)
        }
        if (!newPhone.isNullOrBlank()) {
            val other = userByPhone(newPhone)
            if (other != null && other !== user) throw ApiError("An account with this phone number already exists")
            user.phoneNumberCountryCode = newPhoneCountryCode ?: "US"
            send("changePhone", digits(newPhone), smsCode(), user)
        }
        if (!newPassword.isNullOrEmpty()) {
            if (newPassword.length < 6) throw ApiError("Password must be at least 6 characters")
            setPassword(user, newPassword)
        }
    }

    // --- teams ---

    /** A team with a fresh signup code; [owner], if given, is its admin coach. */
    @Synchronized fun createTeam(name: String, type: String = "team", owner: User? = null): Team {
        val team = Team(UUID.randomUUID().toString(), name, type, signupCode())
        owner?.let { team.members.add(Member(UUID.randomUUID().toString(), it.id, "coach", true)) }
        teams.add(team)
        return team
    }

    @Synchronized fun team(id: String?): Team? = teams.firstOrNull { it.id == id }

    @Synchronized fun teamBySignupCode(code: String?): Team? =
        code?.let { c -> teams.firstOrNull { it.signupCode.equals(c.replace("-", ""), ignoreCase = true) } }

    /** An invite token for [email] that TeamJoin accepts once. */
    @Synchronized fun invite(team: Team, email: String): String =
        token().also { team.invites[it] = normalEmail(email) }

    @Synchronized fun join(team: Team, user: User, role: String): Team {
        val member = team.members.firstOrNull { it.userId == user.id }
        if (member != null) member.role = role else team.members.add(Member(UUID.randomUUID().toString(), user.id, role, false))
        team.updatedAt = Instant.now().toString()
        return team
    }

    @Synchronized fun joinByInvite(token: String?, user: User): Team {
        val team = teams.firstOrNull { token != null && it.invites.containsKey(token) } ?: throw ApiError("Invalid or expired invitation")
        team.invites.remove(token)
        return join(team, user, "player")
    }

    @Synchronized fun teamsOf(user: User): List<Team> = teams.filter { t -> t.members.any { it.userId == user.id } }

    // --- uploads ---

    @Synchronized fun createUpload(owner: User, fileName: String, contentType: String, size: Int?, transcodeSizes: List<String>, chunkCount: Int): Upload {
        val upload = Upload(UUID.randomUUID().toString(), owner.id, fileName, contentType)
        upload.size = size
        upload.transcodeSizes = transcodeSizes
        upload.chunkCount = chunkCount
        uploads[upload.id] = upload
        return upload
    }

    /** Stores the bytes sent to an upload target; once all parts are in, the upload is transcoded. */
    @Synchronized fun receiveUpload(id: String, partNumber: Int?, bytes: ByteArray): Upload? {
        val upload = uploads[id] ?: return null
        upload.parts[partNumber ?: 1] = bytes
        if (upload.parts.size >= upload.chunkCount) {
            upload.bytes = upload.parts.values.fold(ByteArray(0)) { all, part -> all + part }
            upload.size = upload.bytes!!.size
            upload.processedAt = Instant.now().toString()
        }
        return upload
    }

    // --- codes ---

    private fun send(purpose: String, address: String, code: String, user: User) {
        outbox.add(Code(purpose, address, code, user.id))
    }

    private fun codeMatches(purpose: String, address: String, code: String?): Boolean =
        code != null && outbox.lastOrNull { it.purpose == purpose && it.address == address }?.code == code

    private fun token(): String = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private fun smsCode(): String = "%06d".format(random.nextInt(1_000_000))

    internal fun signupCode(): String {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        return (1..8).map { letters[random.nextInt(letters.length)] }.joinToString("")
    }

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

    companion object {
        fun normalEmail(email: String): String = email.trim().lowercase()
        fun digits(phone: String): String = phone.filter { it.isDigit() }
        fun address(address: String): String = if (address.contains("@")) normalEmail(address) else digits(address)
    }
}
