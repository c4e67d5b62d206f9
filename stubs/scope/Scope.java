// Stand-in for Koin 2.0's Scope (part of the Koin stand-in: the app reaches into internals that the
// served koin-core 2.0.1 hides): holds the definitions and resolves instances of them.
package scope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class Scope {
    private final Map<Class<?>, Definition> definitions = new LinkedHashMap<>();

    /**
     * Declares how to build a type: single keeps the first instance, otherwise every get builds a
     * new one; createdAtStart singles are built when the container starts its instances.
     */
    public synchronized <T> void declare(Class<T> type, boolean single, boolean createdAtStart, Function<Scope, ? extends T> create) {
        // A repeated declare replaces the first; Koin 2.0 throws DefinitionOverrideException
        // unless override is allowed.
        definitions.put(type, new Definition(single, createdAtStart, create));
    }

    public <T> T get(Class<T> type) {
        Definition definition;
        synchronized (this) {
            definition = definitions.get(type);
        }
        if (definition == null) {
            // Koin 2.0 throws NoBeanDefFoundException here, not IllegalStateException.
            throw new IllegalStateException("No definition found for class '" + type.getName() + "'");
        }
        return type.cast(definition.instance(this));
    }

    public void createEagerInstances() {
        ArrayList<Definition> eager = new ArrayList<>();
        synchronized (this) {
            for (Definition definition : definitions.values()) {
                if (definition.createdAtStart) {
                    eager.add(definition);
                }
            }
        }
        for (Definition definition : eager) {
            definition.instance(this);
        }
    }

    private static final class Definition {
        final boolean single;
        final boolean createdAtStart;
        final Function<Scope, ?> create;
        Object instance;

        Definition(boolean single, boolean createdAtStart, Function<Scope, ?> create) {
            this.single = single;
            this.createdAtStart = createdAtStart;
            this.create = create;
        }

        synchronized Object instance(Scope scope) {
            if (!single) {
                return create.apply(scope);
            }
            if (instance == null) {
                instance = create.apply(scope);
            }
            return instance;
        }
    }
}
