/*
 * Holds three consecutive int constants, 2131623936 through 2131623938, matching their names.
 */
package at.syrarix.snotinfo;

public final class MoreIds {
    public static final int resId2131623936=2131623936;
    public static final int resId2131623937=2131623937;
    public static final int resId2131623938=2131623938;
}
