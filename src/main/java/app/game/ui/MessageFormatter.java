package app.game.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Arrays;
import co.welridor.wordtapgame.R;

/**
 * One step function whose kind selects the job. Kinds 0, 3 and the default return text, and kinds
 * 1 and 2 update the view model and return Unit.
 */
public final class MessageFormatter extends Lambda
    implements Function1
{

    public final GameViewModel host;
    public final int kind;

    @Override
    public final Object invoke(Object value)
    {
        GameViewModel gameviewmodel;
        gameviewmodel = host;
        switch (kind)
        {
        // Covers every kind other than 0..3. An input of 0 picks one text, and anything else,
        // including null, picks another.
        default:
            Integer state = (Integer)value;
            if (state == null || state.intValue() != 0)
            {
                return gameviewmodel.resources.getText(R.string.tutorialDone);
            } else
            {
                return gameviewmodel.resources.getText(R.string.tutorialIntro);
            }

        // Maps 0..3 to four texts. Null or any other value falls back to the same text the default
        // branch uses for non-zero input.
        case 3:
            Integer level = (Integer)value;
            if (level == null || level.intValue() != 0)
            {
                if (level == null || level.intValue() != 1)
                {
                    if (level == null || level.intValue() != 2)
                    {
                        if (level == null || level.intValue() != 3)
                        {
                            return gameviewmodel.resources.getText(R.string.tutorialDone);
                        } else
                        {
                            return gameviewmodel.resources.getText(R.string.tutorialStep4);
                        }
                    } else
                    {
                        return gameviewmodel.resources.getText(R.string.tutorialStep3);
                    }
                } else
                {
                    return gameviewmodel.resources.getText(R.string.tutorialStep2);
                }
            } else
            {
                return gameviewmodel.resources.getText(R.string.tutorialStep1);
            }

        case 0:
            // The float is truncated toward zero, so 7.9 formats as 7. A null input throws.
            Float number = (Float)value;
            return String.format(gameviewmodel.resources.getString(R.string.levelFormat), Arrays.copyOf(new Object[] {
                Integer.valueOf((int) number.floatValue())
            }, 1));

        case 1:
            String letter = (String)value;
            Intrinsics.checkNotNullParameter(letter, "it");
            // Sets the letter's state to 1 and overwrites any earlier state.
            gameviewmodel.dictionary.put(letter, Integer.valueOf(1));
            return Unit.INSTANCE;

        case 2:
            String word = (String)value;
            Intrinsics.checkNotNullParameter(word, "it");
            gameviewmodel.wordQueue.add(word);
            break;
        }
        return Unit.INSTANCE;
    }

    public MessageFormatter(GameViewModel gameviewmodel, int i)
    {
        super(1);
        kind = i;
        host = gameviewmodel;
    }
}
