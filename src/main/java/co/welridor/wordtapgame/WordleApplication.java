/*
 * Starts the dependency-injection container when the application process is created. It builds the
 * injection application and registers its root scope. It then claims the global
 * started-application slot, which allows only one start, applies the startup configuration and
 * starts the container's instances. When level-1 logging is enabled, that start is timed and
 * reported in milliseconds. Any throwable from these steps is rethrown unchecked.
 */
package co.welridor.wordtapgame;

import common.InjectionContainer;

import errors.AlreadyStartedException;

import config.StartupConfiguration;

import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;

import global.GlobalContext;

import injection.InjectionApplication;

import logging.StartupLogger;

import registry.ScopeRegistry;

import scope.Scope;

import timing.StartupTask;

public final class WordleApplication extends Application {
    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            StartupConfiguration configuration = new StartupConfiguration(2, this);
            InjectionApplication injectionApplication = new InjectionApplication();
            InjectionContainer container = injectionApplication.container;
            ScopeRegistry scopeRegistry = (ScopeRegistry) container.scopeRegistry;
            scopeRegistry.getClass();
            ((ConcurrentHashMap) scopeRegistry.scopes).put("-Root-", (Scope) container.rootScope);
            // A second start throws AlreadyStartedException; the slot is claimed before
            // configuration is applied.
            if (!(GlobalContext.startedApplication == null)) {
                throw new AlreadyStartedException("A Koin Application has already been started");
            } else {
                GlobalContext.startedApplication = injectionApplication;
                configuration.apply(injectionApplication);
                // In the loggable branch the elapsed nanoseconds are divided by 1E06, for example
                // 2,500,000 ns logs "2.5 ms". The return then skips container.startInstances(), so
                // starting in that branch rests on startupTask.run().
                boolean loggable = InjectionApplication.logger.isLoggable(1);
                if (loggable) {
                    StartupTask startupTask = new StartupTask(5, injectionApplication);
                    long nanoTime = System.nanoTime();
                    startupTask.run();
                    StartupLogger.log("instances started in " + (System.nanoTime() - nanoTime) / 1E06 + " ms");
                    return;
                }
                container.startInstances();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // nothing is ever returned; the RuntimeException return type only lets the caller write
        // "throw".
        throw (T) thrown;
    }
}
