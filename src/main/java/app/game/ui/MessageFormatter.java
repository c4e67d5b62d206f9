/*
 * Runs one of five behaviors chosen by kind, each reading or writing the GameViewModel host it
 * holds. The text kinds look up strings through host.resources. The other kinds change
 * host.dictionary or host.wordQueue. kind is fixed at construction, so each instance always does
 * the same job.
 */
package app.game.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import co.welridor.wordtapgame.R;

/**
 * One step function whose kind picks the task. Kinds 0, 3 and the default return text, and kinds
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
        switch (kind)
        {
        default:
            // A non-Integer argument throws ClassCastException. null and every value except 0 give
            // the done text.
            Integer shownStep = (Integer)value;
            if (shownStep == null || shownStep.intValue() != 0)
            {
                return host.resources.getText(R.string.tutorialDone);
            } else
            {
                return host.resources.getText(R.string.tutorialIntro);
            }

        case 3:
            Integer step = (Integer)value;
            // Steps are zero-based. For example, step 2 gives tutorialStep3. null or any value
            // outside 0..3 gives the done text.
            if (step == null || step.intValue() != 0)
            {
                if (step == null || step.intValue() != 1)
                {
                    if (step == null || step.intValue() != 2)
                    {
                        if (step == null || step.intValue() != 3)
                        {
                            return host.resources.getText(R.string.tutorialDone);
                        } else
                        {
                            return host.resources.getText(R.string.tutorialStep4);
                        }
                    } else
                    {
                        return host.resources.getText(R.string.tutorialStep3);
                    }
                } else
                {
                    return host.resources.getText(R.string.tutorialStep2);
                }
            } else
            {
                return host.resources.getText(R.string.tutorialStep1);
            }

        case 0:
            Float level = (Float)value;
            // The cast to int truncates toward zero, so 3.9f formats as 3. A null value throws on
            // floatValue. String.format uses the default locale.
            return String.format(host.resources.getString(R.string.levelFormat), (int) level.floatValue());

        case 1:
            String dictionaryWord = (String)value;
            Intrinsics.checkNotNullParameter(dictionaryWord, "it");
            // Maps the word to 1, which marks it as an accepted guess.
            host.dictionary.put(dictionaryWord, Integer.valueOf(1));
            return Unit.INSTANCE;

        case 2:
            String word = (String)value;
            // A null word throws here, before anything is added to the queue.
            Intrinsics.checkNotNullParameter(word, "it");
            host.wordQueue.add(word);
            // Falls through to the shared return of Unit below.
            break;
        }
        return Unit.INSTANCE;
    }

    public MessageFormatter(GameViewModel host, int kind)
    {
        // Arity 1 tells Lambda this is a one-argument function.
        super(1);
        this.kind = kind;
        this.host = host;
    }
}
