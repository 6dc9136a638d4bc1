package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.Result;

/**
 * Java's way to kotlin.Result: its members that Java code calls have JVM names Java can't spell
 * (constructor-impl, box-impl, unbox-impl, isFailure-impl...). The raw value is either the result
 * or a Result.Failure, as Kotlin keeps it.
 */
public final class Results {
    private static final MethodHandle BOX;
    private static final MethodHandle UNBOX;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            BOX = lookup.findStatic(Result.class, "box-impl", MethodType.methodType(Result.class, Object.class));
            UNBOX = lookup.findVirtual(Result.class, "unbox-impl", MethodType.methodType(Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Results() {
    }

    public static Object constructorImpl(Object value) {
        return value;
    }

    public static Result<Object> box(Object value) {
        try {
            return (Result<Object>) BOX.invoke(value);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object unbox(Object result) {
        try {
            return UNBOX.invoke((Result<?>) result);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isFailure(Object value) {
        return value instanceof Result.Failure;
    }

    public static boolean isSuccess(Object value) {
        return !isFailure(value);
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
