/*
 * Connects the keyboard keys to GameViewModel in both directions. The constructor places each
 * mapped view into letterKeys, backspaceKey or clearKey and gives every key a ClickCallback, then
 * calls invalidateAll so that the first pass colours every key. After that, setViewModel,
 * onFieldChange and invalidateAll only set dirty bits and request a rebind. executeBindings takes
 * those bits under the lock and recolours just the keys they name, registering each letter's
 * LiveData under that letter's index. onClick turns a click id back into the key label that
 * onKeyPressed expects.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.game.ui.GameViewModel;
import app.ui.adapter.BindingAdapters;
import app.ui.binding.KeyboardBinding;
import app.ui.listener.ClickCallback;
import app.ui.listener.ClickHandler;
import co.welridor.wordtapgame.R;

/**
 * Binds the keyboard layout (default variant). Each letter key is coloured by its letter's state
 * in the view model (-1 unset, 0 absent, 1 present, 2 right place, which has its own colour in
 * colour-blind mode), and every key sends its label to GameViewModel.onKeyPressed: the letter in
 * lower case, or the backspace or clear string. Slots: 1-26 the letter keys in layout order
 * (KEYS), 27 llBckspcClear, 28 backspace, 29 clear. Observed fields and dirty bits: 0-25 the
 * letters a-z, 26 the colour-blind flag; bit 27 a new view model, 28 a full rebind.
 */
public class KeyboardBindingImpl extends KeyboardBinding implements ClickHandler {
    /**
     * Slot s holds the letter KEYS.charAt(s - 1). For example, slot 1 is 'q', which is stored at
     * letterKeys['q' - 'a'] = 16, and slot 26 is 'm', stored at index 12.
     */
    public static final String KEYS = "qwertyuiopasdfghjklzxcvbnm";

    /** Indexed by letter, 'a' first. */
    public final Button[] letterKeys = new Button[26];
    public final Button backspaceKey;
    public final Button clearKey;
    /**
     * The constructor's invalidateAll overwrites this with bit 28 alone. After that, the value is
     * only read or changed inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public KeyboardBindingImpl(View root) {
        // Maps the root's views into an array of 30 entries, indexed by the slots listed in the
        // class comment.
        this(root, mapBindings(root, 30, null, null));
    }

    private KeyboardBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[27]);
        llBckspcClear.setTag(null);
        for (int slot = 1; slot <= 26; slot++) {
            letterKeys[KEYS.charAt(slot - 1) - 'a'] = (Button) bindings[slot];
        }
        backspaceKey = (Button) bindings[28];
        clearKey = (Button) bindings[29];
        // Click ids: 0-25 the letters, 26 backspace, 27 clear.
        for (int id = 0; id < 28; id++) {
            Button key = id < 26 ? letterKeys[id] : id == 26 ? backspaceKey : clearKey;
            key.setTag(null);
            // Each listener carries its click id, and onClick maps that id back to a key label.
            key.setOnClickListener(new ClickCallback(id, 1, this));
        }
        setRootTag(root);
        // Sets bit 28, so the first executeBindings counts as a full pass and colours every key.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass sets a fresh bit for the next pass instead of being wiped out.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        GameViewModel vm = viewModel;
        // A colour-blind change, a new view model or a full rebind recolours every key.
        boolean all = (flags & (7L << 26)) != 0;
        LiveData colorBlindLive = vm != null ? vm.colorBlindFlagUi : null;
        if (all) {
            // The colour-blind LiveData is re-registered under field id 26 only on full passes.
            // From then on its changes come back through onFieldChange as bit 26.
            updateLiveDataRegistration(26, colorBlindLive);
            // Backspace and clear have fixed colours, so they are only set on full passes.
            for (Button key : new Button[]{backspaceKey, clearKey}) {
                BindingAdapters.bindButtonColor(key, R.color.buttonLight);
                BindingAdapters.bindTextColor(key, R.color.textLight);
            }
        }
        // A missing LiveData or a null value unboxes to 0, so colour-blind mode counts as off.
        boolean colorBlind = safeUnbox(colorBlindLive != null ? (Integer) colorBlindLive.getValue() : null) == 1;
        // The array is in 'a'-first order, matching letterKeys, so one index serves both.
        LiveData[] states = vm == null ? null : new LiveData[]{vm.letterAStateUi, vm.letterBStateUi, vm.letterCStateUi,
                vm.letterDStateUi, vm.letterEStateUi, vm.letterFStateUi, vm.letterGStateUi, vm.letterHStateUi,
                vm.letterIStateUi, vm.letterJStateUi, vm.letterKStateUi, vm.letterLStateUi, vm.letterMStateUi,
                vm.letterNStateUi, vm.letterOStateUi, vm.letterPStateUi, vm.letterQStateUi, vm.letterRStateUi,
                vm.letterSStateUi, vm.letterTStateUi, vm.letterUStateUi, vm.letterVStateUi, vm.letterWStateUi,
                vm.letterXStateUi, vm.letterYStateUi, vm.letterZStateUi};
        for (int letter = 0; letter < 26; letter++) {
            if (all || (flags & (1L << letter)) != 0) {
                LiveData stateLive = states != null ? states[letter] : null;
                updateLiveDataRegistration(letter, stateLive);
                Integer value = stateLive != null ? (Integer) stateLive.getValue() : null;
                // A missing view model, LiveData or value all count as -1, the unset state.
                int state = value != null ? value : -1;
                // For example, state 2 with colour-blind on gives tileCorrectColorBlind, and state
                // 2 with it off gives tileCorrect. Any value other than 0, 1 or 2 falls back to
                // buttonLight.
                int color = state == 0 ? R.color.tileAbsent : state == 1 ? R.color.tilePresent
                        : state == 2 ? (colorBlind ? R.color.tileCorrectColorBlind : R.color.tileCorrect) : R.color.buttonLight;
                BindingAdapters.bindButtonColor(letterKeys[letter], color);
                BindingAdapters.bindTextColor(letterKeys[letter], state < 0 ? R.color.textLight : R.color.textDark);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed, because bit 28 alone already makes every
            // key recolour.
            dirtyFlags = 1L << 28;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only field ids 0 to 26 are accepted, which are exactly the registrations made in
        // executeBindings. Returning true marks the change as handled so that a rebind follows.
        if (fieldId != 0 || localFieldId > 26) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Only variable id 7, the view model, is accepted. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 7) {
            return false;
        }
        setViewModel((GameViewModel) value);
        return true;
    }

    @Override
    public void setViewModel(GameViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 1L << 27;
        }
        // Uses the same id, 7, that setVariable accepts for the view model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        GameViewModel vm = viewModel;
        if (vm != null) {
            // For example, sourceId 2 sends "c", 26 sends the keyBackspace string and 27 sends the
            // keyClear string. With no view model set, the click is ignored.
            vm.onKeyPressed(sourceId < 26 ? String.valueOf((char) ('a' + sourceId))
                    : getRoot().getResources().getString(sourceId == 26 ? R.string.keyBackspace : R.string.keyClear));
        }
    }
}
