/*
 * Binds one tile per character of letters into a RecyclerView, with '_' marking an empty tile.
 * With revealed true, a tile shows its letter and a selection flag and reports taps through
 * onItemClicked. Otherwise it shows its letter scored against the static answer and has no
 * listener. answer and selectedPosition are static, so every adapter instance shares them, and
 * TileClickListener writes selectedPosition on taps. Callers replace letters through setLetters
 * and must notify the adapter themselves.
 */
package app.game.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemLetterBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import co.welridor.wordtapgame.R;

public final class LetterTileAdapter extends RecyclerView.Adapter {
    public static String answer = "";
    /**
     * Shared by all instances, so one selection is tracked across every adapter. Each bound
     * position is compared against it when revealed is true.
     */
    public static int selectedPosition = 0;
    /**
     * Copied into each new TileViewHolder, where it decides whether a tap moves the selection.
     */
    public final boolean interactive;
    public boolean darkMode;
    /**
     * Starts as five blanks, so a fresh adapter shows five empty tiles.
     */
    public String letters;
    public final Function2 onItemClicked;
    public boolean colorBlind;
    /**
     * Picks the bind branch. true gives clickable, selectable tiles without a score. false gives
     * scored tiles without a listener.
     */
    public boolean revealed = false;

    public LetterTileAdapter(boolean darkMode, boolean colorBlind, Function2 onItemClicked, boolean interactive) {
        this.darkMode = darkMode;
        this.colorBlind = colorBlind;
        this.onItemClicked = onItemClicked;
        this.interactive = interactive;
        this.letters = "_____";
    }

    @Override
    public final int getItemCount() {
        // The tile count follows the current string, so a longer or shorter setLetters value
        // changes how many tiles exist.
        return this.letters.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TileViewHolder holder = (TileViewHolder) viewHolder;
        String letters = this.letters;
        boolean revealed = this.revealed;
        boolean darkMode = this.darkMode;
        boolean colorBlind = this.colorBlind;
        String answer = LetterTileAdapter.answer;
        Intrinsics.checkNotNullParameter(letters, "letters");
        Function2 onItemClicked = this.onItemClicked;
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(answer, "answer");
        Boolean revealedValue = revealed;
        ViewDataBinding binding = holder.binding;
        binding.setVariable(4, revealedValue);
        binding.setVariable(3, darkMode);
        // position is below letters.length() as long as the adapter was notified after the last
        // setLetters.
        char letter = letters.charAt(position);
        // -1 is bound as the score for every tile while revealed is true, and for blank tiles
        // otherwise.
        Integer noState = -1;
        View root = binding.getRoot();
        if (revealed) {
            if (letter != '_') {
                binding.setVariable(6, String.valueOf(letter));
            } else {
                // A reused holder would otherwise keep the letter it showed before.
                binding.setVariable(6, null);
            }
            binding.setVariable(5, position == selectedPosition);
            binding.setVariable(1, noState);
            // A new listener is built on each bind so it carries this position. A reused holder
            // gets its old listener replaced.
            root.setOnClickListener(new TileClickListener(onItemClicked, position, holder));
        } else {
            if (letter != '_') {
                binding.setVariable(6, String.valueOf(letter));
                binding.setVariable(2, colorBlind);
                // 2: right place, 1: elsewhere in the answer, 0: not in the answer
                int state;
                // answer must be longer than position, and the loops below read letters at every
                // index of answer, so both strings need at least the same length here.
                if (answer.charAt(position) == letter) {
                    state = 2;
                } else if (StringsKt.contains(answer, letter, false)) {
                    IntProgression range = new IntRange(0, answer.length() - 1);
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (true) {
                        IntProgressionIterator progressionIterator = (IntProgressionIterator) iterator;
                        if (!progressionIterator.hasNext()) {
                            break;
                        }
                        Object element = progressionIterator.next();
                        if (((Number) element).intValue() != position) {
                            list.add(element);
                        }
                    }
                    // Counts other positions where the guess already has this same letter in its
                    // correct place.
                    int exactMatches = 0;
                    for (Number number : (ArrayList<Number>) list) {
                        int index = number.intValue();
                        if (answer.charAt(index) == letters.charAt(index) && answer.charAt(index) == letters.charAt(position)) {
                            exactMatches++;
                        }
                    }
                    // Collects every copy of this letter in the answer, so its length is how many
                    // times the letter occurs.
                    StringBuilder builder = new StringBuilder();
                    int length = answer.length();
                    for (int index = 0; index < length; index++) {
                        char answerLetter = answer.charAt(index);
                        if (answerLetter == letters.charAt(position)) {
                            builder.append(answerLetter);
                        }
                    }
                    String occurrences = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(occurrences, "toString(...)");
                    // Gives 1 only if some copy of the letter in the answer is not already matched
                    // exactly. For "crane" against "nanny", tile 0 'n' gets 0, because the single
                    // 'n' is matched at index 3 (1 == 1).
                    if (exactMatches != occurrences.length()) {
                        state = 1;
                    } else {
                        state = 0;
                    }
                } else {
                    state = 0;
                }
                binding.setVariable(1, state);
            } else {
                binding.setVariable(6, null);
                binding.setVariable(1, noState);
            }
            // Scored tiles are never shown selected. The listener is cleared because holders are
            // reused from the clickable branch.
            binding.setVariable(5, Boolean.FALSE);
            root.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int flag = ItemLetterBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        ItemLetterBinding binding = (ItemLetterBinding) ViewDataBinding.inflateBinding(inflater, R.layout.item_letter, parent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        boolean interactive = this.interactive;
        // Each holder takes the adapter's interactive flag when it is created.
        return new TileViewHolder(binding, interactive);
    }

    public final void setLetters(String letters) {
        Intrinsics.checkNotNullParameter(letters, "<set-?>");
        // Only replaces the string and sends no change notification. The caller must notify the
        // adapter, as TileSwipeCallback does with notifyItemMoved.
        this.letters = letters;
    }
}
