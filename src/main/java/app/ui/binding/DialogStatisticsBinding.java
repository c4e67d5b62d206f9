/*
 * Holds the eighteen text views and the GameViewModel that DialogStatisticsBindingImpl colors. The
 * subclass builds the slot array and hands these views to this constructor in a fixed order, and
 * this class only stores them. setModel is left to the subclass, which also owns the dirty bits
 * and the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.game.ui.GameViewModel;

/**
 * Base of the statistics dialog's binding, DialogStatisticsBindingImpl: the eighteen text views it does not
 * keep itself (each named by its slot in dialog_statistics) and the view model.
 */
public abstract class DialogStatisticsBinding extends ViewDataBinding {
    public final TextView textView8;
    public final TextView textView6;
    public final TextView textView18;
    public final TextView textView16;
    public final TextView textView22;
    public final TextView textView11;
    public final TextView textView13;
    public final TextView textView15;
    public final TextView textView17;
    public final TextView textView19;
    public final TextView textView21;
    public final TextView textView23;
    public final TextView textView10;
    public final TextView textView2;
    public final TextView textView20;
    public final TextView textView14;
    public final TextView textView12;
    public final TextView textView4;
    /**
     * Written by the subclass's setModel and read there once per binding pass. Null is allowed and
     * makes both colors 0.
     */
    public GameViewModel model;

    /**
     * Each view is stored as given. The subclass then clears their tags and colors all of them
     * with the same text color.
     */
    public DialogStatisticsBinding(Object bindingComponent, View root, TextView textView8, TextView textView6, TextView textView18, TextView textView16, TextView textView22, TextView textView11, TextView textView13, TextView textView15, TextView textView17, TextView textView19, TextView textView21, TextView textView23, TextView textView10, TextView textView2, TextView textView20, TextView textView14, TextView textView12, TextView textView4) {
        // Two observed slots: DialogStatisticsBindingImpl registers the text colour as 0 and the layout colour as 1.
        super(bindingComponent, root, 2);
        this.textView8 = textView8;
        this.textView6 = textView6;
        this.textView18 = textView18;
        this.textView16 = textView16;
        this.textView22 = textView22;
        this.textView11 = textView11;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView17 = textView17;
        this.textView19 = textView19;
        this.textView21 = textView21;
        this.textView23 = textView23;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.textView20 = textView20;
        this.textView14 = textView14;
        this.textView12 = textView12;
        this.textView4 = textView4;
    }

    /**
     * The subclass stores the model, sets its model dirty bit, notifies id 7 and requests a
     * rebind.
     */
    public abstract void setModel(GameViewModel model);
}
