/*
 * A NullPointerException subtype with an optional message, open for subclasses.
 */
package unnamed

open class NullValueException : NullPointerException {

    constructor() : super() {}

    constructor(message: String?) : super(message) {}

}
