/*
 * Iterates a GeneratorSequence lazily, computing a value only when hasNext or next needs one;
 * state -2 means not started, -1 means the last value was returned, 0 finished, 1 a value is
 * ready.
 */
package app.sequence

internal class SequenceIterator<T : Any>(
    private val sequence: GeneratorSequence<T>
) : Iterator<T>
{
    private var nextValue: T? = null
    private var state = -2

    private fun computeNext()
    {
        nextValue = if (state == -2) sequence.initialValue() else sequence.nextFunction(nextValue!!)
        // A null from initialValue or nextFunction ends iteration for good.
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean
    {
        if (state < 0)
        {
            computeNext()
        }
        return state == 1
    }

    override fun next(): T
    {
        if (state < 0)
        {
            computeNext()
        }
        if (state == 0)
        {
            throw NoSuchElementException()
        }

        @Suppress("UNCHECKED_CAST")
        val result: T = nextValue as T
        state = -1
        return result
    }
}
