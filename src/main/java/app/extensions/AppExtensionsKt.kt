package app.extensions

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.I_2
import androidx.lifecycle.M_2
import androidx.lifecycle.q_2

import B.l_2

import com.afollestad.materialdialogs.internal.button.DialogActionButton

import e.h_2

import kotlin.reflect.KClass

import l.R0_2

import s.ShakeRowEvent

fun <T : I_2> q_2.getViewModel(
    parameters: (() -> Any?)?,
    clazz: KClass<T>,
): T
{
    val callbacks = this as ComponentCallbacks
    // Uses the component's own l_2 when it is an r2.b_2; otherwise falls back to the one from
    // R0_2.b().
    val koin: l_2 = if (callbacks is r2.b_2) callbacks.g() else R0_2.b().a
    val viewModelParameters = l_2(this, parameters, clazz)
    // Only h_2 and fragment q_2 receivers have a store; any other receiver throws
    // IllegalStateException.
    val store: M_2 = when (this)
    {
        is h_2 -> this.d()
        is androidx.fragment.app.q_2 -> this.d()
        else -> error("Can't getByClass ViewModel '$clazz' on $this - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner")
    }
    val scope = koin.e as A2.a_2
    val provider = H0.b_2(store, l_2(scope, viewModelParameters, 28, false))
    val javaClass = clazz.java
    return if (r2.a_2.b.c(1))
    {
        // With debug logging on, also log how long creating the instance took
        w2.a_2.a("!- ViewModelProvider getting instance")
        val timed: W1.e_2 = e1.a_2.z { provider.l(javaClass) }
        @Suppress("UNCHECKED_CAST")
        val instance = timed.a as T
        // timed.b goes through Number so any numeric duration can be logged as a Double.
        w2.a_2.a("!- ViewModelProvider got instance in " + (timed.b as Number).toDouble())
        instance
    }
    else
    {
        provider.l(javaClass)
    }
}

fun A2.a_2.androidContext(): Context = try
{
    // Any resolution failure is rethrown as n2.a_2 with a setup hint, and the original exception
    // is not attached.
    a(Context::class, null) as Context
}
catch (e: Exception)
{
    throw n2.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
}

// The button is mapped to its slot in the layout's action button array
fun w0.b_2.getActionButton(which: Int): DialogActionButton =
    e.buttonsLayout?.actionButtons?.get(ShakeRowEvent.buttonIndex(which)) ?: error("The dialog does not have an attached buttons layout.")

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
