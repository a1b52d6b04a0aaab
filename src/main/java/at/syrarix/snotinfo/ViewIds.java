/*
 * Declares 213 static final int fields and nothing else, with each value equal to the digits after
 * the name's prefix, so resId2131361811 holds 2131361811. Each is a compile-time constant, so code
 * that reads one by name gets the literal copied into its own class file at compile time. If a
 * value here changes, every class that reads it must be recompiled, or it keeps the old number.
 * The class has no methods and no instance state, so callers only ever read these fields.
 */
package at.syrarix.snotinfo;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance made with it carries nothing, because every field is static.
 */
public final class ViewIds {
    /**
     * Declaration order is not numeric order: this field holds 2131361811 and the next holds
     * 2131361937. Code must therefore pick a value by field name and never by position or by
     * stepping through reflection results in order.
     */
    public static final int resId2131361811=2131361811;
    /**
     * Java rejects two fields with the same name, and each value here equals its name's digits, so
     * no two fields in this class can share a value. That also means any set of them can serve
     * together as case labels in one switch without a duplicate-label error.
     */
    public static final int resId2131361937=2131361937;
    public static final int resId2131361938=2131361938;
    public static final int resId2131361951=2131361951;
    public static final int resId2131361835=2131361835;
    public static final int resId2131361902=2131361902;
    public static final int resId2131361832=2131361832;
    public static final int resId2131361836=2131361836;
    public static final int resId2131361837=2131361837;
    public static final int resId2131361994=2131361994;
    public static final int resId2131361922=2131361922;
    public static final int resId2131361921=2131361921;
    public static final int resId2131361961=2131361961;
    public static final int resId2131361960=2131361960;
    public static final int resId2131361965=2131361965;
    public static final int resId2131361853=2131361853;
    public static final int resId2131361839=2131361839;
    public static final int resId2131361820=2131361820;
    public static final int resId2131361909=2131361909;
    public static final int resId2131361915=2131361915;
    public static final int resId2131361998=2131361998;
    public static final int resId2131361916=2131361916;
    public static final int resId2131361933=2131361933;
    public static final int resId2131361934=2131361934;
    public static final int resId2131361917=2131361917;
    public static final int resId2131361935=2131361935;
    public static final int resId2131361885=2131361885;
    public static final int resId2131361957=2131361957;
    public static final int resId2131361984=2131361984;
    public static final int resId2131361983=2131361983;
    public static final int resId2131361955=2131361955;
    public static final int resId2131361906=2131361906;
    public static final int resId2131361840=2131361840;
    public static final int resId2131361827=2131361827;
    public static final int resId2131361828=2131361828;
    public static final int resId2131361796=2131361796;
    public static final int resId2131361805=2131361805;
    public static final int resId2131361816=2131361816;
    public static final int resId2131361850=2131361850;
    public static final int resId2131361821=2131361821;
    public static final int resId2131361847=2131361847;
    public static final int resId2131361887=2131361887;
    public static final int resId2131361929=2131361929;
    public static final int resId2131361949=2131361949;
    /**
     * This block is descending and then jumps. It goes 2131361949 down to 2131361946, then
     * 2131361952 to 2131361954, then back down to 2131361945 and 2131361944. Neighbouring
     * declarations do not imply neighbouring numbers.
     */
    public static final int resId2131361948=2131361948;
    public static final int resId2131361947=2131361947;
    public static final int resId2131361946=2131361946;
    public static final int resId2131361952=2131361952;
    public static final int resId2131361953=2131361953;
    public static final int resId2131361954=2131361954;
    public static final int resId2131361945=2131361945;
    public static final int resId2131361944=2131361944;
    public static final int resId2131361911=2131361911;
    public static final int resId2131361936=2131361936;
    public static final int resId2131361918=2131361918;
    public static final int resId2131361959=2131361959;
    public static final int resId2131361975=2131361975;
    public static final int resId2131361926=2131361926;
    public static final int resId2131361925=2131361925;
    public static final int resId2131361912=2131361912;
    public static final int resId2131361859=2131361859;
    public static final int resId2131361848=2131361848;
    public static final int resId2131361824=2131361824;
    public static final int resId2131361804=2131361804;
    public static final int resId2131361838=2131361838;
    public static final int resId2131361825=2131361825;
    public static final int resId2131361863=2131361863;
    public static final int resId2131361987=2131361987;
    public static final int resId2131361990=2131361990;
    public static final int resId2131361991=2131361991;
    public static final int resId2131361989=2131361989;
    public static final int resId2131361993=2131361993;
    public static final int resId2131361988=2131361988;
    public static final int resId2131362000=2131362000;
    public static final int resId2131361812=2131361812;
    /**
     * This field holds the largest value in the class, 2131362004. Its headroom below
     * Integer.MAX_VALUE is 2147483647 minus 2131362004, which is 16121643. Code that adds an
     * offset larger than that to this field wraps to a negative int without any error.
     */
    public static final int resId2131362004=2131362004;
    public static final int resId2131361846=2131361846;
    public static final int resId2131361852=2131361852;
    public static final int resId2131361877=2131361877;
    public static final int resId2131361861=2131361861;
    public static final int resId2131361981=2131361981;
    public static final int resId2131361982=2131361982;
    public static final int resId2131361829=2131361829;
    public static final int resId2131361797=2131361797;
    public static final int resId2131361798=2131361798;
    public static final int resId2131361896=2131361896;
    public static final int resId2131361895=2131361895;
    public static final int resId2131361855=2131361855;
    public static final int resId2131361924=2131361924;
    public static final int resId2131361923=2131361923;
    public static final int resId2131361830=2131361830;
    public static final int resId2131361817=2131361817;
    public static final int resId2131361958=2131361958;
    public static final int resId2131361899=2131361899;
    /**
     * This run mixes close and distant values. It covers 2131361864 to 2131361871, plus 2131361873
     * and 2131361874, but inserts 2131361907 in the middle. A range check over these fields must
     * test the values themselves and not assume the declared lines form a sequence.
     */
    public static final int resId2131361865=2131361865;
    public static final int resId2131361864=2131361864;
    public static final int resId2131361866=2131361866;
    public static final int resId2131361871=2131361871;
    public static final int resId2131361867=2131361867;
    public static final int resId2131361873=2131361873;
    public static final int resId2131361868=2131361868;
    public static final int resId2131361869=2131361869;
    public static final int resId2131361907=2131361907;
    public static final int resId2131361870=2131361870;
    public static final int resId2131361874=2131361874;
    public static final int resId2131361956=2131361956;
    public static final int resId2131361910=2131361910;
    public static final int resId2131361962=2131361962;
    public static final int resId2131361999=2131361999;
    public static final int resId2131361891=2131361891;
    public static final int resId2131361801=2131361801;
    public static final int resId2131361849=2131361849;
    public static final int resId2131361908=2131361908;
    public static final int resId2131361892=2131361892;
    public static final int resId2131361992=2131361992;
    public static final int resId2131361905=2131361905;
    public static final int resId2131361903=2131361903;
    public static final int resId2131361904=2131361904;
    public static final int resId2131361834=2131361834;
    public static final int resId2131362001=2131362001;
    public static final int resId2131362002=2131362002;
    public static final int resId2131362003=2131362003;
    public static final int resId2131361964=2131361964;
    public static final int resId2131361813=2131361813;
    public static final int resId2131361841=2131361841;
    public static final int resId2131361822=2131361822;
    public static final int resId2131361806=2131361806;
    public static final int resId2131361802=2131361802;
    public static final int resId2131361980=2131361980;
    public static final int resId2131361931=2131361931;
    public static final int resId2131361932=2131361932;
    public static final int resId2131361914=2131361914;
    /**
     * This field holds the smallest value in the class, 2131361792. The largest is 2131362004, a
     * span of 212, so the range holds 213 integers. There are 213 fields, and all their values
     * differ, so every integer from 2131361792 to 2131362004 belongs to exactly one field.
     */
    public static final int resId2131361792=2131361792;
    /**
     * Because the values fill a contiguous range, a lookup table indexed by value minus 2131361792
     * needs 213 slots, indices 0 to 212. For example, 2131361884 maps to index 92.
     */
    public static final int resId2131361884=2131361884;
    public static final int resId2131361900=2131361900;
    public static final int resId2131361886=2131361886;
    public static final int resId2131361930=2131361930;
    public static final int resId2131361872=2131361872;
    public static final int resId2131361963=2131361963;
    public static final int resId2131361803=2131361803;
    public static final int resId2131361818=2131361818;
    public static final int resId2131361889=2131361889;
    public static final int resId2131361890=2131361890;
    public static final int resId2131361879=2131361879;
    public static final int resId2131361882=2131361882;
    public static final int resId2131361878=2131361878;
    public static final int resId2131361881=2131361881;
    public static final int resId2131361897=2131361897;
    public static final int resId2131361979=2131361979;
    public static final int resId2131361978=2131361978;
    public static final int resId2131361851=2131361851;
    public static final int resId2131361966=2131361966;
    public static final int resId2131361800=2131361800;
    public static final int resId2131361810=2131361810;
    public static final int resId2131361876=2131361876;
    public static final int resId2131361875=2131361875;
    public static final int resId2131361941=2131361941;
    public static final int resId2131361943=2131361943;
    public static final int resId2131361928=2131361928;
    public static final int resId2131361974=2131361974;
    public static final int resId2131361833=2131361833;
    public static final int resId2131361996=2131361996;
    public static final int resId2131361920=2131361920;
    public static final int resId2131361919=2131361919;
    public static final int resId2131361854=2131361854;
    public static final int resId2131361807=2131361807;
    public static final int resId2131361808=2131361808;
    public static final int resId2131361809=2131361809;
    /**
     * These seven fields hold 2131361967 through 2131361973, which are consecutive, yet they are
     * declared in the order 70, 72, 73, 71, 69, 68, 67 by last two digits.
     */
    public static final int resId2131361970=2131361970;
    public static final int resId2131361972=2131361972;
    public static final int resId2131361973=2131361973;
    public static final int resId2131361971=2131361971;
    public static final int resId2131361969=2131361969;
    public static final int resId2131361968=2131361968;
    public static final int resId2131361967=2131361967;
    public static final int resId2131361995=2131361995;
    public static final int resId2131361977=2131361977;
    public static final int resId2131361976=2131361976;
    /**
     * Adding two of these constants overflows int. For example, 2131361792 plus 2131361792 is
     * 4262723584 in exact arithmetic, which wraps to -32243712. Sums or averages of these values
     * need long arithmetic.
     */
    public static final int resId2131361799=2131361799;
    public static final int resId2131361831=2131361831;
    public static final int resId2131361894=2131361894;
    public static final int resId2131361880=2131361880;
    public static final int resId2131361901=2131361901;
    public static final int resId2131361883=2131361883;
    public static final int resId2131361898=2131361898;
    public static final int resId2131361860=2131361860;
    public static final int resId2131361927=2131361927;
    public static final int resId2131361823=2131361823;
    /**
     * Compare these values as primitive ints with ==. Once they are boxed to Integer, they lie far
     * outside the cached range of -128 to 127, so == between two boxes compares object identity
     * and can be false for equal numbers. Use equals instead.
     */
    public static final int resId2131361950=2131361950;
    public static final int resId2131361942=2131361942;
    public static final int resId2131361826=2131361826;
    public static final int resId2131361856=2131361856;
    /**
     * A value such as 2131361793 sits one above the minimum but is declared near the end of the
     * class, so the position of a field says nothing about its magnitude.
     */
    public static final int resId2131361793=2131361793;
    public static final int resId2131361843=2131361843;
    public static final int resId2131361842=2131361842;
    public static final int resId2131361862=2131361862;
    public static final int resId2131361794=2131361794;
    public static final int resId2131361795=2131361795;
    public static final int resId2131361858=2131361858;
    public static final int resId2131361857=2131361857;
    public static final int resId2131361844=2131361844;
    public static final int resId2131361845=2131361845;
    public static final int resId2131361814=2131361814;
    public static final int resId2131361815=2131361815;
    public static final int resId2131361939=2131361939;
    public static final int resId2131361940=2131361940;
    public static final int resId2131361819=2131361819;
    public static final int resId2131361913=2131361913;
    public static final int resId2131361985=2131361985;
    public static final int resId2131361986=2131361986;
    /**
     * The last few declarations fall in the middle of the range, 2131361888 through 2131361997,
     * with no ordering rule. A new field can go anywhere in the class without affecting the
     * others, as long as its name is new to this class.
     */
    public static final int resId2131361888=2131361888;
    public static final int resId2131361997=2131361997;
    /**
     * The final field, 2131361893, closes the 213 declarations. Any constant added later must keep
     * its value equal to its name's digits, or the rule that distinct names give distinct values
     * no longer holds.
     */
    public static final int resId2131361893=2131361893;
}
