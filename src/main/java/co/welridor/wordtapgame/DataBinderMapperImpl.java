/*
 * Turns an inflated view into its generated data-binding class, chosen by layout resource id and
 * by the tag on the layout's root view. layoutIds converts each resource id into a small index.
 * getDataBinder switches on that index and compares the tag with the exact strings each layout
 * variant writes. It returns null for layouts it does not know and throws when a known layout
 * arrives with a missing or unexpected tag. collectDependencies adds the base-adapters mapper from
 * the data-binding library, so layouts outside this map can be looked up there.
 */
package co.welridor.wordtapgame;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DialogSettingsBindingImpl;
import app.ui.binding.OnboardingBalloonBindingImpl;
import app.ui.binding.DialogTutorialBinding;
import app.ui.binding.ItemLetterBindingSw600dpImpl;
import app.ui.binding.DialogFreeTrialEndedBinding;
import binding.KeyboardBindingImpl;
import app.ui.binding.FragmentMainBindingImpl;
import binding.KeyboardBindingSw600dpImpl;
import app.ui.binding.FragmentMainBindingSw600dpImpl;
import app.ui.binding.DialogPositiveNegativeBinding;
import app.ui.binding.ItemLetterBindingImpl;
import app.ui.binding.DialogSingleButtonBinding;
import app.ui.binding.DialogStatisticsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource ids to indexes 1 to 10; SparseIntArray.get returns 0 for a missing key, which
     * is why callers treat an index of 0 or less as "not one of these layouts".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);

    @Override
    public final List collectDependencies() {
        // Holds exactly one extra mapper, the library's base-adapters mapper, which the framework
        // consults as well as this one.
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    static {
        // These indexes must match the switch cases in getDataBinder; adding a layout needs both a
        // new entry here and a new case there.
        layoutIds.put(R.layout.dialog_free_trial_ended, 1);
        layoutIds.put(R.layout.dialog_positive_negative, 2);
        layoutIds.put(R.layout.dialog_settings, 3);
        layoutIds.put(R.layout.dialog_single_button, 4);
        layoutIds.put(R.layout.dialog_statistics, 5);
        layoutIds.put(R.layout.dialog_tutorial, 6);
        layoutIds.put(R.layout.fragment_main, 7);
        layoutIds.put(R.layout.item_letter, 8);
        layoutIds.put(R.layout.keyboard, 9);
        layoutIds.put(R.layout.onboarding_balloon, 10);
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: an id that was never put in the map gives 0, so the method returns null instead
        // of throwing.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag on the root view names the layout file variant that inflated it; a null tag
        // falls through to the RuntimeException in the else branch.
        Object tag = view.getTag();
        if (tag != null) {
            switch (layoutIndex) {
                case 1:
                    // Single-variant layouts accept one exact tag; any other value throws an
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/dialog_free_trial_ended_0".equals(tag)) {
                        return new DialogFreeTrialEndedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_free_trial_ended is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_positive_negative_0".equals(tag)) {
                        return new DialogPositiveNegativeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_positive_negative is invalid. Received: " + tag);
                case 3:
                    if ("layout/dialog_settings_0".equals(tag)) {
                        return new DialogSettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_settings is invalid. Received: " + tag);
                case 4:
                    if ("layout/dialog_single_button_0".equals(tag)) {
                        return new DialogSingleButtonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_single_button is invalid. Received: " + tag);
                case 5:
                    if ("layout/dialog_statistics_0".equals(tag)) {
                        return new DialogStatisticsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_statistics is invalid. Received: " + tag);
                case 6:
                    if ("layout/dialog_tutorial_0".equals(tag)) {
                        return new DialogTutorialBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tutorial is invalid. Received: " + tag);
                // fragment_main, item_letter and keyboard each have a default and an sw600dp
                // variant, each with its own binding class. For example,
                // "layout-sw600dp/keyboard_0" gives KeyboardBindingSw600dpImpl.
                case 7:
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(view);
                    }
                    if ("layout-sw600dp/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingSw600dpImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 8:
                    // The sw600dp and default tags are distinct strings, so the order of these two
                    // checks does not change which binding is built.
                    if ("layout-sw600dp/item_letter_0".equals(tag)) {
                        return new ItemLetterBindingSw600dpImpl(view);
                    }
                    if ("layout/item_letter_0".equals(tag)) {
                        return new ItemLetterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_letter is invalid. Received: " + tag);
                case 9:
                    if ("layout-sw600dp/keyboard_0".equals(tag)) {
                        return new KeyboardBindingSw600dpImpl(view);
                    }
                    if ("layout/keyboard_0".equals(tag)) {
                        return new KeyboardBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for keyboard is invalid. Received: " + tag);
                case 10:
                    if ("layout/onboarding_balloon_0".equals(tag)) {
                        return new OnboardingBalloonBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for onboarding_balloon is invalid. Received: " + tag);
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
        // Reached only for a positive index outside 1 to 10, which the static map never produces.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // This array overload never builds a binding: it returns null for an empty array, for an
        // unknown layout, or when the first view has a tag, and throws only when a known layout's
        // first view is untagged.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
