/*
 * Binds a GameViewModel to the views of a main game layout that includes a separate keyboard
 * layout. The static tables tell mapBindings where each tagged view, each id-mapped view and the
 * include land in one array. The constructor pulls views from fixed slots, creates six click
 * callbacks and calls invalidateAll. Setting the model, or a change in any of twelve observed
 * LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the bits, re-registers observers and touches only the views whose bits are set, while
 * clicks return through onClick by callback id and the keyboard binding gets the same model,
 * lifecycle owner and invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.welridor.wordtapgame.R;

import app.game.ui.GameViewModel;
import app.game.ui.HideKeyboard;
import app.game.ui.RateApp;
import app.game.ui.RestartGame;
import app.game.ui.ShowStore;
import app.ui.adapter.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ui.listener.ClickHandler;
import app.ui.listener.ClickCallback;

/**
 * Binds a GameViewModel's twelve LiveData values onto the panel views. It also passes the model to
 * the included keyboard and turns six click sources into model calls.
 */
public final class FragmentMainBindingSw600dpImpl extends FragmentMainBinding implements ClickHandler {
    /**
     * Read only by the public constructor through mapBindings. The static block fills position 5,
     * the index the include is filed under.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views that carry ids instead of binding tags. The values are slot
     * numbers in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Takes the shared text colour (bit 6), the button colour (bit 1) and click callback 5, which
     * posts ShowStore.
     */
    public final Button playAgainButton;
    public final ClickCallback playAgainClickListener;
    /**
     * Receives only the shared text colour from bit 6. Its text is not bound here.
     */
    public final TextView footerLabel;
    /**
     * Tinted with the same value as iconView (bit 10). Its clicks go to callback 1, which posts
     * HideKeyboard and plays the tap sound.
     */
    public final ImageView settingsIcon;
    public final ClickCallback iconCallback;
    /**
     * Shown or hidden by onboardingVisibilityUi (bit 9). A tap goes to callback 6, which calls
     * advanceOnboarding.
     */
    public final LinearLayout tutorialPanel;
    public final ClickCallback panelCallback;
    /**
     * Gets its text colour from bit 6, its fill colour from bit 1, and callback 4, which calls
     * evaluateGuess.
     */
    public final Button enterButton;
    public final ClickCallback okCallback;
    /**
     * Its visibility follows keyboardCoverVisibilityUi (bit 8), and nothing else in this class
     * changes it.
     */
    public final View keyboardCover;
    /**
     * Coloured with panelColor through bindButtonColor, on the same bit 0 as the content
     * background.
     */
    public final LinearLayout tutorialCard;
    /**
     * Callback id 2, set on titleView; onClick posts RestartGame for it.
     */
    public final ClickCallback premiumClickListener;
    /**
     * Text comes from statusTextUi (bit 3) and colour from textColorUi (bit 6).
     */
    public final TextView subtitleLabel;
    /**
     * Callback id 3, set on iconView; onClick posts RateApp for it.
     */
    public final ClickCallback statsClickListener;
    /**
     * Text comes from tutorialPanelTextUi (bit 7) and colour from textColorUi (bit 6).
     */
    public final TextView titleLabel;

    // Bits 0-11: the model's live values, bit 12: the included keyboard, bit 13: the model, bit 14: full rebind.
    public long mDirtyFlags = -1L;

    static {
        // Entry 5 of each table describes the one included "keyboard" layout. Its binding goes
        // into slot 14, which the constructor casts to KeyboardBinding.
        sIncludes = new IncludedLayouts();
        // The three arrays are parallel. Position 0 of each gives the include's slot, its tag name
        // and its layout resource, one entry for the one include.
        int[] includeIds = new int[1];
        includeIds[0] = 14;
        String[] includeNames = new String[1];
        includeNames[0] = "keyboard";
        int[] includeLayouts = new int[1];
        includeLayouts[0] = R.layout.keyboard;
        sIncludes.layouts[5] = includeNames;
        sIncludes.indexes[5] = includeIds;
        sIncludes.layoutIds[5] = includeLayouts;
        // These views are found by id, not by tag. Their slots 15-22 follow the tagged views 0-13
        // and the include at 14, for 23 slots in all.
        sViewsWithIds = new SparseIntArray();
        // Slot 15 is cast to ConstraintLayout in the private constructor, and slots 16-22 are
        // passed to the superclass. A view of the wrong type at any of these ids throws
        // ClassCastException there.
        sViewsWithIds.put(R.id.header_bar, 15);
        sViewsWithIds.put(R.id.modal_content_scroll, 16);
        sViewsWithIds.put(R.id.recycler_secondary, 17);
        sViewsWithIds.put(R.id.recycler_primary, 18);
        sViewsWithIds.put(R.id.recycler_tertiary, 19);
        sViewsWithIds.put(R.id.recycler_quaternary, 20);
        sViewsWithIds.put(R.id.recycler_quinary, 21);
        sViewsWithIds.put(R.id.recycler_senary, 22);
    }

