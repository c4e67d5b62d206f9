/*
 * Checks how GeneratorSequence iterates: the supplier gives the first value, the next-function
 * applied to the previous value gives each later one, and a null from either ends the walk.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class GeneratorSequenceTest {
    @Test
    public void walksFromTheInitialValueUntilTheNextFunctionGivesNull() {
        // Trace: 1, 2, 4, 8; at 8 the test n < 8 fails and the function gives null, so 8 is the
        // last element.
        GeneratorSequence<Integer> doubling = new GeneratorSequence<>(() -> 1, n -> n < 8 ? n * 2 : null);
        List<Integer> walked = new ArrayList<>();
        for (Iterator<Integer> it = doubling.iterator(); it.hasNext(); ) {
            walked.add(it.next());
        }
        assertEquals(Arrays.asList(1, 2, 4, 8), walked);

        // A supplier giving null yields an empty iterator, and next then throws
        // NoSuchElementException, as the Iterator contract requires.
        Iterator<Integer> empty = new GeneratorSequence<Integer>(() -> null, n -> n).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
    }
}
