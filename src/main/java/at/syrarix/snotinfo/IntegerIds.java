/*
 * Holds two consecutive int constants whose values match their names' digits.
 */
package at.syrarix.snotinfo;

public final class IntegerIds {
    public static final int resId2131427328=2131427328;
    public static final int resId2131427329=2131427329;
}
