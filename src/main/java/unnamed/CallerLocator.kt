/*
 * Passes a new Exception and CallerLocatorTarget's simple class name to
 * getCoroutineStackTraceElement, returning its nullable result.
 */
package unnamed

class CallerLocator {
    inline fun getCallerLocation(): StackTraceElement? {
        val throwable = Exception()
        val simpleName = CallerLocatorTarget::class.java.simpleName
        return getCoroutineStackTraceElement(throwable, simpleName)
    }
}
