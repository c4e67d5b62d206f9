// Stand-in for Koin 2.0's KoinAppAlreadyStartedException (part of the Koin stand-in: the app
// reaches into internals that the served koin-core 2.0.1 hides).
package errors;

public final class AlreadyStartedException extends IllegalStateException {
    public AlreadyStartedException(String message) {
        super(message);
    }
}
