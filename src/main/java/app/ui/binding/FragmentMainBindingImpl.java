/*
 * Keeps the game screen's views in step with a GameViewModel and turns taps into model calls. The
 * static tables and mapBindings put each view in a numbered slot, and the constructor casts those
 * slots into fields. LiveData changes arrive through onFieldChange and the markDirtyFlag methods,
 * which set bits in dirtyFlags, while setModel and invalidateAll set bits 13 and 14.
 * executeBindings later takes those bits and writes only the views they cover. Clicks come back
 * through onClick, keyed by the source id each ClickCallback was built with.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import base.ResultStore;
import app.game.ui.GameViewModel;
import app.game.ui.HideKeyboard;
import app.game.ui.RateApp;
import app.game.ui.RestartGame;
import app.game.ui.ShowStore;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ui.listener.ClickCallback;
import app.ui.listener.ClickHandler;
import app.ui.adapter.BindingAdapters;
import co.welridor.wordtapgame.R;

/**
 * Binds a GameViewModel to this layout's views. Twelve model values drive colors, visibility and
 * text, and six click callbacks forward taps to the model. The keyboard binding is given the same
 * model and lifecycle owner and is rebound along with this one.
 */
public final class FragmentMainBindingImpl extends FragmentMainBinding implements ClickHandler {
    /**
     * Its arrays are indexed by binding slot. Only entry 5 is filled, and slot 5 is the view the
     * constructor passes as leftPane, so the keyboard layout sits inside leftPane.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts();
    /**
     * Maps layout view ids to the binding slot each view is stored in.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    // Bits 0..11 track the view model's live values, 12 the included keyboard, 13 the model itself, 14 a full rebind.
    public long dirtyFlags = -1L;

    public final ImageView settingsIcon;

    /**
     * Only keyboardCoverVisibilityUi drives this view, and only through its visibility.
     */
    public final View keyboardCover;

    /**
     * Takes its visibility from onboardingVisibilityUi, and its listener leads to
     * advanceOnboarding.
     */
    public final LinearLayout tutorialPanel;

    /**
     * Tinted with the same panel color that fills the content layout's background.
     */
    public final LinearLayout tutorialCard;

    /**
     * Text comes from tutorialPanelTextUi; color comes from textColorUi.
     */
    public final TextView titleLabel;

    /**
     * Text comes from statusTextUi; color comes from textColorUi.
     */
    public final TextView subtitleLabel;

    /**
     * Tap leads to evaluateGuess. Text color and button color come from textColorUi and
     * buttonColorUi.
     */
    public final Button enterButton;

    public final TextView footerLabel;

    /**
     * Its listener carries source 5, which onClick maps to posting ShowStore.
     */
    public final Button playAgainButton;

    /**
     * The six listeners are built once in the constructor and never replaced. Each one calls back
     * into onClick with its own source id.
     */
    public final ClickCallback playAgainClickListener;

    public final ClickCallback tutorialClickListener;

    public final ClickCallback settingsClickListener;

    public final ClickCallback statsClickListener;

    public final ClickCallback premiumClickListener;

    public final ClickCallback enterClickListener;

    static {
        // Registers the "keyboard" include in binding slot 14, the same slot the constructor casts
        // to KeyboardBinding.
        String[] includeNames = {"keyboard"};
        int[] includeIds = {14};
        int[] includeLayouts = {R.layout.keyboard};
        // Index 5 must stay the slot of the view that wraps the include, or mapBindings will not
        // find the keyboard.
        INCLUDES.layouts[5] = includeNames;
        INCLUDES.indexes[5] = includeIds;
        INCLUDES.layoutIds[5] = includeLayouts;
        // The values are binding slots 15 through 22. The constructor reads these slots by index,
        // so changing a value here means changing the matching cast there.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_bar, 15);
        VIEWS_WITH_IDS.put(R.id.modal_content_scroll, 16);
        // recycler_secondary lands in slot 17, which becomes rvWord1. Slot order, not the id
        // names, decides which RecyclerView field each id fills.
        VIEWS_WITH_IDS.put(R.id.recycler_secondary, 17);
        VIEWS_WITH_IDS.put(R.id.recycler_primary, 18);
        VIEWS_WITH_IDS.put(R.id.recycler_tertiary, 19);
        VIEWS_WITH_IDS.put(R.id.recycler_quaternary, 20);
        VIEWS_WITH_IDS.put(R.id.recycler_quinary, 21);
        VIEWS_WITH_IDS.put(R.id.recycler_senary, 22);
    }

