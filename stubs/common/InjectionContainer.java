// Stand-in for Koin 2.0's Koin (not served): the root scope, the scope registry and the eager start.
package common;

import registry.ScopeRegistry;
import scope.Scope;

public final class InjectionContainer {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry();
    public final Scope rootScope = new Scope();

    /** Builds every definition declared createdAtStart. */
    public void startInstances() {
        rootScope.createEagerInstances();
    }
}
