// Stand-in for Koin 2.0's ScopeRegistry (not served): the container's scopes by id.
package registry;

import java.util.concurrent.ConcurrentHashMap;

import scope.Scope;

public final class ScopeRegistry {
    public final ConcurrentHashMap<String, Scope> scopes = new ConcurrentHashMap<>();
}
