/*
 * Package-private aliases for thirty ValueMapper constants: five visibilities, the dark-theme and
 * colour-blind flags, three colours and twenty letters from A to T. Each field is assigned when
 * this class is first initialised and holds the same object as the ValueMapper.VARIANT_n it names.
 * The alias and the original are therefore interchangeable, and == between them holds. The
 * numbering runs without gaps from 0 to 29.
 */
package app.game.ui;

/**
 * The view model's names for the ValueMapper identity steps, in the order it maps its LiveData.
 */
final class GameMappers {
    static final ValueMapper SCREEN_VISIBILITY = ValueMapper.VARIANT_0;
    static final ValueMapper ONBOARDING_VISIBILITY = ValueMapper.VARIANT_1;
    static final ValueMapper KEYBOARD_COVER_VISIBILITY = ValueMapper.VARIANT_2;
    static final ValueMapper GAME_VISIBILITY = ValueMapper.VARIANT_3;
    static final ValueMapper GAME_COMPLETE_VISIBILITY = ValueMapper.VARIANT_4;
    static final ValueMapper DARK_THEME_FLAG = ValueMapper.VARIANT_5;
    static final ValueMapper COLOR_BLIND_FLAG = ValueMapper.VARIANT_6;
    static final ValueMapper BACKGROUND_COLOR = ValueMapper.VARIANT_7;
    static final ValueMapper IMAGE_TINT = ValueMapper.VARIANT_8;
    static final ValueMapper BUTTON_COLOR = ValueMapper.VARIANT_9;
    /**
     * Letters begin at VARIANT_10 because the ten entries above take 0 to 9. LETTER_T is 10 plus
     * 19, which is VARIANT_29, and the alphabet goes on with LETTER_U in ExtraGameMappers.
     */
    static final ValueMapper LETTER_A = ValueMapper.VARIANT_10;
    static final ValueMapper LETTER_B = ValueMapper.VARIANT_11;
    static final ValueMapper LETTER_C = ValueMapper.VARIANT_12;
    static final ValueMapper LETTER_D = ValueMapper.VARIANT_13;
    static final ValueMapper LETTER_E = ValueMapper.VARIANT_14;
    static final ValueMapper LETTER_F = ValueMapper.VARIANT_15;
    static final ValueMapper LETTER_G = ValueMapper.VARIANT_16;
    static final ValueMapper LETTER_H = ValueMapper.VARIANT_17;
    static final ValueMapper LETTER_I = ValueMapper.VARIANT_18;
    static final ValueMapper LETTER_J = ValueMapper.VARIANT_19;
    static final ValueMapper LETTER_K = ValueMapper.VARIANT_20;
    static final ValueMapper LETTER_L = ValueMapper.VARIANT_21;
    static final ValueMapper LETTER_M = ValueMapper.VARIANT_22;
    static final ValueMapper LETTER_N = ValueMapper.VARIANT_23;
    static final ValueMapper LETTER_O = ValueMapper.VARIANT_24;
    static final ValueMapper LETTER_P = ValueMapper.VARIANT_25;
    static final ValueMapper LETTER_Q = ValueMapper.VARIANT_26;
    static final ValueMapper LETTER_R = ValueMapper.VARIANT_27;
    static final ValueMapper LETTER_S = ValueMapper.VARIANT_28;
    static final ValueMapper LETTER_T = ValueMapper.VARIANT_29;
}
