/*
 * Runs the game screen. onCreateView inflates the binding, attaches the view model, builds the six
 * tile rows, starts the billing connection and subscribes a GameEventHandler for the view's
 * lifetime. The rows' contents live in guess1 to guess6, and attempt picks the active row.
 * setupWordRows rebuilds every adapter from those fields, so callers change the fields first and
 * then rebuild, as resetGame does. showGameResult hands dismissal to ShowDialogAction, and
 * showStartOverDialog hands its buttons to PlayAgainClickListener and DismissDialogClickListener,
 * each given this fragment.
 */
package co.welridor.wordtapgame.ui.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.AppExtensionsKt;
import app.game.ui.DismissDialogClickListener;
import app.game.ui.GameEventHandler;
import app.game.ui.GameViewModel;
import app.game.ui.ItemClickReference;
import app.game.ui.LetterTileAdapter;
import app.game.ui.PlayAgainClickListener;
import app.game.ui.PurchaseHandler;
import app.game.ui.ShowDialogAction;
import app.game.ui.TileSwipeCallback;
import app.ui.binding.DialogPositiveNegativeBinding;
import app.ui.binding.FragmentMainBinding;

import co.welridor.wordtapgame.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.callbacks.DialogCallbackExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The game screen: six rows of letter tiles above the keyboard. The view model's events reach it
 * through GameEventHandler.
 */
public final class MainFragment extends Fragment {
    public FragmentMainBinding binding;
    /**
     * Zero-based row of the current guess.
     */
    public int attempt;
    public LetterTileAdapter activeAdapter;
    public LetterTileAdapter word1Adapter;
    public LetterTileAdapter word2Adapter;
    public LetterTileAdapter word3Adapter;
    public LetterTileAdapter word4Adapter;
    public LetterTileAdapter word5Adapter;
    public LetterTileAdapter word6Adapter;
    public String guess = "     ";
    // The letters each row is rebuilt with.
    public String guess1 = "_____";
    public String guess2 = "_____";
    public String guess3 = "_____";
    public String guess4 = "_____";
    public String guess5 = "_____";
    public String guess6 = "_____";
    /**
     * Built once for the fragment's lifetime, so each setupWordRows moves this one helper from row
     * to row. Attaching to null detaches it entirely.
     */
    public final ItemTouchHelper focusHelper = new ItemTouchHelper(new TileSwipeCallback(this));
    public Balloon balloon;
    public F0.b_2 billingClient;
    public boolean isRoundOver;
    public boolean isWinner;
    public boolean isGameComplete;
    public String answer;

