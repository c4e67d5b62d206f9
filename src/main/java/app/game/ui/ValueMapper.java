/*
 * Thirty shared singleton functions that each take one Integer and return that same object
 * unchanged, differing only in whether null is rejected. The variant set in the static block picks
 * a switch branch. Variants 2, 3 and 13 cast without a null check. Every other variant, including
 * 29 through the default branch, rejects null through Intrinsics. An argument that is not an
 * Integer fails the cast with ClassCastException.
 */
package app.game.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueMapper extends Lambda
    implements Function1
{
    /**
     * Each constant is built once in the static block with arity 1 and a variant equal to its
     * suffix. Callers share these instances.
     */
    public static final ValueMapper VARIANT_0;
    public static final ValueMapper VARIANT_1;
    public static final ValueMapper VARIANT_10;
    public static final ValueMapper VARIANT_11;
    public static final ValueMapper VARIANT_12;
    public static final ValueMapper VARIANT_13;
    public static final ValueMapper VARIANT_14;
    public static final ValueMapper VARIANT_15;
    public static final ValueMapper VARIANT_16;
    public static final ValueMapper VARIANT_17;
    public static final ValueMapper VARIANT_18;
    public static final ValueMapper VARIANT_19;
    public static final ValueMapper VARIANT_2;
    public static final ValueMapper VARIANT_20;
    public static final ValueMapper VARIANT_21;
    public static final ValueMapper VARIANT_22;
    public static final ValueMapper VARIANT_23;
    public static final ValueMapper VARIANT_24;
    public static final ValueMapper VARIANT_25;
    public static final ValueMapper VARIANT_26;
    public static final ValueMapper VARIANT_27;
    public static final ValueMapper VARIANT_28;
    public static final ValueMapper VARIANT_29;
    public static final ValueMapper VARIANT_3;
    public static final ValueMapper VARIANT_4;
    public static final ValueMapper VARIANT_5;
    public static final ValueMapper VARIANT_6;
    public static final ValueMapper VARIANT_7;
    public static final ValueMapper VARIANT_8;
    public static final ValueMapper VARIANT_9;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int variant;

    static 
    {
        // Runs once at class load. Every instance gets arity 1, matching Function1.
        VARIANT_0 = new ValueMapper(1, 0);
        VARIANT_1 = new ValueMapper(1, 1);
        VARIANT_2 = new ValueMapper(1, 2);
        VARIANT_3 = new ValueMapper(1, 3);
        VARIANT_4 = new ValueMapper(1, 4);
        VARIANT_5 = new ValueMapper(1, 5);
        VARIANT_6 = new ValueMapper(1, 6);
        VARIANT_7 = new ValueMapper(1, 7);
        VARIANT_8 = new ValueMapper(1, 8);
        VARIANT_9 = new ValueMapper(1, 9);
        VARIANT_10 = new ValueMapper(1, 10);
        VARIANT_11 = new ValueMapper(1, 11);
        VARIANT_12 = new ValueMapper(1, 12);
        VARIANT_13 = new ValueMapper(1, 13);
        VARIANT_14 = new ValueMapper(1, 14);
        VARIANT_15 = new ValueMapper(1, 15);
        VARIANT_16 = new ValueMapper(1, 16);
        VARIANT_17 = new ValueMapper(1, 17);
        VARIANT_18 = new ValueMapper(1, 18);
        VARIANT_19 = new ValueMapper(1, 19);
        VARIANT_20 = new ValueMapper(1, 20);
        VARIANT_21 = new ValueMapper(1, 21);
        VARIANT_22 = new ValueMapper(1, 22);
        VARIANT_23 = new ValueMapper(1, 23);
        VARIANT_24 = new ValueMapper(1, 24);
        VARIANT_25 = new ValueMapper(1, 25);
        VARIANT_26 = new ValueMapper(1, 26);
        VARIANT_27 = new ValueMapper(1, 27);
        VARIANT_28 = new ValueMapper(1, 28);
        VARIANT_29 = new ValueMapper(1, 29);
    }

    @Override
    public final Object invoke(Object value)
    {
        // Every branch leaves value as the same Integer reference that came in. The branches
        // differ only in the null check.
        switch (variant)
        {
        case 0:
        case 4:
        case 5:
            // Throws ClassCastException for a non-Integer. null passes the cast and reaches the
            // check below.
            value = (Integer)value;
            // Throws when value is null, so these variants never return null.
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 1:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        // These three variants skip the null check, so a null argument comes back as null.
        case 2:
        case 3:
        case 13:
            value = (Integer)value;
            break;

        // Variants 6 through 12 and 14 through 28 behave exactly like variant 0. Their separate
        // labels do not change the outcome.
        case 14:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 15:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 16:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 17:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 18:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 19:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 6:
        case 7:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 8:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 9:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 10:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 11:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 12:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 20:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 21:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 22:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 23:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 24:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 25:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 26:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 27:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 28:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        // Reached by variant 29 and by any variant not listed above, and still rejects null.
        default:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;
        }
        // Returns the argument itself. For example, an Integer 7 passed in is the same Integer 7
        // returned.
        return value;
    }

    /**
     * arity is passed to Lambda. variant selects the branch in invoke.
     */
    public ValueMapper(int arity, int variant)
    {
        // arity goes to Lambda, and every static instance passes 1.
        super(arity);
        this.variant = variant;
    }
}
