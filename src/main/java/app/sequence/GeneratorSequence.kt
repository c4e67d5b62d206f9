/*
 * Each iterator() call wraps this sequence in a new SequenceIterator, which receives both
 * generator functions through it.
 */
package app.sequence

/**
 * A sequence that starts with initialValue() and derives each next value from the one before it
 * with nextFunction. The first null ends it.
 */
class GeneratorSequence<T : Any>(
    val initialValue: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T>
{
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
