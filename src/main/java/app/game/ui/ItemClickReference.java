package app.game.ui;

import app.internal.FunctionReferenceBase;
import app.internal.ReflectionSupport;
import app.reflect.FunctionDelegate;
import app.results.Arity;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to MainFragment.onItemClicked taking two ints. The receiver is the fragment
 * given to the constructor, and invoke always forwards to that method.
 */
public final class ItemClickReference extends FunctionReferenceBase
    implements Function2, Arity, FunctionDelegate
{

    public final int variant;
    public final int arity;
    public final int flags;

    @Override
    public final FunctionDelegate getFunctionDelegate()
    {
        ReflectionSupport.reflectionFactory.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object first, Object second)
    {
        // Every variant, including values outside 0..4, makes the same call, so variant has no
        // effect on behaviour.
        int i = variant;
        // Both arguments must be Numbers. Any other type throws ClassCastException, and null
        // throws NullPointerException on intValue.
        int j = ((Number) first).intValue();
        int k = ((Number) second).intValue();
        switch (i)
        {
        case 0: // '\0'
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
            return Unit.INSTANCE;

        case 1: // '\001'
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
            return Unit.INSTANCE;

        case 2: // '\002'
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
            return Unit.INSTANCE;

        case 3: // '\003'
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
            return Unit.INSTANCE;

        case 4: // '\004'
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
            return Unit.INSTANCE;

        default:
            MainFragment.onItemClicked((MainFragment) receiver, j, k);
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
            String otherName = reference.name;
            // Equal only when name, signature, flags, arity, receiver and bound receiver all
            // match.
            return !name.equals(otherName) || !signature.equals(reference.signature) || flags != reference.flags || arity != reference.arity || !Intrinsics.areEqual(receiver, reference.receiver) || !Intrinsics.areEqual(boundReceiver(), reference.boundReceiver()) ? false : result;
        }
        if (other instanceof ItemClickReference)
        {
            FunctionDelegate delegate = cachedDelegate;
            if (delegate == null)
            {
                getFunctionDelegate();
                cachedDelegate = this;
                delegate = this;
            }
            return other.equals(delegate);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // A null bound receiver contributes 0. The result is signature + (31*b + name)*31, where b
        // is the bound receiver's hash.
        int i;
        if (boundReceiver() == null)
        {
            i = 0;
        } else
        {
            i = boundReceiver().hashCode() * 31;
        }
        return signature.hashCode() + (i + name.hashCode()) * 31;
    }

    @Override
    public final String toString()
    {
        // The delegate is cached on first use. getFunctionDelegate returns this object, so that is
        // what gets cached here.
        FunctionDelegate delegate = cachedDelegate;
        if (delegate == null)
        {
            getFunctionDelegate();
            cachedDelegate = this;
            delegate = this;
        }
        if (delegate != this)
        {
            return delegate.toString();
        }
        String functionName = name;
        // "<init>" names a constructor, which is printed without a function name.
        if ("<init>".equals(functionName))
        {
            return "constructor (Kotlin reflection is not available)";
        } else
        {
            return (new StringBuilder("function ")).append(functionName).append(" (Kotlin reflection is not available)").toString();
        }
    }

    /**
     * arity is fixed at 2 and flags at 0, matching the two-int signature "(II)V".
     */
    public ItemClickReference(int i, Object obj)
    {
        super(obj, MainFragment.class, "onItemClicked", "onItemClicked(II)V", false);
        variant = i;
        arity = 2;
        flags = 0;
    }
}
