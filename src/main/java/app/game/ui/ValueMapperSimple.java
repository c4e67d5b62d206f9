/*
 * Eight shared singleton functions that pass an Integer argument through unchanged. Only variant 0
 * lets null through. Variants 1 through 7 reject it through Intrinsics. A non-Integer argument
 * fails the cast with ClassCastException.
 */
package app.game.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueMapperSimple extends Lambda
    implements Function1
{
    /**
     * Each constant is built once in the static block with arity 1, and its suffix is its variant.
     */
    public static final ValueMapperSimple VARIANT_0;
    public static final ValueMapperSimple VARIANT_1;
    public static final ValueMapperSimple VARIANT_2;
    public static final ValueMapperSimple VARIANT_3;
    public static final ValueMapperSimple VARIANT_4;
    public static final ValueMapperSimple VARIANT_5;
    public static final ValueMapperSimple VARIANT_6;
    public static final ValueMapperSimple VARIANT_7;
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int variant;

    static 
    {
        VARIANT_0 = new ValueMapperSimple(1, 0);
        VARIANT_1 = new ValueMapperSimple(1, 1);
        VARIANT_2 = new ValueMapperSimple(1, 2);
        VARIANT_3 = new ValueMapperSimple(1, 3);
        VARIANT_4 = new ValueMapperSimple(1, 4);
        VARIANT_5 = new ValueMapperSimple(1, 5);
        VARIANT_6 = new ValueMapperSimple(1, 6);
        VARIANT_7 = new ValueMapperSimple(1, 7);
    }

    @Override
    public final Object invoke(Object value)
    {
        switch (variant)
        {
        case 0:
            // Variant 0 has no null check, so null in gives null out.
            value = (Integer)value;
            break;

        case 1:
            value = (Integer)value;
            // Throws on null. Every later branch does the same, including the default used by
            // variant 7.
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 2:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 3:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 4:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 5:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        case 6:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;

        // Variant 7 lands here, as does any variant not listed above.
        default:
            value = (Integer)value;
            Intrinsics.checkNotNullExpressionValue(value, "it");
            break;
        }
        // The same object comes out as went in. For example, Integer 3 returns that same Integer
        // 3.
        return value;
    }

    public ValueMapperSimple(int arity, int variant)
    {
        // arity goes to Lambda, and every static instance passes 1.
        super(arity);
        this.variant = variant;
    }
}
