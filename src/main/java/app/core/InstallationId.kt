/*
 * Holds an installation id and its auth token as a value type. Equality and hashing both use the
 * two nullable fields, so two instances match only when each pair of strings is equal or both are
 * null.
 */
package app.core

class InstallationId(@JvmField val fid: String?, @JvmField val authToken: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InstallationId) {
            return false
        }

        val fid1 = other.fid
        val authToken1 = other.authToken

        if (this.fid != fid1) return false
        if (this.authToken != authToken1) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and the 31 multiplier makes the result depend on field order.
        var result = if (fid?.hashCode() == null) 0 else fid.hashCode()
        result = 31 * result + (if (this.authToken?.hashCode() == null) 0 else this.authToken.hashCode())
        return result
    }

    override fun toString(): String {
        // The text printed uses the label shown here, not the class name.
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
