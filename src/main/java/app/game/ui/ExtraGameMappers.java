/*
 * Package-private aliases for eight ValueMapperSimple constants. Each field is the very same
 * object as its VARIANT_n, so == between the two names holds.
 */
package app.game.ui;

/**
 * The view model's names for the ValueMapperSimple identity steps, in the order it maps its LiveData.
 */
final class ExtraGameMappers {
    static final ValueMapperSimple PREMIUM_VISIBILITY = ValueMapperSimple.VARIANT_0;
    static final ValueMapperSimple TEXT_COLOR = ValueMapperSimple.VARIANT_1;
    /**
     * The letters pick up at U, where GameMappers stops at T. They start at VARIANT_2 because the
     * two entries above take 0 and 1.
     */
    static final ValueMapperSimple LETTER_U = ValueMapperSimple.VARIANT_2;
    static final ValueMapperSimple LETTER_V = ValueMapperSimple.VARIANT_3;
    static final ValueMapperSimple LETTER_W = ValueMapperSimple.VARIANT_4;
    static final ValueMapperSimple LETTER_X = ValueMapperSimple.VARIANT_5;
    static final ValueMapperSimple LETTER_Y = ValueMapperSimple.VARIANT_6;
    static final ValueMapperSimple LETTER_Z = ValueMapperSimple.VARIANT_7;
}
