/*
 * Drives a dialog layout's colours and two button clicks from a GameViewModel. A LiveData change
 * or a new view model marks a bit in dirtyFlags and asks for a rebind. executeBindings then clears
 * the bits under the lock, re-reads only the colours whose masks match, re-registers its four
 * LiveData observers on the current model, and applies each value with BindingAdapters. The click
 * listeners are attached only on a full rebind, and onClick looks up the view model at the moment
 * of the click before posting an event to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.adapter.BindingAdapters;

import app.ui.listener.ClickHandler;

import app.ui.listener.ClickCallback;

import app.game.ui.GameViewModel;
import app.game.ui.ShowHelpEvent;
import app.game.ui.ShowSettings;
import co.welridor.wordtapgame.R;

/**
 * Binds four GameViewModel colors onto three icons, three labels, two buttons and the root, and
 * sends the two button clicks back to the view model. Bits 1, 2, 4 and 8 track iconTint,
 * titleTextColor, subtitleTextColor and buttonTextColor, 16 a new view model, and 32 a full
 * rebind.
 */
public final class DialogSettingsBindingImpl extends DialogSettingsBinding implements ClickHandler {
    /**
     * Pending work bits, touched only inside synchronized(this).
     */
    public long dirtyFlags;
    public final Button howToPlayButton;
    /**
     * Carries source id 1, which onClick maps to ShowHelpEvent.
     */
    public final ClickCallback howToPlayClickListener;
    public final Button shareButton;
    /**
     * Carries source id 2, which onClick maps to ShowSettings.
     */
    public final ClickCallback shareClickListener;
    public final TextView soundLabel;
    public final TextView darkModeLabel;
    public final TextView colorBlindLabel;
    public final LinearLayout rootLayout;
    /**
     * An id-to-slot table for views that mapBindings finds by id rather than by binding tag.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 9, 10 and 11 are the ones the constructor reads as switches.
        SparseIntArray map = new SparseIntArray();
        viewsWithIds = map;

        // The switches have no bound expressions, so they are located through their ids, and this
        // table places them in their slots.
        map.put(R.id.swVibration, 9);
        map.put(R.id.swSound, 10);
        map.put(R.id.swColorBlind, 11);
    }

    public DialogSettingsBindingImpl(View view) {
        // The constructor reads slots 0 to 11, so 12 is the highest index plus one.
        this(view, ViewDataBinding.mapBindings(view, 12, null, viewsWithIds));
    }

    private DialogSettingsBindingImpl(View view, Object[] bindings) {
        // Slots 5, 3 and 1 become firstIcon, secondIcon and thirdIcon, in that order.
        super((Object)null, view, (ImageView)bindings[5], (ImageView)bindings[3], (ImageView)bindings[1]);

        // the switches are looked up but not bound here
        SwitchCompat colorBlindSwitch = (SwitchCompat)bindings[11];
        // Each cast still checks the view's type, so a view here that isn't a SwitchCompat makes
        // construction throw.
        SwitchCompat soundSwitch = (SwitchCompat)bindings[10];
        SwitchCompat darkModeSwitch = (SwitchCompat)bindings[9];

        // invalidateAll at the end of the constructor replaces this with 32.
        dirtyFlags = -1L;

        // The base constructor stored the icons, so their tags can be cleared through its fields.
        firstIcon.setTag((Object)null);
        secondIcon.setTag((Object)null);
        thirdIcon.setTag((Object)null);

        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);

        soundLabel = (TextView)bindings[2];
        soundLabel.setTag((Object)null);

        darkModeLabel = (TextView)bindings[4];
        darkModeLabel.setTag((Object)null);

        colorBlindLabel = (TextView)bindings[6];
        colorBlindLabel.setTag((Object)null);

        howToPlayButton = (Button)bindings[7];
        howToPlayButton.setTag((Object)null);

        shareButton = (Button)bindings[8];
        shareButton.setTag((Object)null);

        // Ties this binding to the root so DataBindingUtil.getBinding can return it.
        setRootTag(view);

        // onClick branches on 1 and 2, the first arguments here. The callbacks are made before invalidateAll
        // sets bit 32, which is the only bit that attaches them in executeBindings.
        howToPlayClickListener = new ClickCallback(1, 1, this);
        shareClickListener = new ClickCallback(2, 1, this);

        // Bit 32 makes the first pass read every colour and attach both click listeners.
        invalidateAll();
    }

    /**
     * The bits are read and cleared together under the lock, and the work runs outside it. A
     * change flagged meanwhile sets its bit again for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so one pass uses one model throughout, even if setViewModel runs during it.
        GameViewModel vm = this.viewModel;
        int iconTintValue;
        int titleColorValue;
        int subtitleColorValue;
        int buttonColorValue;
        
        // 63 is 32|16|8|4|2|1, every bit that affects a bound value.
        if ((63L & dirty) != 0L) {
            // 49 is 32|16|1: iconTint changed, a new view model, or a full rebind. With a null
            // view model, the holder passed on is null too.
            if ((dirty & 49L) != 0L) {
                LiveData iconTintLive;
                Integer iconTintInt;
                if (vm != null) {
                    iconTintLive = vm.textColorUi;
                } else {
                    iconTintLive = null;
                }

                // Points local field 0 at the current textColorUi and drops any observer on an
                // earlier model; with no model it only drops it. Updates need a lifecycle owner on
                // the binding.
                this.updateLiveDataRegistration(0, iconTintLive);
                if (iconTintLive != null) {
                    iconTintInt = (Integer)iconTintLive.getValue();
                } else {
                    iconTintInt = null;
                }

                // safeUnbox gives 0 for a LiveData with no value yet, which BindingAdapters skips.
                iconTintValue = ViewDataBinding.safeUnbox(iconTintInt);
            } else {
                iconTintValue = 0;
            }

            // 50 is 32|16|2.
            if ((dirty & 50L) != 0L) {
                LiveData titleColorLive;
                Integer titleColorInt;
                if (vm != null) {
                    titleColorLive = vm.backgroundColorUi;
                } else {
                    titleColorLive = null;
                }

                // Local field 1 comes back through onChangeSecondaryField as bit 2.
                this.updateLiveDataRegistration(1, titleColorLive);
                if (titleColorLive != null) {
                    titleColorInt = (Integer)titleColorLive.getValue();
                } else {
                    titleColorInt = null;
                }

                titleColorValue = ViewDataBinding.safeUnbox(titleColorInt);
            } else {
                titleColorValue = 0;
            }

            // 52 is 32|16|4.
            if ((dirty & 52L) != 0L) {
                LiveData subtitleColorLive;
                Integer subtitleColorInt;
                if (vm != null) {
                    subtitleColorLive = vm.imageTintUi;
                } else {
                    subtitleColorLive = null;
                }

                // Local field 2 comes back through onChangeTertiaryField as bit 4.
                this.updateLiveDataRegistration(2, subtitleColorLive);
                if (subtitleColorLive != null) {
                    subtitleColorInt = (Integer)subtitleColorLive.getValue();
                } else {
                    subtitleColorInt = null;
                }

                subtitleColorValue = ViewDataBinding.safeUnbox(subtitleColorInt);
            } else {
                subtitleColorValue = 0;
            }

            // 56 is 32|16|8.
            if ((dirty & 56L) != 0L) {
                LiveData buttonColorLive;
                Integer buttonColorInt;
                if (vm != null) {
                    buttonColorLive = vm.buttonColorUi;
                } else {
                    buttonColorLive = null;
                }

                // Local field 3 is the inline case in onFieldChange and sets bit 8.
                this.updateLiveDataRegistration(3, buttonColorLive);
                if (buttonColorLive != null) {
                    buttonColorInt = (Integer)buttonColorLive.getValue();
                } else {
                    buttonColorInt = null;
                }

                buttonColorValue = ViewDataBinding.safeUnbox(buttonColorInt);
            } else {
                buttonColorValue = 0;
            }
        } else {
            // These zeros are unused, because each apply block below tests the same mask as the
            // value it reads.
            buttonColorValue = 0;
            iconTintValue = 0;
            titleColorValue = 0;
            subtitleColorValue = 0;
        }

        // subtitleTextColor tints the three icons, not a text view.
        if ((dirty & 52L) != 0L) {
            // Example: an imageTintUi change leaves dirty at 4. Only 4 & 52 is nonzero, so the
            // icons are retinted and nothing else is touched.
            BindingAdapters.bindImageTint(firstIcon, subtitleColorValue);
            BindingAdapters.bindImageTint(secondIcon, subtitleColorValue);
            BindingAdapters.bindImageTint(thirdIcon, subtitleColorValue);
        }

        if ((dirty & 50L) != 0L) {
            // backgroundColorUi becomes rootLayout's plain background colour.
            BindingAdapters.bindBackgroundColor(rootLayout, titleColorValue);
        }

        // iconTint colors the labels and the button text.
        if ((dirty & 49L) != 0L) {
            // Example: setViewModel leaves dirty at 16, which hits 49, 50, 52 and 56 but not 32.
            // Every colour is reapplied, while the listeners stay as they were.
            BindingAdapters.bindTextColor(soundLabel, iconTintValue);
            BindingAdapters.bindTextColor(darkModeLabel, iconTintValue);
            BindingAdapters.bindTextColor(colorBlindLabel, iconTintValue);
            BindingAdapters.bindTextColor(howToPlayButton, iconTintValue);
            BindingAdapters.bindTextColor(shareButton, iconTintValue);
        }

        if ((56L & dirty) != 0L) {
            // Both buttons share one tint from buttonColorUi, kept apart from their text colour,
            // which comes from textColorUi above.
            BindingAdapters.bindButtonColor(howToPlayButton, buttonColorValue);
            BindingAdapters.bindButtonColor(shareButton, buttonColorValue);
        }

        // Only bit 32 attaches the listeners, so replacing the view model doesn't attach them
        // again. That is not needed, because onClick reads this.viewModel at click time.
        if ((dirty & 32L) != 0L) {
            // Setting a listener replaces the earlier one, so repeated full rebinds leave exactly
            // one listener per button.
            howToPlayButton.setOnClickListener(howToPlayClickListener);
            shareButton.setOnClickListener(shareClickListener);
        }

    }

    /**
     * True from invalidateAll until a pass clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } 
        }
        return false;
    }

    /**
     * This assigns 32, which is in every mask, so no pending work is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }

        // Schedules a pass instead of running one now, and several requests fold into a single
        // pass.
        requestRebind();
    }

    
    /**
     * Local fields 0 to 3 map to bits 1, 2, 4 and 8, and only when fieldId is 0. A non-null object
     * that isn't a MutableLiveData throws ClassCastException.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning true makes ViewDataBinding request a rebind; false drops the notice.
        switch (localFieldId) {
            case 0:
                object = (MutableLiveData) object;
                return onChangePrimaryField(fieldId);
            case 1:
                object = (MutableLiveData) object;
                return onChangeSecondaryField(fieldId);
            case 2:
                object = (MutableLiveData) object;
                return onChangeTertiaryField(fieldId);
            case 3:
                object = (MutableLiveData) object;
                // A LiveData update reports fieldId 0, the id for the whole object.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Only variable 7 is handled. A value that isn't a GameViewModel throws, and null clears the
     * view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 3, which DialogFreeTrialEndedBinding accepts, returns false here, like every id but
        // 7.
        boolean handled = true;
        if (7 == variableId) {
            setViewModel((GameViewModel) value);

        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 16 is in all four masks, so every color is re-read. Clicks see the new view model at
     * once, since onClick reads the field.
     */
    @Override
    public final void setViewModel(GameViewModel vm) {
        // The field is set before bit 16 under the lock, so the pass that takes the bit also sees
        // this model.
        this.viewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        // Notifies the property callbacks on this binding for id 7, the id that setVariable uses.
        this.notifyPropertyChanged(7);
        // This method asks for a pass itself, while onFieldChange leaves that to its caller.
        this.requestRebind();
    }

    /**
     * Local field 1 is backgroundColorUi, and bit 2 repaints rootLayout on the next pass.
     */
    public final boolean onChangeSecondaryField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is imageTintUi, and bit 4 retints the three icons on the next pass.
     */
    public final boolean onChangeTertiaryField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is textColorUi, and bit 1 recolours the three labels and the two button texts.
     */
    public final boolean onChangePrimaryField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 sends ShowHelpEvent and id 2 sends ShowSettings; any other id is ignored. With no
     * view model the click does nothing. playTapSound always runs after postEvent.
     */
    @Override
    public final void onClick(int sourceId) {
        // Source id 2 is the first argument given to shareClickListener, and 1 is the one given to
        // howToPlayClickListener.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The model is read at click time, so a click after setViewModel(null) does
                // nothing.
                GameViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.postEvent(ShowSettings.INSTANCE, false);
                    vm.playTapSound();
                }
            }
        } else {
            GameViewModel vm = this.viewModel;
            if (vm != null) {
                vm.postEvent(ShowHelpEvent.INSTANCE, false);
                vm.playTapSound();
            }
        }
    }
}
