/*
 * Holds 83 int constants in two groups, each named after its own value, for other classes to refer
 * to by name. The class has no methods and no state. The first 32 constants cover 2130968576 to
 * 2130968607 once each. The later group lies lower, its smallest value 65536 below the first
 * group's smallest. In neither group does the declaration order follow the order of values.
 */
package at.syrarix.snotinfo;

public final class LayoutIds {
    /**
     * These six constants, 2130968602 to 2130968607, are the top of the first group, yet they are
     * declared before its lower 26 values.
     */
    public static final int resId2130968602 = 2130968602;

    public static final int resId2130968603 = 2130968603;

    public static final int resId2130968604 = 2130968604;

    public static final int resId2130968605 = 2130968605;

    public static final int resId2130968606 = 2130968606;

    public static final int resId2130968607 = 2130968607;

    /**
     * From here 26 constants ascend one at a time from 2130968576, the smallest value in the first
     * group, to 2130968601. That is one below the 2130968602 declared first.
     */
    public static final int resId2130968576 = 2130968576;

    public static final int resId2130968577 = 2130968577;

    public static final int resId2130968578 = 2130968578;

    public static final int resId2130968579 = 2130968579;

    public static final int resId2130968580 = 2130968580;

    public static final int resId2130968581 = 2130968581;

    public static final int resId2130968582 = 2130968582;

    public static final int resId2130968583 = 2130968583;

    public static final int resId2130968584 = 2130968584;

    public static final int resId2130968585 = 2130968585;

    public static final int resId2130968586 = 2130968586;

    public static final int resId2130968587 = 2130968587;

    public static final int resId2130968588 = 2130968588;

    public static final int resId2130968589 = 2130968589;

    public static final int resId2130968590 = 2130968590;

    public static final int resId2130968591 = 2130968591;

    public static final int resId2130968592 = 2130968592;

    public static final int resId2130968593 = 2130968593;

    public static final int resId2130968594 = 2130968594;

    public static final int resId2130968595 = 2130968595;

    public static final int resId2130968596 = 2130968596;

    public static final int resId2130968597 = 2130968597;

    public static final int resId2130968598 = 2130968598;

    public static final int resId2130968599 = 2130968599;

    public static final int resId2130968600 = 2130968600;

    public static final int resId2130968601 = 2130968601;

    /**
     * The values from here on cover every integer from 2130903040 to 2130903090 exactly once, 51
     * constants. Names repeat the values, so a change must update both.
     */
    public static final int resId2130903066=2130903066;
    /**
     * Following the declaration just above, 24 more constants ascend from 2130903067 to
     * 2130903090, the largest value in the second group.
     */
    public static final int resId2130903067=2130903067;
    public static final int resId2130903068=2130903068;
    public static final int resId2130903069=2130903069;
    public static final int resId2130903070=2130903070;
    public static final int resId2130903071=2130903071;
    public static final int resId2130903072=2130903072;
    public static final int resId2130903073=2130903073;
    public static final int resId2130903074=2130903074;
    public static final int resId2130903075=2130903075;
    public static final int resId2130903076=2130903076;
    public static final int resId2130903077=2130903077;
    public static final int resId2130903078=2130903078;
    public static final int resId2130903079=2130903079;
    public static final int resId2130903080=2130903080;
    public static final int resId2130903081=2130903081;
    public static final int resId2130903082=2130903082;
    public static final int resId2130903083=2130903083;
    public static final int resId2130903084=2130903084;
    public static final int resId2130903085=2130903085;
    public static final int resId2130903086=2130903086;
    public static final int resId2130903087=2130903087;
    public static final int resId2130903088=2130903088;
    public static final int resId2130903089=2130903089;
    public static final int resId2130903090=2130903090;
    /**
     * 2130903040, the smallest value in the whole class, restarts the count. The 26 constants from
     * here run up to 2130903065, one below the value that opens this group.
     */
    public static final int resId2130903040=2130903040;
    public static final int resId2130903041=2130903041;
    public static final int resId2130903042=2130903042;
    public static final int resId2130903043=2130903043;
    public static final int resId2130903044=2130903044;
    public static final int resId2130903045=2130903045;
    public static final int resId2130903046=2130903046;
    public static final int resId2130903047=2130903047;
    public static final int resId2130903048=2130903048;
    public static final int resId2130903049=2130903049;
    public static final int resId2130903050=2130903050;
    public static final int resId2130903051=2130903051;
    public static final int resId2130903052=2130903052;
    public static final int resId2130903053=2130903053;
    public static final int resId2130903054=2130903054;
    public static final int resId2130903055=2130903055;
    public static final int resId2130903056=2130903056;
    public static final int resId2130903057=2130903057;
    public static final int resId2130903058=2130903058;
    public static final int resId2130903059=2130903059;
    public static final int resId2130903060=2130903060;
    public static final int resId2130903061=2130903061;
    public static final int resId2130903062=2130903062;
    public static final int resId2130903063=2130903063;
    public static final int resId2130903064=2130903064;
    /**
     * This is the last declaration. After it the second group has no gap, and the widest space
     * between values in the class lies between 2130903090 and 2130968576.
     */
    public static final int resId2130903065=2130903065;
}
