/*
 * A zero-argument Kotlin function object that keeps a kind and a fragment but uses neither, and
 * returns Unit when invoked.
 */
package app.ui.handlers;

import co.welridor.wordtapgame.ui.game.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the tutorial tooltip is dismissed. A tap on the tooltip has already moved the tutorial
 * on, so a dismissal has nothing more to do.
 */
public final class DismissHandler extends Lambda implements Function0 {
    public final int kind;
    public final MainFragment fragment;

    public DismissHandler(int kind, MainFragment fragment) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
