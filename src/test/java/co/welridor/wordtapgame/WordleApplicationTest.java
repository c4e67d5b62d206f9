/*
 * Checks the app's dependency-injection start-up. The manifest's application class starts one
 * container whose root scope serves the application Context, and a second start is refused. View
 * models are kept one per ViewModelStore owner, and a scope with no Context fails with a message
 * naming the setup call.
 */
package co.welridor.wordtapgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.extensions.AppExtensionsKt;
import app.game.ui.GameViewModel;

import errors.AlreadyStartedException;

import global.GlobalContext;

import injection.InjectionApplication;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import resources.ResourceProvider;

import scope.Scope;

@RunWith(RobolectricTestRunner.class)
public class WordleApplicationTest {

    @Test
    public void manifestApplicationStartsTheContainerOnce() {
        // Robolectric builds the Application named in the manifest, so its class shows that
        // WordleApplication is the one declared there.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(WordleApplication.class, app.getClass());
        InjectionApplication started = GlobalContext.startedApplication;
        Scope root = started.container.rootScope;
        assertSame(app, root.get(Context.class));
        assertSame(app, root.get(ResourceProvider.class).context);
        // The root scope is also the registry's entry under the id "-Root-".
        assertSame(root, started.container.scopeRegistry.scopes.get("-Root-"));

        // A second onCreate must throw and leave startedApplication unchanged, so the first
        // container stays in use.
        AlreadyStartedException thrown = assertThrows(AlreadyStartedException.class, () -> new WordleApplication().onCreate());
        assertEquals("A Koin Application has already been started", thrown.getMessage());
        assertSame(started, GlobalContext.startedApplication);
    }

    @Test
    public void oneGameViewModelPerViewModelStore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment before it returns, so the fragment has its own
        // ViewModelStore by the time getViewModel runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        GameViewModel first = AppExtensionsKt.getViewModel(activity, null, JvmClassMappingKt.getKotlinClass(GameViewModel.class));
        assertNotNull(first.getPreferences());
        assertSame(first, AppExtensionsKt.getViewModel(activity, null, JvmClassMappingKt.getKotlinClass(GameViewModel.class)));
        GameViewModel own = AppExtensionsKt.getViewModel(fragment, null, JvmClassMappingKt.getKotlinClass(GameViewModel.class));
        // The activity and the fragment are separate ViewModelStore owners, so each gets its own
        // instance, and repeated lookups on either return the same one.
        assertNotSame(first, own);
        assertSame(own, AppExtensionsKt.getViewModel(fragment, null, JvmClassMappingKt.getKotlinClass(GameViewModel.class)));
    }

    @Test
    public void androidContextWithoutAContextNamesTheFix() {
        // A bare Scope holds no Context, so androidContext fails.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> AppExtensionsKt.androidContext(new Scope()));
        assertEquals("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                thrown.getMessage());
    }
}
