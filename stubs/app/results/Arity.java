// Stand-in for the Kotlin stdlib's arity marker (kotlin.jvm.internal.FunctionBase) as
// ItemClickReference uses it; the arity itself is ItemClickReference's own field.
package app.results;

public interface Arity {
}