    /**
     * The view tree passed in must already be inflated from the layout these tables describe.
     * mapBindings walks it once and returns the 23-slot array.
     */
    public FragmentMainBindingSw600dpImpl(View root) {
        // 23 must cover every slot index the private constructor reads, up to 22.
        this(root, ViewDataBinding.mapBindings(root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot index below must match the tables built in the static block, or the cast throws
     * ClassCastException.
     */
    private FragmentMainBindingSw600dpImpl(View root, Object[] bindings) {
        // Slots 0, 3, 4, 5, 7, 14 and 16-22 go to the superclass, whose fields the rest of this
        // class reads as iconView, titleView, keyboard, leftPane, rightPane, contentLayout and the
        // recycler views. Slots 1, 2, 6 and 8-13 are stored below.
        super(null, root, (ImageView) bindings[4], (TextView) bindings[3], (KeyboardBinding) bindings[14],
                (LinearLayout) bindings[5], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[16], (RecyclerView) bindings[17], (RecyclerView) bindings[18],
                (RecyclerView) bindings[19], (RecyclerView) bindings[20], (RecyclerView) bindings[21],
                (RecyclerView) bindings[22]);
        Object headerBar = (ConstraintLayout) bindings[15];
        // Each view's tag is cleared once the view has been read from its slot.
        iconView.setTag(null);
        titleView.setTag(null);
        // Guards against mapBindings leaving slot 14 empty when no include was found.
        if (keyboard != null) {
            // Lets the included binding find this one as its container.
            keyboard.mContainingBinding = this;
        }
        leftPane.setTag(null);
        rightPane.setTag(null);
        contentLayout.setTag(null);
        // Each slot from here on must hold a view, since setTag is called on it at once; an empty
        // slot throws NullPointerException.
        settingsIcon = (ImageView) bindings[1];
        settingsIcon.setTag(null);
        keyboardCover = (View) bindings[10];
        keyboardCover.setTag(null);
        tutorialPanel = (LinearLayout) bindings[11];
        tutorialPanel.setTag(null);
        tutorialCard = (LinearLayout) bindings[12];
        tutorialCard.setTag(null);
        titleLabel = (TextView) bindings[13];
        titleLabel.setTag(null);
        subtitleLabel = (TextView) bindings[2];
        subtitleLabel.setTag(null);
        enterButton = (Button) bindings[6];
        enterButton.setTag(null);
        footerLabel = (TextView) bindings[8];
        footerLabel.setTag(null);
        playAgainButton = (Button) bindings[9];
        playAgainButton.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // The first argument of each callback matches a case in onClick, e.g. 6 for
        // advanceOnboarding. Which view gets which callback is decided in executeBindings.
        panelCallback = new ClickCallback(6, 1, this);
        premiumClickListener = new ClickCallback(2, 1, this);
        statsClickListener = new ClickCallback(3, 1, this);
        iconCallback = new ClickCallback(1, 1, this);
        okCallback = new ClickCallback(4, 1, this);
        playAgainClickListener = new ClickCallback(5, 1, this);
        // Runs last, so the first pass sees every field and callback assigned. It sets bit 14,
        // which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Reads each model value and updates its views only when that value's own bit, bit 13 (new
     * model) or bit 14 (full rebind) is set. For bit 0 that is mask 0x6001.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String subtitleText;
        CharSequence titleText;
        // Every local starts at its default, so a skipped read leaves a value that is never
        // applied: each apply step below uses the same mask as its read step.
        int panelColor = 0;
        int buttonColor = 0;
        int rightPaneVisibility = 0;
        int leftPaneVisibility = 0;
        int titleVisibility = 0;
        int textColor = 0;
        int keyboardCoverVisibility = 0;
        int tutorialPanelVisibility = 0;
        int iconTint = 0;
        int contentVisibility = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass binds one model even if setModel is called during the pass.
        GameViewModel model = this.model;

        // 0x6fff covers bits 0-11, 13 and 14, so bit 12 alone skips reading the model.
        if ((dirtyFlags & 0x6fffL) != 0) {
            // Example: if only statusTextUi changed, dirtyFlags is 0x8. Since 0x8 & 0x6001 is 0,
            // this block is skipped and only the 0x6008 block reads a value.
            if ((dirtyFlags & 0x6001L) != 0) {
                LiveData liveData = model != null ? model.backgroundColorUi : null;
                // Slot 0 here pairs with case 0 in onFieldChange, which sets bit 0. Every slot in this chain
                // pairs with the bit of the same number.
                updateLiveDataRegistration(0, liveData);
                // A null model or unset value unboxes to 0, and the view setters below still run
                // with it.
                panelColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            if ((dirtyFlags & 0x6002L) != 0) {
                // Registration runs on every read, not only when the model is new. With a null
                // model it passes null, which drops the observer held for slot 1.
                LiveData liveData = model != null ? model.buttonColorUi : null;
                updateLiveDataRegistration(1, liveData);
                buttonColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // This value drives rightPane's visibility.
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData liveData = model != null ? model.gameCompleteVisibilityUi : null;
                updateLiveDataRegistration(2, liveData);
                rightPaneVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData liveData = model != null ? model.statusTextUi : null;
                updateLiveDataRegistration(3, liveData);
                // Unlike the int values, text values stay null when the model or value is null.
                subtitleText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                subtitleText = null;
            }

            // This value drives leftPane's visibility. leftPane and rightPane read separate
            // values, so each is set on its own.
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData liveData = model != null ? model.gameVisibilityUi : null;
                updateLiveDataRegistration(4, liveData);
                leftPaneVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // This value goes to titleView's visibility.
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData liveData = model != null ? model.premiumVisibilityUi : null;
                updateLiveDataRegistration(5, liveData);
                titleVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // One colour for all five text views and buttons.
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData liveData = model != null ? model.textColorUi : null;
                updateLiveDataRegistration(6, liveData);
                textColor = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // Read as a CharSequence, so whatever CharSequence the model holds is passed to
            // setText as it is.
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData liveData = model != null ? model.tutorialPanelTextUi : null;
                updateLiveDataRegistration(7, liveData);
                titleText = liveData != null ? (CharSequence) liveData.getValue() : null;
            } else {
                titleText = null;
            }

            // This value drives keyboardCover's visibility.
            if ((dirtyFlags & 0x6100L) != 0) {
                LiveData liveData = model != null ? model.keyboardCoverVisibilityUi : null;
                updateLiveDataRegistration(8, liveData);
                keyboardCoverVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // This value drives tutorialPanel's visibility.
            if ((dirtyFlags & 0x6200L) != 0) {
                LiveData liveData = model != null ? model.onboardingVisibilityUi : null;
                updateLiveDataRegistration(9, liveData);
                tutorialPanelVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // One tint shared by iconView and settingsIcon.
            if ((dirtyFlags & 0x6400L) != 0) {
                LiveData liveData = model != null ? model.imageTintUi : null;
                updateLiveDataRegistration(10, liveData);
                iconTint = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }

            // This value drives contentLayout's visibility, separately from its background colour
            // on bit 0.
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData liveData = model != null ? model.screenVisibilityUi : null;
                updateLiveDataRegistration(11, liveData);
                contentVisibility = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            }
        } else {
            // Reached when bit 12 alone is set. The texts stay null but are not applied, since
            // their setText steps need bit 3, 7, 13 or 14.
            subtitleText = null;
            titleText = null;
        }

        // iconTint sets the image color of both icons. Names here follow FragmentMainBindingImpl,
        // which binds the same model fields.
        if ((dirtyFlags & 0x6400L) != 0) {
            BindingAdapters.bindImageTint(iconView, iconTint);
            BindingAdapters.bindImageTint(settingsIcon, iconTint);
        }
        // Only a full rebind attaches listeners. The callbacks are final, and onClick reads the
        // current model at click time, so a new model needs no reattach.
        if ((dirtyFlags & 0x4000L) != 0) {
            iconView.setOnClickListener(statsClickListener);
            titleView.setOnClickListener(premiumClickListener);
            settingsIcon.setOnClickListener(iconCallback);
            tutorialPanel.setOnClickListener(panelCallback);
            enterButton.setOnClickListener(okCallback);
            playAgainButton.setOnClickListener(playAgainClickListener);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // The value goes straight to setVisibility. A null model gives 0, which is
            // View.VISIBLE.
            titleView.setVisibility(titleVisibility);
        }
        // The keyboard gets the same model whenever this binding's model changes, and on a full
        // rebind.
        if ((dirtyFlags & 0x6000L) != 0) {
            keyboard.setViewModel(model);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            leftPane.setVisibility(leftPaneVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            rightPane.setVisibility(rightPaneVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The content background and the tutorial card both take panelColor, so they always
            // share one colour.
            BindingAdapters.bindBackgroundColor(contentLayout, panelColor);
            BindingAdapters.bindButtonColor(tutorialCard, panelColor);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            keyboardCover.setVisibility(keyboardCoverVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            tutorialPanel.setVisibility(tutorialPanelVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindingAdapters.bindTextColor(titleLabel, textColor);
            BindingAdapters.bindTextColor(subtitleLabel, textColor);
            BindingAdapters.bindTextColor(enterButton, textColor);
            BindingAdapters.bindTextColor(footerLabel, textColor);
            BindingAdapters.bindTextColor(playAgainButton, textColor);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text equals the
            // current one, so reapplying on bit 13 or 14 does not reset unchanged text.
            TextViewBindingAdapter.setText(titleLabel, titleText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(subtitleLabel, subtitleText);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // Sets the fill colour of the two buttons. Their text colour comes separately from bit
            // 6.
            BindingAdapters.bindButtonColor(enterButton, buttonColor);
            BindingAdapters.bindButtonColor(playAgainButton, buttonColor);
        }
        // Runs on every pass, dirty or not, so the keyboard's own pending changes are flushed with
        // this binding's.
        keyboard.executePendingBindings();
    }

    /**
     * Reports pending work if any bit here is set, including keyboard bit 12, or if the keyboard has
     * its own pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only the read of this binding's flags is locked. The keyboard keeps its own flags and is
        // asked outside this lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags instead of ORing them. Nothing is lost, because bit 14 is part of every
     * mask in executeBindings. The keyboard is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (1L << 14);
        }
        // The keyboard is invalidated as well, so one call rebinds both layouts.
        keyboard.invalidateAll();
        // requestRebind schedules a pass instead of running executeBindings here, so several
        // changes made before that pass share one run.
        requestRebind();
    }

    /**
     * Called when an observed value changes; localFieldId is the slot given to
     * updateLiveDataRegistration. Slot n sets bit n even though helper names differ, e.g. slot 3
     * calls updateRegistration5, which sets bit 3. True means a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration0(fieldId);
            }
            case 1 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration1(fieldId);
            }
            case 2 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration2(fieldId);
            }
            case 3 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration5(fieldId);
            }
            // The remaining pairs are 4→updateRegistration3, 5→11, 6→10, 7→8, 8→7, 9→9, 10→4 and
            // 11→6. In each case the method sets bit n for slot n, matching the masks read in
            // executeBindings.
            case 4 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration3(fieldId);
            }
            case 5 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration11(fieldId);
            }
            case 6 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration10(fieldId);
            }
            case 7 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration8(fieldId);
            }
            case 8 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration7(fieldId);
            }
            case 9 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration9(fieldId);
            }
            case 10 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration4(fieldId);
            }
            case 11 : {
                MutableLiveData liveValue = (MutableLiveData) object;
                return updateRegistration6(fieldId);
            }
            // Slot 12 is the included keyboard. Only field id 0 marks it, by setting bit 12; any
            // other id returns false.
            case 12 : {
                KeyboardBinding keyboardBinding = (KeyboardBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= (1L << 12);
                    }
                    return true;
                }
                return false;
            }
        }
        // Slots above 12 are never registered here, so they report no change and no rebind
        // follows.
        return false;
    }

    /**
     * Passes the same lifecycle owner to the keyboard, so its observers follow this binding's.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keyboard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 7, the model, belongs to this layout. Any other id returns false and
     * changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = false;
        if (7 == variableId) {
            // A value that is not a GameViewModel throws ClassCastException here. Null is accepted
            // and clears the model.
            setModel((GameViewModel) variable);
            processed = true;
        }
        return processed;
    }

    /**
     * Bit 13 makes the next pass reread every model value and re-register each slot against the
     * new model.
     */
    @Override
    public final void setModel(GameViewModel viewModel) {
        // The field is written outside the lock. executeBindings reads it once into a local per
        // pass.
        this.model = viewModel;
        synchronized (this) {
            mDirtyFlags |= (1L << 13);
        }
        // Tells listeners registered on this binding that variable 7 changed.
        notifyPropertyChanged(7);
        // Schedules the pass that rereads the model; nothing is bound during this call.
        requestRebind();
    }

    /**
     * Each updateRegistration method sets the bit written in its body, not the bit of its own
     * number; onFieldChange holds the slot-to-method pairing. Field ids other than 0 return false.
     */
    public final boolean updateRegistration0(int observableFieldId) {
        // LiveData changes arrive with field id 0, so any other id is not a change this binding
        // tracks.
        if (observableFieldId != 0) {
            return false;
        }
        // Returning true makes the caller request a rebind for the bit just set.
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
            return true;
        }
    }

    /**
     * Sets bit 1, the button colour; slot 1 calls it.
     */
    public final boolean updateRegistration1(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 1);
            return true;
        }
    }

    /**
     * Sets bit 2, the right pane's visibility; slot 2 calls it.
     */
    public final boolean updateRegistration2(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 2);
            return true;
        }
    }

    /**
     * Sets bit 4, the left pane's visibility; slot 4 calls it.
     */
    public final boolean updateRegistration3(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 4);
            return true;
        }
    }

    /**
     * Nothing happens when no model is set, and unknown ids are ignored. Ids 1-3 also play the tap
     * sound; 4-6 do not.
     */
    @Override
    public final void onClick(int sourceId) {
        // Read once, so the null check and the calls that follow use the same model.
        GameViewModel model = this.model;
        switch (sourceId) {
            case 1 :
                if (model != null) {
                    model.postEvent(HideKeyboard.INSTANCE, false);
                    model.playTapSound();
                }
                break;
            case 2 :
                if (model != null) {
                    model.postEvent(RestartGame.INSTANCE, false);
                    model.playTapSound();
                }
                break;
            case 3 :
                if (model != null) {
                    model.postEvent(RateApp.INSTANCE, false);
                    model.playTapSound();
                }
                break;
            // Id 4, from enterButton, calls the model directly instead of posting an event.
            case 4 :
                if (model != null) {
                    model.evaluateGuess();
                }
                break;
            case 5 :
                if (model != null) {
                    model.postEvent(ShowStore.INSTANCE, false);
                }
                break;
            case 6 :
                if (model != null) {
                    model.advanceOnboarding();
                }
                break;
        }
    }

    /**
     * Sets bit 10, the icon tint; slot 10 calls it.
     */
    public final boolean updateRegistration4(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 10);
            return true;
        }
    }

    /**
     * Sets bit 3, the subtitle text; slot 3 calls it.
     */
    public final boolean updateRegistration5(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 3);
            return true;
        }
    }

    /**
     * Sets bit 11, the content visibility; slot 11 calls it.
     */
    public final boolean updateRegistration6(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 11);
            return true;
        }
    }

    /**
     * Sets bit 8, the keyboard cover's visibility; slot 8 calls it.
     */
    public final boolean updateRegistration7(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 8);
            return true;
        }
    }

    /**
     * Sets bit 7, the title label's text; slot 7 calls it.
     */
    public final boolean updateRegistration8(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 7);
            return true;
        }
    }

    /**
     * Sets bit 9, the tutorial panel's visibility; slot 9 calls it.
     */
    public final boolean updateRegistration9(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 9);
            return true;
        }
    }

    /**
     * Sets bit 6, the shared text colour; slot 6 calls it.
     */
    public final boolean updateRegistration10(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 6);
            return true;
        }
    }

    /**
     * Sets bit 5, titleView's visibility; slot 5 calls it.
     */
    public final boolean updateRegistration11(int observableFieldId) {
        if (observableFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (1L << 5);
            return true;
        }
    }
}
