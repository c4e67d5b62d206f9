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
    public final KeyboardBinding headerView;
    public final LinearLayout leftPane;
    public final LinearLayout rightPane;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerTop;
    public final RecyclerView recyclerBottom;
    public final RecyclerView recyclerMiddle;
    public final RecyclerView recyclerLeft;
    public final RecyclerView recyclerRight;
    public final RecyclerView recyclerExtra;
    public GameViewModel model;

    public static final int DEFAULT_FLAGS = 0;

    public FragmentMainBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView, KeyboardBinding headerView, LinearLayout leftPane, LinearLayout rightPane, ConstraintLayout contentLayout, LinearLayout footerLayout, RecyclerView recyclerTop, RecyclerView recyclerMiddle, RecyclerView recyclerBottom, RecyclerView recyclerLeft, RecyclerView recyclerRight, RecyclerView recyclerExtra) {
        // Reserves 13 observed-field slots, so subclass registrations must use ids 0 to 12.
        super(bindingComponent, view, 13);
        this.iconView = iconView;
        this.titleView = titleView;
        this.headerView = headerView;
        this.leftPane = leftPane;
        this.rightPane = rightPane;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerTop = recyclerTop;
        this.recyclerMiddle = recyclerMiddle;
        this.recyclerBottom = recyclerBottom;
        this.recyclerLeft = recyclerLeft;
        this.recyclerRight = recyclerRight;
        this.recyclerExtra = recyclerExtra;
    }

    public abstract void setModel(GameViewModel gameViewModel);
}