    public final GameViewModel getViewModel() {
        // The view model is looked up on every call rather than kept in a field.
        return AppExtensionsKt.getViewModel(this, null, JvmClassMappingKt.getKotlinClass(GameViewModel.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        binding.setModel(getViewModel());
        // With the view's lifecycle owner set, LiveData-bound views in the layout update only
        // while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupWordRows();
        updateStatusBarColor();
        PurchaseHandler purchaseHandler = new PurchaseHandler(this);
        // purchaseHandler's acknowledgePurchases is given to the client at construction. The
        // purchase query is made only once the connection callback runs, and its results go to
        // handlePurchases.
        billingClient = new F0.b_2(requireContext(), purchaseHandler::acknowledgePurchases);
        billingClient.startConnection(result -> billingClient.queryPurchases(purchaseHandler::handlePurchases));
        // Observing against the view's lifecycle means a recreated view subscribes again.
        getViewModel().observeEvents(getViewLifecycleOwner(), new GameEventHandler(this, 0));
        return binding.getRoot();
    }

    /**
     * Builds the six rows from guess1..guess6 and makes the row of the current attempt the one
     * that takes input.
     */
    public final void setupWordRows() {
        boolean darkMode = getViewModel().isDarkMode();
        boolean colorBlind = getViewModel().isColorBlind();
        LetterTileAdapter[] adapters = new LetterTileAdapter[6];
        // These are the current strings, so a later change to guess1 to guess6 only shows after
        // another setupWordRows.
        String[] letters = {guess1, guess2, guess3, guess4, guess5, guess6};
        RecyclerView[] rows = {binding.rvWord1, binding.rvWord2, binding.rvWord3,
                binding.rvWord4, binding.rvWord5, binding.rvWord6};
        for (int i = 0; i < 6; i++) {
            // Every row gets a new adapter, with the row index carried in its ItemClickReference.
            adapters[i] = new LetterTileAdapter(darkMode, colorBlind, new ItemClickReference(i, this), true);
            adapters[i].letters = letters[i];
            // Five columns give five tiles per row.
            rows[i].setLayoutManager(new GridLayoutManager(requireContext(), 5));
            rows[i].setAdapter(adapters[i]);
        }
        word1Adapter = adapters[0];
        word2Adapter = adapters[1];
        word3Adapter = adapters[2];
        word4Adapter = adapters[3];
        word5Adapter = adapters[4];
        word6Adapter = adapters[5];
        // Math.min keeps the index at or below 5. For example, attempt 6 still makes the sixth row
        // (index 5) active.
        activeAdapter = adapters[Math.min(attempt, 5)];
        activeAdapter.revealed = true;
        // Only players with hasFreeAccess can drag tiles on the active row; otherwise the helper
        // is detached from every row.
        focusHelper.attachToRecyclerView(hasFreeAccess() ? rows[Math.min(attempt, 5)] : null);
    }

    /**
     * Clears the board for a new round.
     */
    public final void resetGame() {
        attempt = 0;
        isRoundOver = false;
        guess = "     ";
        guess1 = guess2 = guess3 = guess4 = guess5 = guess6 = "_____";
        // selectedPosition is static, so resetting it here puts the cursor back on the first tile
        // for every adapter.
        LetterTileAdapter.selectedPosition = 0;
        // Must come after the field resets, because setupWordRows reads attempt and guess1 to
        // guess6.
        setupWordRows();
    }

    /**
     * Shows the round's result with its answer; closing it goes on as ShowDialogAction says.
     */
    public final void showGameResult(boolean isWinner, String answer, boolean isGameComplete, boolean showFreeTrial, boolean showInAppRating) {
        MaterialDialog dialog = new MaterialDialog(requireActivity(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.title(isWinner ? R.string.resultWin : R.string.resultLose, null);
        // answer must not be null, or toUpperCase throws a NullPointerException.
        dialog.message(null, getString(R.string.resultAnswer, answer.toUpperCase()), null);
        dialog.positiveButton(R.string.resultNext, null, null);
        // The positive button has no callback of its own, so what happens next runs from the
        // dismiss listener, however the dialog is closed.
        DialogCallbackExtKt.onDismiss(dialog, new ShowDialogAction(isGameComplete, this, showFreeTrial, showInAppRating));
        dialog.show();
    }

    /**
     * Asks whether to wipe all progress and play every word again.
     */
    public final void showStartOverDialog(MaterialDialog otherDialog) {
        DialogPositiveNegativeBinding confirm = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_positive_negative, null, false);
        confirm.setViewModel(getViewModel());
        MaterialDialog dialog = new MaterialDialog(requireActivity(), MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        DialogCustomViewExtKt.customView(dialog, null, confirm.getRoot(), false, false, false, false);
        // The start-over dialog and the dialog it was opened from both go to
        // PlayAgainClickListener.
        confirm.yesButton.setOnClickListener(new PlayAgainClickListener(this, dialog, otherDialog));
        confirm.noButton.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        dialog.show();
    }

    public final void launchPurchase() {
        // Requires billingClient, which is only created in onCreateView.
        billingClient.launchPurchaseFlow(requireActivity(), "premium");
    }

    /**
     * Premium players, and everyone up to level 10, may drag tiles.
     */
    public final boolean hasFreeAccess() {
        // For example, a non-premium player at level 10 may drag, but at level 11 may not unless
        // spKeyIsPremium is true.
        return getViewModel().getPreferences().getBoolean("spKeyIsPremium", false)
                || AppExtensionsKt.getLevel(getViewModel().getPreferences()) <= 10;
    }

    public final void updateStatusBarColor() {
        // Reads dark mode once per call; nothing here re-runs it when the theme changes.
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(),
                getViewModel().isDarkMode() ? R.color.backgroundDark : R.color.backgroundLight));
    }

    /**
     * A tap on a tile of the current row moves the cursor there.
     */
    public static void onItemClicked(MainFragment fragment, int position, int previous) {
        fragment.getViewModel().cursorPosition = position;
        // Only the previously selected tile is redrawn here, to clear its highlight.
        fragment.activeAdapter.notifyItemChanged(previous);
    }
}
