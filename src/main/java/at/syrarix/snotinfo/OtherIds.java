/*
 * Holds two consecutive int constants whose values match their names' digits.
 */
package at.syrarix.snotinfo;

public final class OtherIds {
    public static final int resId2131099648=2131099648;
    public static final int resId2131099649=2131099649;
}
