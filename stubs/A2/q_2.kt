// Compile-only stand-in for Tink's SecretKeyAccess (Tink is not on the classpath), the token MultiHelper.ofSecretKey
// checks.
package A2

class q_2
