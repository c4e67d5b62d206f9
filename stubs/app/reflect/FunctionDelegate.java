// Stand-in for the Kotlin stdlib's reflected-function type (kotlin.reflect.KFunction) as
// ItemClickReference uses it: a marker for what getFunctionDelegate returns.
package app.reflect;

public interface FunctionDelegate {
}
