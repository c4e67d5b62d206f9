// Stand-in for Koin 2.0's GlobalContext (not served): the application started in this process.
package global;

import injection.InjectionApplication;

public final class BindingAdapters {
    /** Set by the first start; a second start finds it set and fails. */
    public static InjectionApplication startedApplication;

    private BindingAdapters() {
    }
}
