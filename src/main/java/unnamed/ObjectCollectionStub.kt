/*
 * Abstract Collection of Any that adds nothing; subclasses implement every member.
 */
package unnamed

abstract class ObjectCollectionStub : Collection<Any>
