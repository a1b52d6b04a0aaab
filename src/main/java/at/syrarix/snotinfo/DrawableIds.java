/*
 * Holds int constants in two separate value groups, each name repeating its own value, for other
 * classes to refer to by name. The class has no methods and no state. The first group, declared
 * first, covers 2131230720 to 2131230835. The second, declared after it, tops out at 2130837706,
 * which is 393014 below the first group. Within each group the declarations come as shuffled runs
 * of consecutive values, so a value is found by its name and not by its position.
 */
package at.syrarix.snotinfo;

/**
 * Final with no declared constructor, so it cannot be extended, yet the implicit public
 * constructor still allows an instance. An instance holds nothing, since every member is static.
 */
public final class DrawableIds {
    /**
     * This run of 22 constants ascends one at a time from 2131230737 to 2131230758. The values
     * 2131230720 to 2131230736, which come before them numerically, are declared near the end of
     * the first group.
     */
    public static final int resId2131230737 = 2131230737;

    public static final int resId2131230738 = 2131230738;

    public static final int resId2131230739 = 2131230739;

    public static final int resId2131230740 = 2131230740;

    public static final int resId2131230741 = 2131230741;

    public static final int resId2131230742 = 2131230742;

    public static final int resId2131230743 = 2131230743;

    public static final int resId2131230744 = 2131230744;

    public static final int resId2131230745 = 2131230745;

    public static final int resId2131230746 = 2131230746;

    public static final int resId2131230747 = 2131230747;

    public static final int resId2131230748 = 2131230748;

    public static final int resId2131230749 = 2131230749;

    public static final int resId2131230750 = 2131230750;

    public static final int resId2131230751 = 2131230751;

    public static final int resId2131230752 = 2131230752;

    public static final int resId2131230753 = 2131230753;

    public static final int resId2131230754 = 2131230754;

    public static final int resId2131230755 = 2131230755;

    public static final int resId2131230756 = 2131230756;

    public static final int resId2131230757 = 2131230757;

    public static final int resId2131230758 = 2131230758;

    /**
     * 2131230832 and 2131230833 interrupt the ascending order. They belong near the top of the
     * first group, whose values run from 2131230720 to 2131230835.
     */
    public static final int resId2131230832 = 2131230832;

    public static final int resId2131230833 = 2131230833;

    /**
     * 2131230759 and 2131230760 continue from where the opening run stopped at 2131230758.
     */
    public static final int resId2131230759 = 2131230759;

    public static final int resId2131230760 = 2131230760;

    /**
     * 2131230823 stands alone here. Its neighbours 2131230822 and 2131230824 are declared further
     * down.
     */
    public static final int resId2131230823 = 2131230823;

    /**
     * 26 ascending constants, 2131230787 to 2131230812. The 26 values between them and the opening
     * run, 2131230761 to 2131230786, are declared right after this run rather than before it.
     */
    public static final int resId2131230787 = 2131230787;

    public static final int resId2131230788 = 2131230788;

    public static final int resId2131230789 = 2131230789;

    public static final int resId2131230790 = 2131230790;

    public static final int resId2131230791 = 2131230791;

    public static final int resId2131230792 = 2131230792;

    public static final int resId2131230793 = 2131230793;

    public static final int resId2131230794 = 2131230794;

    public static final int resId2131230795 = 2131230795;

    public static final int resId2131230796 = 2131230796;

    public static final int resId2131230797 = 2131230797;

    public static final int resId2131230798 = 2131230798;

    public static final int resId2131230799 = 2131230799;

    public static final int resId2131230800 = 2131230800;

    public static final int resId2131230801 = 2131230801;

    public static final int resId2131230802 = 2131230802;

    public static final int resId2131230803 = 2131230803;

    public static final int resId2131230804 = 2131230804;

    public static final int resId2131230805 = 2131230805;

    public static final int resId2131230806 = 2131230806;

    public static final int resId2131230807 = 2131230807;

    public static final int resId2131230808 = 2131230808;

    public static final int resId2131230809 = 2131230809;

    public static final int resId2131230810 = 2131230810;

    public static final int resId2131230811 = 2131230811;

