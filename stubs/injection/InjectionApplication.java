// Stand-in for Koin 2.0's KoinApplication (part of the Koin stand-in: the app reaches into
// internals that the served koin-core 2.0.1 hides): one container and the process's logger.
package injection;

import common.InjectionContainer;
import logging.StartupLogger;

public final class InjectionApplication {
    public static final StartupLogger logger = new StartupLogger();

    public final InjectionContainer container = new InjectionContainer();
}
