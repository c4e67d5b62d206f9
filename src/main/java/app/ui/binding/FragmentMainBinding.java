/*
 * Holds the views and the model reference for a game screen layout, and leaves model binding to a
 * subclass. The subclass finds the views and passes them to this constructor. Its setModel then
 * stores the model and schedules a pass that pushes the model's values into these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.game.ui.GameViewModel;

/**
 * Base for a panel layout holding six RecyclerViews. A concrete subclass supplies the views and
 * implements setModel.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    /**
     * This is the binding of the header rather than a view, so the header's own views are reached
     * through it.
     */
    public final KeyboardBinding keyboard;
    public final LinearLayout leftPane;
    public final LinearLayout rightPane;
    public final ConstraintLayout contentLayout;
    public final RecyclerView rvWord1;
    public final RecyclerView rvWord3;
    public final RecyclerView rvWord2;
    public final RecyclerView rvWord4;
    public final RecyclerView rvWord5;
    public final RecyclerView rvWord6;
    /**
     * Not final; in the shown subclass it is written only by setModel. Binding passes and clicks
     * read it at the moment they run, so it is null until a model is set.
     */
    public GameViewModel model;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The parameter order differs from the field declarations (footerLayout comes after
     * contentLayout), so callers must follow this signature, not the field list.
     */
    public FragmentMainBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView, KeyboardBinding keyboard, LinearLayout leftPane, LinearLayout rightPane, ConstraintLayout contentLayout, LinearLayout footerLayout, RecyclerView rvWord1, RecyclerView rvWord2, RecyclerView rvWord3, RecyclerView rvWord4, RecyclerView rvWord5, RecyclerView rvWord6) {
        // Reserves 13 observed-field slots, so subclass registrations must use ids 0 to 12.
        super(bindingComponent, view, 13);
        this.iconView = iconView;
        this.titleView = titleView;
        this.keyboard = keyboard;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.rvWord1 = rvWord1;
        this.rvWord2 = rvWord2;
        this.rvWord3 = rvWord3;
        this.rvWord4 = rvWord4;
        this.rvWord5 = rvWord5;
        this.rvWord6 = rvWord6;
    }

    /**
     * The shown implementation stores the model in the model field and sets the model-changed bit,
     * so the next pass rereads every value.
     */
    public abstract void setModel(GameViewModel gameViewModel);
}