    public static final int resId2131230812 = 2131230812;

    /**
     * Fills 2131230761 to 2131230786, the gap between 2131230760 and the run that starts at
     * 2131230787.
     */
    public static final int resId2131230761 = 2131230761;

    public static final int resId2131230762 = 2131230762;

    public static final int resId2131230763 = 2131230763;

    public static final int resId2131230764 = 2131230764;

    public static final int resId2131230765 = 2131230765;

    public static final int resId2131230766 = 2131230766;

    public static final int resId2131230767 = 2131230767;

    public static final int resId2131230768 = 2131230768;

    public static final int resId2131230769 = 2131230769;

    public static final int resId2131230770 = 2131230770;

    public static final int resId2131230771 = 2131230771;

    public static final int resId2131230772 = 2131230772;

    public static final int resId2131230773 = 2131230773;

    public static final int resId2131230774 = 2131230774;

    public static final int resId2131230775 = 2131230775;

    public static final int resId2131230776 = 2131230776;

    public static final int resId2131230777 = 2131230777;

    public static final int resId2131230778 = 2131230778;

    public static final int resId2131230779 = 2131230779;

    public static final int resId2131230780 = 2131230780;

    public static final int resId2131230781 = 2131230781;

    public static final int resId2131230782 = 2131230782;

    public static final int resId2131230783 = 2131230783;

    public static final int resId2131230784 = 2131230784;

    public static final int resId2131230785 = 2131230785;

    public static final int resId2131230786 = 2131230786;

    /**
     * 2131230824 sits alone, just before the run of 2131230813 to 2131230820 that follows.
     */
    public static final int resId2131230824 = 2131230824;

    /**
     * Eight ascending constants, 2131230813 to 2131230820, which continue from the run that ended
     * at 2131230812.
     */
    public static final int resId2131230813 = 2131230813;

    public static final int resId2131230814 = 2131230814;

    public static final int resId2131230815 = 2131230815;

    public static final int resId2131230816 = 2131230816;

    public static final int resId2131230817 = 2131230817;

    public static final int resId2131230818 = 2131230818;

    public static final int resId2131230819 = 2131230819;

    public static final int resId2131230820 = 2131230820;

    /**
     * 2131230834 and 2131230835 are the two largest values in the class. No constant here exceeds
     * 2131230835.
     */
    public static final int resId2131230834 = 2131230834;

    public static final int resId2131230835 = 2131230835;

    /**
     * 2131230821 and 2131230822 close the gap between 2131230820 and the lone 2131230823 declared
     * earlier.
     */
    public static final int resId2131230821 = 2131230821;

    public static final int resId2131230822 = 2131230822;

    /**
     * This is the smallest of the 116 values above, even though it appears near their end.
     * Renaming a field breaks callers that use it by name, and changing a value without
     * rebuilding readers leaves them with the old inlined number.
     */
    public static final int resId2131230720 = 2131230720;

    /**
     * Five ascending constants, 2131230825 to 2131230829, which pick up after the lone 2131230824.
     */
    public static final int resId2131230825 = 2131230825;

    public static final int resId2131230826 = 2131230826;

    public static final int resId2131230827 = 2131230827;

    public static final int resId2131230828 = 2131230828;

    public static final int resId2131230829 = 2131230829;

    /**
     * 2131230721 to 2131230723 follow the smallest value of the first group.
     */
    public static final int resId2131230721 = 2131230721;

    public static final int resId2131230722 = 2131230722;

    public static final int resId2131230723 = 2131230723;

    /**
     * 2131230830 and 2131230831 fill the space just below the 2131230832 and 2131230833 declared
     * near the top.
     */
    public static final int resId2131230830 = 2131230830;

    public static final int resId2131230831 = 2131230831;

    /**
     * These 13 constants, 2131230724 to 2131230736, end the first group. Together with the
     * declarations above, every integer from 2131230720 to 2131230835 appears once: 116 constants
     * for 116 values.
     */
    public static final int resId2131230724 = 2131230724;

    public static final int resId2131230725 = 2131230725;

    public static final int resId2131230726 = 2131230726;

