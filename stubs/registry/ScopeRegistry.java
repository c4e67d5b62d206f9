// Stand-in for Koin 2.0's ScopeRegistry (part of the Koin stand-in: the app reaches into internals
// that the served koin-core 2.0.1 hides): the container's scopes by id.
package registry;

import java.util.concurrent.ConcurrentHashMap;

import scope.Scope;

public final class ScopeRegistry {
    public final ConcurrentHashMap<String, Scope> scopes = new ConcurrentHashMap<>();
}
