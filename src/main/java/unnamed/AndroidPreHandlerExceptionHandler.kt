package unnamed

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

// Hands coroutine exceptions to the thread's hidden uncaught-exception pre-handler,
// which is looked up by reflection
internal class AndroidPreHandlerExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    // Caches the reflective lookup; `this` means it has not been done yet
    @Volatile private var _preHandler: Any? = this
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in 26..27) {
            // we support only versions 8.0 and 8.1
            return
        }
        // invoke(null) relies on the method being static. If the lookup failed or the result is
        // not an UncaughtExceptionHandler, the exception is not passed on here.
        val preHandler = getPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler ?: return
        preHandler.uncaughtException(Thread.currentThread(), exception)
    }

    fun getPreHandler(): Method? {
        var cachedPreHandler = _preHandler
        // null is a valid cached result meaning the lookup failed, which is why `this` marks the
        // not-yet-done state.
        if (cachedPreHandler != this) return cachedPreHandler as Method? // contains cached Method or null
        cachedPreHandler = try {
            val getUncaughtExceptionPreHandler = Thread::class.java.
            getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static method is kept, since it is invoked without a receiver.
            if (getUncaughtExceptionPreHandler.isPublic && getUncaughtExceptionPreHandler.isStatic)
                getUncaughtExceptionPreHandler else null
        } catch (e: Throwable) { null }
        _preHandler = cachedPreHandler
        return cachedPreHandler
    }

    private inline val Member.isPublic get() = Modifier.isPublic(modifiers)
    private inline val Member.isStatic get() = Modifier.isStatic(modifiers)
}
