/*
 * Exposes a single string value through firebaseValue.
 */
package unnamed

interface FirebaseValueHolder {
    val firebaseValue: String
}
