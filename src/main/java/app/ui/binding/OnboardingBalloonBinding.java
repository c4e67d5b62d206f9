/*
 * Abstract base for the onboarding tooltip's binding. It holds the tooltip's TextView and the view
 * model, and the subclass does the binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.ui.GameViewModel;

public abstract class OnboardingBalloonBinding extends ViewDataBinding {
    /**
     * Three observable slots; OnboardingBalloonBindingImpl registers ids 0, 1 and 2, so a new slot needs this
     * raised.
     */
    public OnboardingBalloonBinding(Object dataBinding, View root, TextView textView) {
        super(dataBinding, root, 3);
        this.textView = textView;
    }

    public final TextView textView;
    /**
     * Set by the subclass's setViewModel and read at the start of each binding pass.
     */
    public GameViewModel viewModel;

    public static final int sDefault = 0;

    public abstract void setViewModel(GameViewModel viewModel);
}
