/*
 * Sets the container logger's level and declares the app's types on the root scope. apply must run
 * before anything asks the container for a GameViewModel.
 */
package config;

import android.content.Context;

import app.extensions.AppExtensionsKt;
import app.game.ui.GameViewModel;

import injection.InjectionApplication;

import resources.ResourceProvider;

import scope.Scope;

/**
 * The app's modules for the injection container: the application context, one ResourceProvider
 * (built at start) and a new GameViewModel for each ViewModelStore that asks.
 */
public final class StartupConfiguration {
    /** The container's log level (1 debug, 2 info, 3 error, 4 none). */
    public final int logLevel;
    public final Context context;

    public StartupConfiguration(int logLevel, Context context) {
        this.logLevel = logLevel;
        this.context = context;
    }

    public final void apply(InjectionApplication application) {
        InjectionApplication.logger.level = logLevel;
        Scope root = application.container.rootScope;
        root.declare(Context.class, true, false, scope -> context);
        root.declare(ResourceProvider.class, true, true, scope -> new ResourceProvider(AppExtensionsKt.androidContext(scope)));
        // Every GameViewModel gets the ResourceProvider declared just above, from the same root
        // scope.
        root.declare(GameViewModel.class, false, false, scope -> new GameViewModel(scope.get(ResourceProvider.class)));
    }
}
