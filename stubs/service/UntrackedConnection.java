// Stand-in for the Play services marker that tells ConnectionTracker not to track a connection.
package service;

/**
 * A ServiceConnection that also implements this interface is bound and unbound without being
 * stored by ConnectionTracker.
 */
public interface UntrackedConnection {
}
