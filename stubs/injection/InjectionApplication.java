// Stand-in for Koin 2.0's KoinApplication (not served): one container and the process's logger.
package injection;

import common.InjectionContainer;
import logging.StartupLogger;

public final class InjectionApplication {
    public static final StartupLogger logger = new StartupLogger();

    public final InjectionContainer container = new InjectionContainer();
}
