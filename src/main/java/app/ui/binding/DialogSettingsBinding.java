/*
 * Shared base that holds three ImageViews and the current GameViewModel. The constructor only
 * stores the icons, and DialogSettingsBindingImpl supplies setViewModel, the dirty bits and
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.game.ui.GameViewModel;

/**
 * Base for layouts with three ImageViews. Subclasses keep their own dirty bits and implement
 * setViewModel.
 */
public abstract class DialogSettingsBinding extends ViewDataBinding {
   public final ImageView firstIcon;
   public final ImageView secondIcon;
   public final ImageView thirdIcon;
    /**
     * Written by the subclass's setViewModel and read at bind time and click time; null is
     * allowed.
     */
    public GameViewModel viewModel;
    public static final int layoutVersion;

   public DialogSettingsBinding(Object bindingComponent, View root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
      // The 4 matches the local field ids 0 to 3 in DialogSettingsBindingImpl.
      super(bindingComponent, root, 4);
      this.firstIcon = firstIcon;
      this.secondIcon = secondIcon;
      this.thirdIcon = thirdIcon;
   }

    public abstract void setViewModel(GameViewModel viewModel);

   static {
      layoutVersion = 0;
   }
}
