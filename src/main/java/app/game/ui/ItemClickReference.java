/*
 * Wraps MainFragment.onItemClicked as a two-argument Kotlin function bound to a receiver, so it
 * can be passed wherever a Function2 is expected. invoke unboxes both arguments to ints and
 * forwards them with the receiver. equals and hashCode follow Kotlin's function-reference rules
 * over name, signature, flags, arity and receivers. toString falls back to a plain description
 * when reflection yields this object itself.
 */
package app.game.ui;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

public final class ItemClickReference extends FunctionReference
    implements Function2
{

    /**
     * Chooses a switch branch in invoke. It is not part of equals or hashCode.
     */
    public final int variant;
    /**
     * Kept at 2, matching the two ints of onItemClicked(II)V, and compared in equals.
     */
    public final int arity;
    /**
     * Always 0 here, and compared in equals.
     */
    public final int flags;

    @Override
    protected final KCallable computeReflected()
    {
        // Called through compute() the first time the reflected callable is needed, for example
        // from toString.
        return Reflection.function(this);
    }

    @Override
    public final Object invoke(Object first, Object second)
    {
        // Every variant, including values outside 0..4, makes the same call, so variant has no
        // effect on behaviour.
        // Both arguments must be Numbers. Any other type throws ClassCastException, and null
        // throws NullPointerException on intValue.
        int position = ((Number) first).intValue();
        int previous = ((Number) second).intValue();
        switch (variant)
        {
        case 0:
            // receiver must be a MainFragment or the cast throws. Unit is returned because the
            // target returns void.
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;

        case 1:
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;

        case 2:
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;

        case 3:
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;

        case 4:
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;

        default:
            MainFragment.onItemClicked((MainFragment) receiver, position, previous);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = true;
        if (other == this)
        {
            return true;
        }
        if (other instanceof ItemClickReference)
        {
            ItemClickReference reference = (ItemClickReference) other;
            String otherName = reference.getName();
            // Equal only if name, signature, flags, arity, receiver and bound receiver all match.
            // variant is not compared, so two references that differ only in variant are equal.
            return !getName().equals(otherName) || !getSignature().equals(reference.getSignature()) || flags != reference.flags || arity != reference.arity || !Intrinsics.areEqual(receiver, reference.receiver) || !Intrinsics.areEqual(getBoundReceiver(), reference.getBoundReceiver()) ? false : result;
        }
        if (other instanceof ItemClickReference)
        {
            KCallable delegate = compute();
            return other.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        int i;
        // A null bound receiver contributes 0 to the hash.
        if (getBoundReceiver() == null)
        {
            i = 0;
        } else
        {
            i = getBoundReceiver().hashCode() * 31;
        }
        // Expands to boundHash*961 + nameHash*31 + signatureHash. With a null bound receiver it is
        // nameHash*31 + signatureHash. Every input is also checked by equals, so equal references
        // hash alike.
        return getSignature().hashCode() + (i + getName().hashCode()) * 31;
    }

    @Override
    public final String toString()
    {
        // The delegate is cached on first use. Without kotlin-reflect, computeReflected returns
        // this object, so that is what gets cached here.
        KCallable delegate = compute();
        // compute returns the cached delegate. Only a real reflected callable is different from
        // this object.
        if (delegate != this)
        {
            return delegate.toString();
        }
        String functionName = getName();
        // "<init>" is the JVM name for a constructor, so it gets its own wording.
        if ("<init>".equals(functionName))
        {
            return "constructor (Kotlin reflection is not available)";
        } else
        {
            return (new StringBuilder("function ")).append(functionName).append(" (Kotlin reflection is not available)").toString();
        }
    }

    public ItemClickReference(int variant, Object receiver)
    {
        // Passes arity 2, the receiver, the owner class, the method name, its JVM signature (two
        // ints, void result) and flags 0 to FunctionReference.
        super(2, receiver, MainFragment.class, "onItemClicked", "onItemClicked(II)V", 0);
        this.variant = variant;
        arity = 2;
        flags = 0;
    }
}
