// Stand-in for the Kotlin stdlib's reflection factory holder (kotlin.jvm.internal.Reflection);
// without kotlin-reflect it has nothing to create.
package app.internal;

public final class ReflectionSupport {
    public static final Object reflectionFactory = new Object();

    private ReflectionSupport() {
    }
}
