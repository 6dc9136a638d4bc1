package unnamed

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Wrapper around Java reflection that can safely fail and prevent crashes from happening */
object ReflectionHelper {

    /**
     * Returns the class with the given name, or null if it can't be found or the lookup fails.
     */
    @JvmStatic
    fun classForName(className: String): Class<*>? {
        // Once CrashGuard tracks this helper, every lookup returns null without touching
        // reflection.
        if (CrashGuard.isTracked(ReflectionHelper::class.java)) return null
        // A missing class is an expected null and is not reported; any other failure is reported
        // below.
        try {
            return try {
                // Class.forName also runs the class's static initializer, whose failure lands in
                // the outer catch.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ReflectionHelper::class.java)
        }
        return null
    }

    /**
     * Loads the class with the given name from the [Context]'s classloader, or returns null if it
     * can't be found or the lookup fails.
     */
    @JvmStatic
    fun loadClassFromContext(context: Context, className: String): Class<*>? {
        if (CrashGuard.isTracked(ReflectionHelper::class.java)) return null
        try {
            return try {
                // Unlike classForName, loading through the classloader does not initialize the
                // class.
                context.classLoader.loadClass(className)
            } catch (e: ClassNotFoundException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ReflectionHelper::class.java)
        }
        return null
    }

    /**
     * Get a declared method of given class by name and parameters.
     *
     * @param clazz Java class to find method represented by [Method]
     * @param methodName name of the method
     * @param methodParameters List of classes of method parameters
     *
     * @see invokeMethod
     */
    @JvmStatic
    fun getDeclaredMethodOrNull(
        clazz: Class<*>,
        methodName: String,
        vararg methodParameters: Class<*>
    ): Method? {
        if (CrashGuard.isTracked(ReflectionHelper::class.java)) return null
        try {
            return try {
                // getDeclaredMethod sees any visibility but only methods declared on clazz itself,
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *methodParameters)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ReflectionHelper::class.java)
        }
        return null
    }

    /**
     * Get a public method of given class by name and parameters.
     *
     * @param clazz Java class to find method represented by [Method]
     * @param methodName name of the method
     * @param methodParameters List of classes of method parameters
     *
     * @see invokeMethod
     */
    @JvmStatic
    fun getPublicMethodOrNull(
        clazz: Class<*>,
        methodName: String,
        vararg methodParameters: Class<*>
    ): Method? {
        if (CrashGuard.isTracked(ReflectionHelper::class.java)) return null
        try {
            return try {
                // getMethod sees only public methods, including inherited ones.
                clazz.getMethod(methodName, *methodParameters)
            } catch (e: NoSuchMethodException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ReflectionHelper::class.java)
        }
        return null
    }

    /**
     * Invokes method on the provided object with the given parameters.
     *
     * @return Any object which was returned by calling, null if method call process crashed or
     * the method was void.
     */
    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        `object`: Any?,
        vararg args: Any?
    ): Any? {
        // A null result is ambiguous: void method, null return, or a swallowed failure.
        if (CrashGuard.isTracked(ReflectionHelper::class.java)) return null
        try {
            // An object of the wrong type makes cast throw, which is reported rather than silently
            // returned as null.
            val instance = `object`?.let { clazz.cast(it) }
            return try {
                // A null instance suits static methods; access errors and exceptions thrown by the
                // target give null unreported.
                method.invoke(instance, *args)
            } catch (ignored: IllegalAccessException) {
                null
            } catch (ignored: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(t, ReflectionHelper::class.java)
        }
        return null
    }
}
