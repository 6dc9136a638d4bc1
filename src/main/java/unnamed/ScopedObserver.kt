package unnamed

/**
 * Interface that extends ContextCallback without adding any members of its own.
 */
interface ScopedObserver : ContextCallback
