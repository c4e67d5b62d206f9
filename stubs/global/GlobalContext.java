// Stand-in for Koin 2.0's GlobalContext (part of the Koin stand-in: the app reaches into internals
// that the served koin-core 2.0.1 hides): the application started in this process.
package global;

import injection.InjectionApplication;

public final class GlobalContext {
    /** Set by the first start; a second start finds it set and fails. */
    public static InjectionApplication startedApplication;

    private GlobalContext() {
    }
}
