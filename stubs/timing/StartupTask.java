// Stand-in for Koin 2.0's start-up lambda (number 5 of a merged class; part of the Koin stand-in:
// the app reaches into internals that the served koin-core 2.0.1 hides): starts the application's
// eager instances.
package timing;

import injection.InjectionApplication;

public final class StartupTask implements Runnable {
    public final int id;
    public final InjectionApplication application;

    public StartupTask(int id, InjectionApplication application) {
        this.id = id;
        this.application = application;
    }

    @Override
    public void run() {
        application.container.startInstances();
    }
}
