/*
 * onSetupApplicationState runs while Robolectric prepares each test's application, so setting
 * GlobalContext.startedApplication to null there lets the new application start its own container
 * instead of finding the previous test's one.
 */
package co.welridor.wordtapgame;

import global.GlobalContext;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric starts a new WordleApplication for every test in one process; this forgets the
 * previous test's container first, as a new process would.
 */
public final class FreshInjectionContainer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        GlobalContext.startedApplication = null;
    }
}