    /**
     * Each slot is cast to a fixed type in the constructor. A layout change that alters a view's
     * type fails there with a ClassCastException.
     */
    public FragmentMainBindingImpl(View root) {
        // Reads 23 binding slots from the root. The include and view tables in the static block
        // decide which view lands in which slot.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 23, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentMainBindingImpl(View root, Object[] bindings) {
        // The base class receives slots 4, 3, 14, 5, 7, 0 and 16..22 in this order. Slot 14 holds
        // the included keyboard binding declared in the static block.
        super(null, root, (ImageView) bindings[4], (TextView) bindings[3], (KeyboardBinding) bindings[14], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], (LinearLayout) bindings[16], (RecyclerView) bindings[17], (RecyclerView) bindings[18], (RecyclerView) bindings[19], (RecyclerView) bindings[20], (RecyclerView) bindings[21], (RecyclerView) bindings[22]);

        // Each bound view's tag is cleared once the view has been located.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        androidx.databinding.ViewDataBinding keyboardBinding = this.keyboard;
        if (keyboardBinding != null) {
            // With this link, a rebind requested by the keyboard is routed up to this binding.
            // This binding's executeBindings then runs the keyboard's pending bindings at the end
            // of its pass.
            keyboardBinding.mContainingBinding = this;
        }
        this.leftPane.setTag(null);
        this.rightPane.setTag(null);
        this.contentLayout.setTag(null);
        // Views kept only by this subclass come from slots 1, 2, 6 and 8 to 13.
        this.settingsIcon = (ImageView) bindings[1];
        this.settingsIcon.setTag(null);
        this.keyboardCover = (View) bindings[10];
        this.keyboardCover.setTag(null);
        this.tutorialPanel = (LinearLayout) bindings[11];
        this.tutorialPanel.setTag(null);
        this.tutorialCard = (LinearLayout) bindings[12];
        this.tutorialCard.setTag(null);
        this.titleLabel = (TextView) bindings[13];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (TextView) bindings[2];
        this.subtitleLabel.setTag(null);
        this.enterButton = (Button) bindings[6];
        this.enterButton.setTag(null);
        this.footerLabel = (TextView) bindings[8];
        this.footerLabel.setTag(null);
        this.playAgainButton = (Button) bindings[9];
        this.playAgainButton.setTag(null);
        setRootTag(root);
        // Ids as attached in executeBindings: 5 on playAgainButton, 6 on tutorialPanel, 1 on settingsIcon, 3 on
        // iconView, 2 on titleView, 4 on enterButton. Each listener is named after the view it
        // serves.
        this.playAgainClickListener = new ClickCallback(5, 1, this);
        this.tutorialClickListener = new ClickCallback(6, 1, this);
        this.settingsClickListener = new ClickCallback(1, 1, this);
        this.statsClickListener = new ClickCallback(3, 1, this);
        this.premiumClickListener = new ClickCallback(2, 1, this);
        this.enterClickListener = new ClickCallback(4, 1, this);
        // The listeners must be assigned before this call, so they exist when the full rebind it
        // requests attaches them.
        invalidateAll();
    }

    /**
     * Copies and clears the dirty bits, reads only the values whose bits are set, then applies
     * them to the views. Each value's read mask is its own bit plus bits 13 and 14. For example,
     * panel color uses 0x6001 = 0x1 | 0x2000 | 0x4000, so a new model or a full rebind refreshes
     * every value.
     */
    @Override
    public final void executeBindings() {
        long executeFlags;
        // Copying and clearing under the lock means a bit marked while the views are being updated
        // stays set for the next pass and is not lost.
        synchronized (this) {
            executeFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once into a local, so a whole pass uses one model even if setModel
        // runs meanwhile.
        GameViewModel viewModel = this.model;
        // A local keeps its 0 or null default when its bit is not set. Each view write below is
        // guarded by the same mask as the read, so a default never reaches a view.
        int panelColor;
        int leftPaneVisibility;
        int titleVisibility;
        int textColor;
        int tutorialPanelVisibility;
        String subtitleText;
        int keyboardCoverVisibility;
        int contentVisibility;
        int rightPaneVisibility;
        int iconTint;
        CharSequence titleText;
        int buttonColor;
        // 0x6fff covers bits 0..11, 13 and 14 but not bit 12. A pass triggered only by the
        // included keyboard therefore skips every model read.
        if ((0x6fffL & executeFlags) != 0L) {
            // Example: a change to backgroundColorUi alone sets bit 0, so executeFlags is 0x1.
            // Then 0x1 & 0x6001 is nonzero and this block rereads the color, while 0x1 & 0x6002 is
            // zero, so buttonColor stays 0 and is never written.
            if ((executeFlags & 0x6001L) != 0L) {
                LiveData liveData;
                // With a null model, the registration below is cleared and the value falls back to
                // safeUnbox of null, which is 0.
                if (viewModel != null) {
                    liveData = viewModel.backgroundColorUi;
                } else {
                    liveData = null;
                }
                // This index must equal the onFieldChange case that sets this value's bit (case 0 sets bit 0
                // through markDirtyFlag1). A mismatch would tie changes of this value to another
                // view's bit.
                updateLiveDataRegistration(0, liveData);
                // The cast assumes backgroundColorUi holds an Integer; any other type throws
                // ClassCastException here.
                panelColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                panelColor = 0;
            }
            // buttonColorUi colors only the two buttons. The tutorial card follows the panel color
            // instead.
            if ((executeFlags & 0x6002L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.buttonColorUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                buttonColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                buttonColor = 0;
            }
            // gameCompleteVisibilityUi drives rightPane. The int goes straight to setVisibility,
            // so it should be View.VISIBLE, INVISIBLE or GONE.
            if ((executeFlags & 0x6004L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.gameCompleteVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                rightPaneVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                rightPaneVisibility = 0;
            }
            if ((executeFlags & 0x6008L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.statusTextUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // A null LiveData or a null value gives null text, which setText shows as empty.
                if (liveData != null) {
                    subtitleText = (String) liveData.getValue();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }
            // gameVisibilityUi drives leftPane, which also wraps the keyboard include, so hiding
            // it hides the keyboard too.
            if ((executeFlags & 0x6010L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.gameVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                leftPaneVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                leftPaneVisibility = 0;
            }
            // premiumVisibilityUi drives only titleView's visibility.
            if ((executeFlags & 0x6020L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.premiumVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                titleVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                titleVisibility = 0;
            }
            // One text color is applied to five views: the two labels, both buttons and the footer
            // label.
            if ((executeFlags & 0x6040L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.textColorUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                textColor = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                textColor = 0;
            }
            // This value is read as a CharSequence rather than a String, so styled text passes
            // through to titleLabel.
            if ((executeFlags & 0x6080L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.tutorialPanelTextUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    titleText = (CharSequence) liveData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((executeFlags & 0x6100L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.keyboardCoverVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                keyboardCoverVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                keyboardCoverVisibility = 0;
            }
            // onboardingVisibilityUi drives tutorialPanel's visibility.
            if ((executeFlags & 0x6200L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.onboardingVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                tutorialPanelVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                tutorialPanelVisibility = 0;
            }
            if ((executeFlags & 0x6400L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.imageTintUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                iconTint = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                iconTint = 0;
            }
            // screenVisibilityUi drives contentLayout, the slot 0 view, so hiding it hides
            // everything inside it.
            if ((executeFlags & 0x6800L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.screenVisibilityUi;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                contentVisibility = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
        } else {
            // Reached when executeFlags is 0 or holds only bit 12. No write guarded below fires,
            // and only the keyboard's pending bindings run.
            rightPaneVisibility = 0;
            contentVisibility = 0;
            panelColor = 0;
            keyboardCoverVisibility = 0;
            iconTint = 0;
            buttonColor = 0;
            leftPaneVisibility = 0;
            titleVisibility = 0;
            textColor = 0;
            tutorialPanelVisibility = 0;
            titleText = null;
            subtitleText = null;
        }
        // The stats icon and the settings icon share one tint value.
        if ((executeFlags & 0x6400L) != 0L) {
            // Both image views get the same int color in one guarded step, so they cannot drift
            // apart.
            BindingAdapters.bindImageTint(this.iconView, iconTint);
            BindingAdapters.bindImageTint(this.settingsIcon, iconTint);
        }
        // Only a full rebind (bit 14) attaches the click listeners. A model swap keeps the
        // listeners already set, because onClick reads this.model at click time.
        if ((executeFlags & 0x4000L) != 0L) {
            this.iconView.setOnClickListener(this.statsClickListener);
            this.titleView.setOnClickListener(this.premiumClickListener);
            this.settingsIcon.setOnClickListener(this.settingsClickListener);
            this.tutorialPanel.setOnClickListener(this.tutorialClickListener);
            this.enterButton.setOnClickListener(this.enterClickListener);
            this.playAgainButton.setOnClickListener(this.playAgainClickListener);
        }
        if ((executeFlags & 0x6020L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
        // The keyboard binding receives the same model whenever the model is replaced or a full rebind
        // runs.
        if ((executeFlags & 0x6000L) != 0L) {
            this.keyboard.setViewModel(viewModel);
        }
        if ((executeFlags & 0x6010L) != 0L) {
            this.leftPane.setVisibility(leftPaneVisibility);
        }
        if ((executeFlags & 0x6004L) != 0L) {
            this.rightPane.setVisibility(rightPaneVisibility);
        }
        // One panel color sets both the content layout's background and the tutorial card's tint.
        if ((executeFlags & 0x6001L) != 0L) {
            BindingAdapters.bindBackgroundColor(this.contentLayout, panelColor);
            BindingAdapters.bindButtonColor(this.tutorialCard, panelColor);
        }
        if ((executeFlags & 0x6800L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((executeFlags & 0x6100L) != 0L) {
            this.keyboardCover.setVisibility(keyboardCoverVisibility);
        }
        if ((executeFlags & 0x6200L) != 0L) {
            this.tutorialPanel.setVisibility(tutorialPanelVisibility);
        }
        if ((executeFlags & 0x6040L) != 0L) {
            // Button is a TextView, so the same text color adapter serves the labels and the
            // buttons.
            BindingAdapters.bindTextColor(this.titleLabel, textColor);
            BindingAdapters.bindTextColor(this.subtitleLabel, textColor);
            BindingAdapters.bindTextColor(this.enterButton, textColor);
            BindingAdapters.bindTextColor(this.footerLabel, textColor);
            BindingAdapters.bindTextColor(this.playAgainButton, textColor);
        }
        if ((executeFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, titleText);
        }
        if ((executeFlags & 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleText);
        }
        if ((executeFlags & 0x6002L) != 0L) {
            BindingAdapters.bindButtonColor(this.enterButton, buttonColor);
            BindingAdapters.bindButtonColor(this.playAgainButton, buttonColor);
        }
        // Runs on every pass, after this binding's own writes. That way a keyboard-only change and
        // the model just handed to the keyboard are applied in the same pass.
        this.keyboard.executePendingBindings();
    }

    /**
     * Pending when this binding has any dirty bit or the keyboard reports pending. The lock covers
     * only this binding's own flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding's lock is never held while calling
        // into the keyboard.
        if (this.keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the flags to exactly the full-rebind bit and drops any partly set bits, since a full
     * pass rereads everything. The same request is passed to the keyboard.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, bit 14. The constructor's call lands here and overwrites the
            // starting value of -1, so the first pass runs with bit 14 alone, which every read
            // mask includes.
            this.dirtyFlags = 16384L;
        }
        this.keyboard.invalidateAll();
        // Schedules the pass instead of running it here, so several invalidations before the next
        // frame share one executeBindings.
        requestRebind();
    }

    /**
     * Maps a change in watched object localFieldId to its dirty bit: cases 0..11 set bits 0..11,
     * and case 12 sets bit 12. Only fieldId 0 counts. Any other fieldId, or an unknown
     * localFieldId, returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                // The cast only checks that the object is a MutableLiveData; the value itself is
                // read later in executeBindings.
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag1(fieldId);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag2(fieldId);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag4(fieldId);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag8(fieldId);
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag16(fieldId);
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag32(fieldId);
            }
            case 6: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag64(fieldId);
            }
            case 7: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag128(fieldId);
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag256(fieldId);
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag512(fieldId);
            }
            case 10: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag1024(fieldId);
            }
            case 11: {
                MutableLiveData liveData = (MutableLiveData) object;
                return markDirtyFlag2048(fieldId);
            }
            case 12: {
                // Bit 0x1000 appears in no read mask, so a keyboard change reads no model value
                // and only reaches the keyboard's own executePendingBindings.
                KeyboardBinding keyboardBinding = (KeyboardBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                        changed = true;
                    }
                }
                return changed;
            }
            // Ids above 12 have no watched object here, so they never mark a bit.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed to the keyboard too, so both bindings share one lifecycle owner.
        super.setLifecycleOwner(owner);
        this.keyboard.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 7 is accepted, as the model. Any other id returns false and changes
     * nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isModelVariable;
        // A value that is not a GameViewModel makes the cast throw before setModel runs, so
        // nothing is stored.
        if (7 == variableId) {
            setModel((GameViewModel) variable);
            isModelVariable = true;
        } else {
            isModelVariable = false;
        }
        return isModelVariable;
    }

    /**
     * Stores the model first, then sets bit 13 under the lock. Every read mask includes 0x2000, so
     * the next pass reads all twelve values from the new model.
     */
    @Override
    public final void setModel(GameViewModel model) {
        // A null model is allowed. The next pass drops every LiveData registration and writes 0 or
        // null to each view, and clicks then do nothing.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        // Notifies watchers of variable 7 first, then schedules the pass that rereads all twelve
        // values.
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * All markDirtyFlag methods share this shape: the suffix is the bit value set
     * (markDirtyFlag1024 sets 0x400), and only fieldId 0 marks anything.
     */
    public final boolean markDirtyFlag1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // OR keeps bits already pending, so several changes before one pass merge into
                // that single pass.
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 stands for buttonColorUi and is read in the 0x6002 block.
     */
    public final boolean markDirtyFlag2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 stands for gameCompleteVisibilityUi, which controls rightPane.
     */
    public final boolean markDirtyFlag4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 stands for gameVisibilityUi, which controls leftPane.
     */
    public final boolean markDirtyFlag16(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * sourceId is the first argument given to each ClickCallback in the constructor. With a null
     * model every click does nothing. Cases 1 to 3 play the tap sound after sending their event;
     * cases 4 to 6 play no sound.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // The model is read into a local at click time, so the null check and the calls
                // use the same instance. A settingsIcon tap posts HideKeyboard.
                GameViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.postEvent(HideKeyboard.INSTANCE, false);
                    viewModel.playTapSound();
                }
                break;
            }
            // A titleView tap posts RestartGame.
            case 2: {
                GameViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.postEvent(RestartGame.INSTANCE, false);
                    viewModel.playTapSound();
                }
                break;
            }
            // An iconView tap posts RateApp.
            case 3: {
                GameViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.postEvent(RateApp.INSTANCE, false);
                    viewModel.playTapSound();
                }
                break;
            }
            // An enterButton tap posts no event; it calls evaluateGuess directly.
            case 4: {
                GameViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.evaluateGuess();
                }
                break;
            }
            case 5: {
                // The model is held here as a ResultStore, which compiles only because
                // GameViewModel is a ResultStore; only postEvent is needed.
                ResultStore resultStore = this.model;
                if (resultStore != null) {
                    resultStore.postEvent(ShowStore.INSTANCE, false);
                }
                break;
            }
            // A tutorialPanel tap moves onboarding forward, with no event and no sound.
            case 6: {
                GameViewModel viewModel = this.model;
                if (viewModel != null) {
                    viewModel.advanceOnboarding();
                }
                break;
            }
            // Source ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }

    /**
     * Bit 0x400 stands for imageTintUi, which tints both icons.
     */
    public final boolean markDirtyFlag1024(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 stands for statusTextUi, the subtitleLabel text.
     */
    public final boolean markDirtyFlag8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 stands for screenVisibilityUi, which controls contentLayout.
     */
    public final boolean markDirtyFlag2048(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 stands for keyboardCoverVisibilityUi.
     */
    public final boolean markDirtyFlag256(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 stands for tutorialPanelTextUi, the titleLabel text.
     */
    public final boolean markDirtyFlag128(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 stands for onboardingVisibilityUi, which controls tutorialPanel.
     */
    public final boolean markDirtyFlag512(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 stands for textColorUi, which colors five views.
     */
    public final boolean markDirtyFlag64(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 stands for premiumVisibilityUi, which controls titleView.
     */
    public final boolean markDirtyFlag32(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
}
