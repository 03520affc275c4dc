/*
 * Finds, once at class load, the public Throwable method named addSuppressed whose single
 * parameter is a Throwable, and publishes it in a static field. The field holds null when no such
 * method exists, so callers must check it before invoking.
 */
package app.compat;

import checks.ArgChecks;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
    public static final Method addSuppressedMethod;

    // Looks up Throwable.addSuppressed(Throwable) reflectively
    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        ArgChecks.checkNotNullExpressionValue("throwableMethods", methods);
        int length = methods.length;
        int index = 0;
        while (true) {
            // Cleared at the start of each pass, so running off the end of the array leaves null
            // rather than the last method examined.
            method = null;
            if (index >= length) {
                break;
            }
            method = methods[index];
            boolean matches = true;
            if (ArgChecks.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                ArgChecks.checkNotNullExpressionValue("it.parameterTypes", parameterTypes);
                // A matching name alone is not enough, so an overload with a different parameter
                // list is skipped.
                if (parameterTypes.length != 1 || !ArgChecks.areEqual(parameterTypes[0], Throwable.class)) {
                    matches = false;
                }
            } else {
                matches = false;
            }
            if (matches) {
                break;
            } else {
                index++;
            }
        }
        addSuppressedMethod = method;
        int length2 = methods.length;
        int suppressedIndex = 0;
        while (true) {
            if (suppressedIndex >= length2) {
                break;
            }
            if (ArgChecks.areEqual(methods[suppressedIndex].getName(), "getSuppressed")) {
                break;
            } else {
                suppressedIndex++;
            }
        }
    }
}
