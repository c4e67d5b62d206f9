// Stand-in for the Kotlin stdlib's function-reference base (kotlin.jvm.internal.FunctionReference),
// whose fields the stdlib keeps private; only the members ItemClickReference reads.
package app.internal;

import app.reflect.FunctionDelegate;

public abstract class FunctionReferenceBase {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    /** The delegate cached on first use. */
    public FunctionDelegate cachedDelegate;

    public FunctionReferenceBase(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract FunctionDelegate getFunctionDelegate();

    /** The receiver the reference is bound to. */
    public Object boundReceiver() {
        return receiver;
    }
}
