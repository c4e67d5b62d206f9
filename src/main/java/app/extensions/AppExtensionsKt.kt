@file:JvmName("AppExtensionsKt")

package app.extensions

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.button.DialogActionButton

import androidx.fragment.app.FragmentActivity

import kotlin.reflect.KClass

import global.GlobalContext
import injection.InjectionApplication
import logging.StartupLogger

import scope.Scope

fun <T : ViewModel> LifecycleOwner.getViewModel(
    parameters: (() -> Any?)?,
    clazz: KClass<T>,
): T
{
    // Uses the container of the application started in this process.
    val container = checkNotNull(GlobalContext.startedApplication) { "KoinApplication has not been started" }.container
    // Only FragmentActivity and Fragment receivers have a store; any other receiver throws
    // IllegalStateException.
    val store: ViewModelStore = when (this)
    {
        is FragmentActivity -> this.viewModelStore
        is androidx.fragment.app.Fragment -> this.viewModelStore
        else -> error("Can't getByClass ViewModel '$clazz' on $this - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner")
    }
    val scope = container.rootScope
    val provider = ViewModelProvider(store, object : ViewModelProvider.Factory { override fun <V : ViewModel> create(modelClass: Class<V>): V = scope.get(modelClass) })
    val javaClass = clazz.java
    return if (InjectionApplication.logger.isLoggable(1))
    {
        // With debug logging on, also log how long creating the instance took
        StartupLogger.log("!- ViewModelProvider getting instance")
        val timed = System.nanoTime().let { start -> provider.get(javaClass) to (System.nanoTime() - start) / 1E06 }
        val instance = timed.first
        StartupLogger.log("!- ViewModelProvider got instance in " + timed.second)
        instance
    }
    else
    {
        provider.get(javaClass)
    }
}

fun Scope.androidContext(): Context = try
{
    // Any resolution failure is rethrown as IllegalStateException with a setup hint, and the
    // original exception is not attached.
    get(Context::class.java)
}
catch (e: Exception)
{
    throw IllegalStateException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

// The button is mapped to its slot in the layout's action button array
fun MaterialDialog.getActionButton(which: Int): DialogActionButton =
    view.buttonsLayout?.actionButtons?.get(which - 1) ?: error("The dialog does not have an attached buttons layout.")

/**
 * An unset level reads as 1 and the guess counters below read as 0. A value stored under these
 * keys with a non-float type makes getFloat throw ClassCastException.
 */
val SharedPreferences.level: Float get() = getFloat("spKeyLevel", 1f)
val SharedPreferences.correctGuesses: Float get() = getFloat("spKeyCorrectGuesses", 0f)
val SharedPreferences.oneGuess: Float get() = getFloat("spKeyOneGuess", 0f)
val SharedPreferences.twoGuesses: Float get() = getFloat("spKeyTwoGuesses", 0f)
val SharedPreferences.threeGuesses: Float get() = getFloat("spKeyThreeGuesses", 0f)
val SharedPreferences.fourGuesses: Float get() = getFloat("spKeyFourGuesses", 0f)
val SharedPreferences.fiveGuesses: Float get() = getFloat("spKeyFiveGuesses", 0f)
val SharedPreferences.sixGuesses: Float get() = getFloat("spKeySixGuesses", 0f)
