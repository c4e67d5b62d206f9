// Stand-in for Koin 2.0's KoinAppAlreadyStartedException (not served).
package errors;

public final class AlreadyStartedException extends IllegalStateException {
    public AlreadyStartedException(String message) {
        super(message);
    }
}