    public static final int resId2131230727 = 2131230727;

    public static final int resId2131230728 = 2131230728;

    public static final int resId2131230729 = 2131230729;

    public static final int resId2131230730 = 2131230730;

    public static final int resId2131230731 = 2131230731;

    public static final int resId2131230732 = 2131230732;

    public static final int resId2131230733 = 2131230733;

    public static final int resId2131230734 = 2131230734;

    public static final int resId2131230735 = 2131230735;

    /**
     * This is the last constant of the first group. The next declaration drops to 2130837530, and
     * no value of the second group lies within 393014 of the first group.
     */
    public static final int resId2131230736 = 2131230736;

    /**
     * From here on, the values lie below 2131230720. Each name repeats its own value. A name is
     * the sole handle for its value, so any change to a value must also rename the constant, or
     * the name will no longer match.
     * These are compile-time constants, so javac copies each value into every class that reads it.
     * If a value here changes, every caller must be recompiled, or it keeps the old number.
     */
    public static final int resId2130837530=2130837530;
    /**
     * Together with the declaration just above, this starts a run of 26 ascending constants that
     * ends at 2130837555.
     */
    public static final int resId2130837531=2130837531;
    public static final int resId2130837532=2130837532;
    public static final int resId2130837533=2130837533;
    public static final int resId2130837534=2130837534;
    public static final int resId2130837535=2130837535;
    public static final int resId2130837536=2130837536;
    public static final int resId2130837537=2130837537;
    public static final int resId2130837538=2130837538;
    public static final int resId2130837539=2130837539;
    public static final int resId2130837540=2130837540;
    public static final int resId2130837541=2130837541;
    public static final int resId2130837542=2130837542;
    public static final int resId2130837543=2130837543;
    public static final int resId2130837544=2130837544;
    public static final int resId2130837545=2130837545;
    public static final int resId2130837546=2130837546;
    public static final int resId2130837547=2130837547;
    public static final int resId2130837548=2130837548;
    public static final int resId2130837549=2130837549;
    public static final int resId2130837550=2130837550;
    public static final int resId2130837551=2130837551;
    public static final int resId2130837552=2130837552;
    public static final int resId2130837553=2130837553;
    public static final int resId2130837554=2130837554;
    public static final int resId2130837555=2130837555;
    /**
     * 2130837504, the smallest value in the second group, interrupts the runs here. 2130837505 and
     * 2130837506 are likewise placed singly between later runs.
     */
    public static final int resId2130837504=2130837504;
    /**
     * 26 constants, 2130837582 to 2130837607. The 26 values between this run and the previous one,
     * 2130837556 to 2130837581, are declared after it.
     */
    public static final int resId2130837582=2130837582;
    public static final int resId2130837583=2130837583;
    public static final int resId2130837584=2130837584;
    public static final int resId2130837585=2130837585;
    public static final int resId2130837586=2130837586;
    public static final int resId2130837587=2130837587;
    public static final int resId2130837588=2130837588;
    public static final int resId2130837589=2130837589;
    public static final int resId2130837590=2130837590;
    public static final int resId2130837591=2130837591;
    public static final int resId2130837592=2130837592;
    public static final int resId2130837593=2130837593;
    public static final int resId2130837594=2130837594;
    public static final int resId2130837595=2130837595;
    public static final int resId2130837596=2130837596;
    public static final int resId2130837597=2130837597;
    public static final int resId2130837598=2130837598;
    public static final int resId2130837599=2130837599;
    public static final int resId2130837600=2130837600;
    public static final int resId2130837601=2130837601;
    public static final int resId2130837602=2130837602;
    public static final int resId2130837603=2130837603;
    public static final int resId2130837604=2130837604;
    public static final int resId2130837605=2130837605;
    public static final int resId2130837606=2130837606;
    public static final int resId2130837607=2130837607;
    /**
     * The values below 2131230720 cover every integer from 2130837504 to 2130837706 exactly once,
     * which is 203 constants. Keep them distinct: two equal values would make two case labels
     * clash in any switch that uses both.
     */
    public static final int resId2130837556=2130837556;
    public static final int resId2130837557=2130837557;
    public static final int resId2130837558=2130837558;
    public static final int resId2130837559=2130837559;
    public static final int resId2130837560=2130837560;
    public static final int resId2130837561=2130837561;
    public static final int resId2130837562=2130837562;
    public static final int resId2130837563=2130837563;
    public static final int resId2130837564=2130837564;
    public static final int resId2130837565=2130837565;
    public static final int resId2130837566=2130837566;
    public static final int resId2130837567=2130837567;
    public static final int resId2130837568=2130837568;
    public static final int resId2130837569=2130837569;
    public static final int resId2130837570=2130837570;
    public static final int resId2130837571=2130837571;
    public static final int resId2130837572=2130837572;
    public static final int resId2130837573=2130837573;
    public static final int resId2130837574=2130837574;
    public static final int resId2130837575=2130837575;
    public static final int resId2130837576=2130837576;
    public static final int resId2130837577=2130837577;
    public static final int resId2130837578=2130837578;
    public static final int resId2130837579=2130837579;
    public static final int resId2130837580=2130837580;
    public static final int resId2130837581=2130837581;
    /**
     * 2130837505 stands alone between two runs of 26. 2130837504 comes earlier and 2130837506
     * later.
     */
    public static final int resId2130837505=2130837505;
    /**
     * 26 constants, 2130837634 to 2130837659. The values just below them, 2130837608 to
     * 2130837633, are declared next.
     */
    public static final int resId2130837634=2130837634;
    public static final int resId2130837635=2130837635;
    public static final int resId2130837636=2130837636;
    public static final int resId2130837637=2130837637;
    public static final int resId2130837638=2130837638;
    public static final int resId2130837639=2130837639;
    public static final int resId2130837640=2130837640;
    public static final int resId2130837641=2130837641;
    public static final int resId2130837642=2130837642;
    public static final int resId2130837643=2130837643;
    public static final int resId2130837644=2130837644;
    public static final int resId2130837645=2130837645;
    public static final int resId2130837646=2130837646;
    public static final int resId2130837647=2130837647;
    public static final int resId2130837648=2130837648;
    public static final int resId2130837649=2130837649;
    public static final int resId2130837650=2130837650;
    public static final int resId2130837651=2130837651;
    public static final int resId2130837652=2130837652;
    public static final int resId2130837653=2130837653;
    public static final int resId2130837654=2130837654;
    public static final int resId2130837655=2130837655;
    public static final int resId2130837656=2130837656;
    public static final int resId2130837657=2130837657;
    public static final int resId2130837658=2130837658;
    public static final int resId2130837659=2130837659;
    /**
     * 2130837608 to 2130837633 fill the gap between the run that ends at 2130837607 and the one
     * that starts at 2130837634.
     */
    public static final int resId2130837608=2130837608;
    public static final int resId2130837609=2130837609;
    public static final int resId2130837610=2130837610;
    public static final int resId2130837611=2130837611;
    public static final int resId2130837612=2130837612;
    public static final int resId2130837613=2130837613;
    public static final int resId2130837614=2130837614;
    public static final int resId2130837615=2130837615;
    public static final int resId2130837616=2130837616;
    public static final int resId2130837617=2130837617;
    public static final int resId2130837618=2130837618;
    public static final int resId2130837619=2130837619;
    public static final int resId2130837620=2130837620;
    public static final int resId2130837621=2130837621;
    public static final int resId2130837622=2130837622;
    public static final int resId2130837623=2130837623;
    public static final int resId2130837624=2130837624;
    public static final int resId2130837625=2130837625;
    public static final int resId2130837626=2130837626;
    public static final int resId2130837627=2130837627;
    public static final int resId2130837628=2130837628;
    public static final int resId2130837629=2130837629;
    public static final int resId2130837630=2130837630;
    public static final int resId2130837631=2130837631;
    public static final int resId2130837632=2130837632;
    public static final int resId2130837633=2130837633;
    /**
     * 2130837506 is the third single value. The values that follow it numerically, 2130837507 to
     * 2130837529, close the class.
     */
    public static final int resId2130837506=2130837506;
    /**
     * This is the largest value below 2131230720, 2130837706. It is only 16645941 below
     * Integer.MAX_VALUE (2147483647), so adding an offset larger than that wraps around to a
     * negative int.
     */
    public static final int resId2130837686=2130837686;
    /**
     * Together with the declaration above, 21 constants ascend one at a time from 2130837686 to
     * 2130837706.
     */
    public static final int resId2130837687=2130837687;
    public static final int resId2130837688=2130837688;
    public static final int resId2130837689=2130837689;
    public static final int resId2130837690=2130837690;
    public static final int resId2130837691=2130837691;
    public static final int resId2130837692=2130837692;
    public static final int resId2130837693=2130837693;
    public static final int resId2130837694=2130837694;
    public static final int resId2130837695=2130837695;
    public static final int resId2130837696=2130837696;
    public static final int resId2130837697=2130837697;
    public static final int resId2130837698=2130837698;
    public static final int resId2130837699=2130837699;
    public static final int resId2130837700=2130837700;
    public static final int resId2130837701=2130837701;
    public static final int resId2130837702=2130837702;
    public static final int resId2130837703=2130837703;
    public static final int resId2130837704=2130837704;
    public static final int resId2130837705=2130837705;
    public static final int resId2130837706=2130837706;
    /**
     * 26 constants, 2130837660 to 2130837685, fill the space between the run that ends at
     * 2130837659 and the one that starts at 2130837686.
     */
    public static final int resId2130837660=2130837660;
    public static final int resId2130837661=2130837661;
    public static final int resId2130837662=2130837662;
    public static final int resId2130837663=2130837663;
    public static final int resId2130837664=2130837664;
    public static final int resId2130837665=2130837665;
    public static final int resId2130837666=2130837666;
    public static final int resId2130837667=2130837667;
    public static final int resId2130837668=2130837668;
    public static final int resId2130837669=2130837669;
    public static final int resId2130837670=2130837670;
    public static final int resId2130837671=2130837671;
    public static final int resId2130837672=2130837672;
    public static final int resId2130837673=2130837673;
    public static final int resId2130837674=2130837674;
    public static final int resId2130837675=2130837675;
    public static final int resId2130837676=2130837676;
    public static final int resId2130837677=2130837677;
    public static final int resId2130837678=2130837678;
    public static final int resId2130837679=2130837679;
    public static final int resId2130837680=2130837680;
    public static final int resId2130837681=2130837681;
    public static final int resId2130837682=2130837682;
    public static final int resId2130837683=2130837683;
    public static final int resId2130837684=2130837684;
    public static final int resId2130837685=2130837685;
    /**
     * The declarations from here to the end of the class fill the gap from 2130837507 to
     * 2130837529. That gap lies between the three single values near the top and the run that
     * starts the values below 2131230720.
     */
    public static final int resId2130837507=2130837507;
    /**
     * Together with the declaration above, 23 constants ascend from 2130837507 to 2130837529.
     */
    public static final int resId2130837508=2130837508;
    public static final int resId2130837509=2130837509;
    public static final int resId2130837510=2130837510;
    public static final int resId2130837511=2130837511;
    public static final int resId2130837512=2130837512;
    public static final int resId2130837513=2130837513;
    public static final int resId2130837514=2130837514;
    public static final int resId2130837515=2130837515;
    public static final int resId2130837516=2130837516;
    public static final int resId2130837517=2130837517;
    public static final int resId2130837518=2130837518;
    public static final int resId2130837519=2130837519;
    public static final int resId2130837520=2130837520;
    public static final int resId2130837521=2130837521;
    public static final int resId2130837522=2130837522;
    public static final int resId2130837523=2130837523;
    public static final int resId2130837524=2130837524;
    public static final int resId2130837525=2130837525;
    public static final int resId2130837526=2130837526;
    public static final int resId2130837527=2130837527;
    public static final int resId2130837528=2130837528;
    /**
     * This is the last declaration, 2130837529, which is neither the smallest nor the largest
     * value. The class keeps no numeric order that a new constant would have to follow.
     */
    public static final int resId2130837529=2130837529;
}
