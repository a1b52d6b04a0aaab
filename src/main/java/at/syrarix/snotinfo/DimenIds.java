/*
 * Six int constants, 2131165184 to 2131165189 in ascending order, each named after its own value,
 * and nothing else.
 */
package at.syrarix.snotinfo;

public final class DimenIds {
    public static final int resId2131165184 = 2131165184;

    public static final int resId2131165185 = 2131165185;

    public static final int resId2131165186 = 2131165186;

    public static final int resId2131165187 = 2131165187;

    public static final int resId2131165188 = 2131165188;

    public static final int resId2131165189 = 2131165189;
}
