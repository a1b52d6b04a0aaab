package at.syrarix.snotinfo;

public final class DrawableIds {
    /**
     * The 116 constants cover every int from 2131230720 through 2131230835 exactly once. Each
     * value equals the digits after the resId prefix, which exists because a Java identifier
     * cannot begin with a digit.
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
     * Numeric order breaks here and at several later points. Declaration order carries no meaning,
     * so searching by value must not assume sorting.
     */
    public static final int resId2131230832 = 2131230832;

    public static final int resId2131230833 = 2131230833;

    public static final int resId2131230759 = 2131230759;

    public static final int resId2131230760 = 2131230760;

    public static final int resId2131230823 = 2131230823;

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

    public static final int resId2131230824 = 2131230824;

    public static final int resId2131230813 = 2131230813;

    public static final int resId2131230814 = 2131230814;

    public static final int resId2131230815 = 2131230815;

    public static final int resId2131230816 = 2131230816;

    public static final int resId2131230817 = 2131230817;

    public static final int resId2131230818 = 2131230818;

    public static final int resId2131230819 = 2131230819;

    public static final int resId2131230820 = 2131230820;

    public static final int resId2131230834 = 2131230834;

    public static final int resId2131230835 = 2131230835;

    public static final int resId2131230821 = 2131230821;

    public static final int resId2131230822 = 2131230822;

    /**
     * This is the smallest value in the class, even though it appears near the end. Renaming a
     * field breaks callers that use it by name, and changing a value without rebuilding readers
     * leaves them with the old inlined number.
     */
    public static final int resId2131230720 = 2131230720;

    public static final int resId2131230825 = 2131230825;

    public static final int resId2131230826 = 2131230826;

    public static final int resId2131230827 = 2131230827;

    public static final int resId2131230828 = 2131230828;

    public static final int resId2131230829 = 2131230829;

    public static final int resId2131230721 = 2131230721;

    public static final int resId2131230722 = 2131230722;

    public static final int resId2131230723 = 2131230723;

    public static final int resId2131230830 = 2131230830;

    public static final int resId2131230831 = 2131230831;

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

    public static final int resId2131230736 = 2131230736;
}
