// Stand-in for Koin 2.0's Koin (part of the Koin stand-in: the app reaches into internals that the
// served koin-core 2.0.1 hides): the root scope, the scope registry and the eager start.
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
