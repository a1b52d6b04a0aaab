/*
 * Declares a fixed table of 309 int constants whose values run from 0x7f0d0000 to 0x7f0d0134 with
 * no gap and no repeat, one field per value. Each field name is resId followed by the decimal form
 * of the field's own hex value, so any name can be checked against its value by converting the
 * number. The class holds no state, runs no code and needs no call order; other code just reads
 * the fields. The fields are public static final ints set to literals, so Java treats them as
 * compile-time constants and copies each value into the class files of the code that uses it.
 * Editing a value here therefore reaches callers only after they are recompiled. Declaration order
 * follows no numeric order and has no effect on any value.
 */
package at.syrarix.snotinfo;

/**
 * Marked final, so it cannot be subclassed. It declares only static constants, so the implicit
 * public constructor gives instances that carry no data of their own.
 */
public final class ResourceIds2
{
    /**
     * All values share the upper 16 bits 0x7f0d, and 0x7f0d0000 is 2131558400 in decimal (0x7f ×
     * 16777216 = 2130706432, plus 0x0d × 65536 = 851968). This value is 0x1a = 26 above that base,
     * giving 2131558426, which matches the name. It opens a run of 26 consecutive values that ends
     * at 0x33, which is 2131558451.
     */
    public final static int resId2131558426 = 0x7f0d001a;
    public final static int resId2131558427 = 0x7f0d001b;
    public final static int resId2131558428 = 0x7f0d001c;
    public final static int resId2131558429 = 0x7f0d001d;
    public final static int resId2131558430 = 0x7f0d001e;
    public final static int resId2131558431 = 0x7f0d001f;
    public final static int resId2131558432 = 0x7f0d0020;
    public final static int resId2131558433 = 0x7f0d0021;
    public final static int resId2131558434 = 0x7f0d0022;
    public final static int resId2131558435 = 0x7f0d0023;
    public final static int resId2131558436 = 0x7f0d0024;
    public final static int resId2131558437 = 0x7f0d0025;
    public final static int resId2131558438 = 0x7f0d0026;
    public final static int resId2131558439 = 0x7f0d0027;
    public final static int resId2131558440 = 0x7f0d0028;
    public final static int resId2131558441 = 0x7f0d0029;
    public final static int resId2131558442 = 0x7f0d002a;
    public final static int resId2131558443 = 0x7f0d002b;
    public final static int resId2131558444 = 0x7f0d002c;
    public final static int resId2131558445 = 0x7f0d002d;
    public final static int resId2131558446 = 0x7f0d002e;
    public final static int resId2131558447 = 0x7f0d002f;
    public final static int resId2131558448 = 0x7f0d0030;
    public final static int resId2131558449 = 0x7f0d0031;
    public final static int resId2131558450 = 0x7f0d0032;
    public final static int resId2131558451 = 0x7f0d0033;
    /**
     * The lowest value in the table, with low half 0x0000, so its decimal name is the base
     * 2131558400 itself. It and the lone entries for 0x0001 to 0x0004 further down each sit by
     * themselves between longer runs.
     */
    public final static int resId2131558400 = 0x7f0d0000;
    /**
     * These two are the highest values in the table. 0x0133 is 307, and 2131558400 + 307 =
     * 2131558707. 0x0134 is 308 above the base, and counting from 0 through 308 gives the 309
     * constants declared here.
     */
    public final static int resId2131558707 = 0x7f0d0133;
    public final static int resId2131558708 = 0x7f0d0134;
    /**
     * A run of 24 values from 0x44 (68) to 0x5b (91), named 2131558468 to 2131558491. Together
     * with the 16-value run that follows, it fills every value between 0x33 and 0x5c.
     */
    public final static int resId2131558468 = 0x7f0d0044;
    public final static int resId2131558469 = 0x7f0d0045;
    public final static int resId2131558470 = 0x7f0d0046;
    public final static int resId2131558471 = 0x7f0d0047;
    public final static int resId2131558472 = 0x7f0d0048;
    public final static int resId2131558473 = 0x7f0d0049;
    public final static int resId2131558474 = 0x7f0d004a;
    public final static int resId2131558475 = 0x7f0d004b;
    public final static int resId2131558476 = 0x7f0d004c;
    public final static int resId2131558477 = 0x7f0d004d;
    public final static int resId2131558478 = 0x7f0d004e;
    public final static int resId2131558479 = 0x7f0d004f;
    public final static int resId2131558480 = 0x7f0d0050;
    public final static int resId2131558481 = 0x7f0d0051;
    public final static int resId2131558482 = 0x7f0d0052;
    public final static int resId2131558483 = 0x7f0d0053;
    public final static int resId2131558484 = 0x7f0d0054;
    public final static int resId2131558485 = 0x7f0d0055;
    public final static int resId2131558486 = 0x7f0d0056;
    public final static int resId2131558487 = 0x7f0d0057;
    public final static int resId2131558488 = 0x7f0d0058;
    public final static int resId2131558489 = 0x7f0d0059;
    public final static int resId2131558490 = 0x7f0d005a;
    public final static int resId2131558491 = 0x7f0d005b;
    /**
     * Sixteen values from 0x34 (52, so 2131558452) to 0x43 (67, so 2131558467). This run joins
     * directly onto the end of the first run, which stops at 0x33.
     */
    public final static int resId2131558452 = 0x7f0d0034;
    public final static int resId2131558453 = 0x7f0d0035;
    public final static int resId2131558454 = 0x7f0d0036;
    public final static int resId2131558455 = 0x7f0d0037;
    public final static int resId2131558456 = 0x7f0d0038;
    public final static int resId2131558457 = 0x7f0d0039;
    public final static int resId2131558458 = 0x7f0d003a;
    public final static int resId2131558459 = 0x7f0d003b;
    public final static int resId2131558460 = 0x7f0d003c;
    public final static int resId2131558461 = 0x7f0d003d;
    public final static int resId2131558462 = 0x7f0d003e;
    public final static int resId2131558463 = 0x7f0d003f;
    public final static int resId2131558464 = 0x7f0d0040;
    public final static int resId2131558465 = 0x7f0d0041;
    public final static int resId2131558466 = 0x7f0d0042;
    public final static int resId2131558467 = 0x7f0d0043;
    /**
     * Ten values from 0x129 (297, so 2131558697) to 0x132 (306, so 2131558706). The run ends one
     * below 0x133, the first of the two top values declared earlier.
     */
    public final static int resId2131558697 = 0x7f0d0129;
    public final static int resId2131558698 = 0x7f0d012a;
    public final static int resId2131558699 = 0x7f0d012b;
    public final static int resId2131558700 = 0x7f0d012c;
    public final static int resId2131558701 = 0x7f0d012d;
    public final static int resId2131558702 = 0x7f0d012e;
    public final static int resId2131558703 = 0x7f0d012f;
    public final static int resId2131558704 = 0x7f0d0130;
    public final static int resId2131558705 = 0x7f0d0131;
    public final static int resId2131558706 = 0x7f0d0132;
    /**
     * Low half 0x0001, so the name is the base plus 1: 2131558401.
     */
    public final static int resId2131558401 = 0x7f0d0001;
    /**
     * Twenty-six values from 0x76 (118, so 2131558518) to 0x8f (143, so 2131558543). The run right
     * after this one covers the 26 values just below it.
     */
    public final static int resId2131558518 = 0x7f0d0076;
    public final static int resId2131558519 = 0x7f0d0077;
    public final static int resId2131558520 = 0x7f0d0078;
    public final static int resId2131558521 = 0x7f0d0079;
    public final static int resId2131558522 = 0x7f0d007a;
    public final static int resId2131558523 = 0x7f0d007b;
    public final static int resId2131558524 = 0x7f0d007c;
    public final static int resId2131558525 = 0x7f0d007d;
    public final static int resId2131558526 = 0x7f0d007e;
    public final static int resId2131558527 = 0x7f0d007f;
    public final static int resId2131558528 = 0x7f0d0080;
    public final static int resId2131558529 = 0x7f0d0081;
    public final static int resId2131558530 = 0x7f0d0082;
    public final static int resId2131558531 = 0x7f0d0083;
    public final static int resId2131558532 = 0x7f0d0084;
    public final static int resId2131558533 = 0x7f0d0085;
    public final static int resId2131558534 = 0x7f0d0086;
    public final static int resId2131558535 = 0x7f0d0087;
    public final static int resId2131558536 = 0x7f0d0088;
    public final static int resId2131558537 = 0x7f0d0089;
    public final static int resId2131558538 = 0x7f0d008a;
    public final static int resId2131558539 = 0x7f0d008b;
    public final static int resId2131558540 = 0x7f0d008c;
    public final static int resId2131558541 = 0x7f0d008d;
    public final static int resId2131558542 = 0x7f0d008e;
    public final static int resId2131558543 = 0x7f0d008f;
    /**
     * Twenty-six values from 0x5c (92) to 0x75 (117), named 2131558492 to 2131558517. They close
     * the gap between the run that ends at 0x5b and the run that starts at 0x76.
     */
    public final static int resId2131558492 = 0x7f0d005c;
    public final static int resId2131558493 = 0x7f0d005d;
    public final static int resId2131558494 = 0x7f0d005e;
    public final static int resId2131558495 = 0x7f0d005f;
    public final static int resId2131558496 = 0x7f0d0060;
    public final static int resId2131558497 = 0x7f0d0061;
    public final static int resId2131558498 = 0x7f0d0062;
    public final static int resId2131558499 = 0x7f0d0063;
    public final static int resId2131558500 = 0x7f0d0064;
    public final static int resId2131558501 = 0x7f0d0065;
    public final static int resId2131558502 = 0x7f0d0066;
    public final static int resId2131558503 = 0x7f0d0067;
    public final static int resId2131558504 = 0x7f0d0068;
    public final static int resId2131558505 = 0x7f0d0069;
    public final static int resId2131558506 = 0x7f0d006a;
    public final static int resId2131558507 = 0x7f0d006b;
    public final static int resId2131558508 = 0x7f0d006c;
    public final static int resId2131558509 = 0x7f0d006d;
    public final static int resId2131558510 = 0x7f0d006e;
    public final static int resId2131558511 = 0x7f0d006f;
    public final static int resId2131558512 = 0x7f0d0070;
    public final static int resId2131558513 = 0x7f0d0071;
    public final static int resId2131558514 = 0x7f0d0072;
    public final static int resId2131558515 = 0x7f0d0073;
    public final static int resId2131558516 = 0x7f0d0074;
    public final static int resId2131558517 = 0x7f0d0075;
    /**
     * Low half 0x0002, so the name is 2131558402.
     */
    public final static int resId2131558402 = 0x7f0d0002;
    /**
     * Twenty-six values from 0xaa (170, so 2131558570) to 0xc3 (195, so 2131558595). As in the
     * pairs above, the higher run of 26 is declared first and the run just below it comes next.
     */
    public final static int resId2131558570 = 0x7f0d00aa;
    public final static int resId2131558571 = 0x7f0d00ab;
    public final static int resId2131558572 = 0x7f0d00ac;
    public final static int resId2131558573 = 0x7f0d00ad;
    public final static int resId2131558574 = 0x7f0d00ae;
    public final static int resId2131558575 = 0x7f0d00af;
    public final static int resId2131558576 = 0x7f0d00b0;
    public final static int resId2131558577 = 0x7f0d00b1;
    public final static int resId2131558578 = 0x7f0d00b2;
    public final static int resId2131558579 = 0x7f0d00b3;
    public final static int resId2131558580 = 0x7f0d00b4;
    public final static int resId2131558581 = 0x7f0d00b5;
    public final static int resId2131558582 = 0x7f0d00b6;
    public final static int resId2131558583 = 0x7f0d00b7;
    public final static int resId2131558584 = 0x7f0d00b8;
    public final static int resId2131558585 = 0x7f0d00b9;
    public final static int resId2131558586 = 0x7f0d00ba;
    public final static int resId2131558587 = 0x7f0d00bb;
    public final static int resId2131558588 = 0x7f0d00bc;
    public final static int resId2131558589 = 0x7f0d00bd;
    public final static int resId2131558590 = 0x7f0d00be;
    public final static int resId2131558591 = 0x7f0d00bf;
    public final static int resId2131558592 = 0x7f0d00c0;
    public final static int resId2131558593 = 0x7f0d00c1;
    public final static int resId2131558594 = 0x7f0d00c2;
    public final static int resId2131558595 = 0x7f0d00c3;
    /**
     * Twenty-six values from 0x90 (144) to 0xa9 (169), named 2131558544 to 2131558569. They follow
     * on directly from 0x8f and end one below 0xaa.
     */
    public final static int resId2131558544 = 0x7f0d0090;
    public final static int resId2131558545 = 0x7f0d0091;
    public final static int resId2131558546 = 0x7f0d0092;
    public final static int resId2131558547 = 0x7f0d0093;
    public final static int resId2131558548 = 0x7f0d0094;
    public final static int resId2131558549 = 0x7f0d0095;
    public final static int resId2131558550 = 0x7f0d0096;
    public final static int resId2131558551 = 0x7f0d0097;
    public final static int resId2131558552 = 0x7f0d0098;
    public final static int resId2131558553 = 0x7f0d0099;
    public final static int resId2131558554 = 0x7f0d009a;
    public final static int resId2131558555 = 0x7f0d009b;
    public final static int resId2131558556 = 0x7f0d009c;
    public final static int resId2131558557 = 0x7f0d009d;
    public final static int resId2131558558 = 0x7f0d009e;
    public final static int resId2131558559 = 0x7f0d009f;
    public final static int resId2131558560 = 0x7f0d00a0;
    public final static int resId2131558561 = 0x7f0d00a1;
    public final static int resId2131558562 = 0x7f0d00a2;
    public final static int resId2131558563 = 0x7f0d00a3;
    public final static int resId2131558564 = 0x7f0d00a4;
    public final static int resId2131558565 = 0x7f0d00a5;
    public final static int resId2131558566 = 0x7f0d00a6;
    public final static int resId2131558567 = 0x7f0d00a7;
    public final static int resId2131558568 = 0x7f0d00a8;
    public final static int resId2131558569 = 0x7f0d00a9;
    /**
     * Low half 0x0003, so the name is 2131558403.
     */
    public final static int resId2131558403 = 0x7f0d0003;
    /**
     * Twenty-six values from 0xde (222, so 2131558622) to 0xf7 (247, so 2131558647).
     */
    public final static int resId2131558622 = 0x7f0d00de;
    public final static int resId2131558623 = 0x7f0d00df;
    public final static int resId2131558624 = 0x7f0d00e0;
    public final static int resId2131558625 = 0x7f0d00e1;
    public final static int resId2131558626 = 0x7f0d00e2;
    public final static int resId2131558627 = 0x7f0d00e3;
    public final static int resId2131558628 = 0x7f0d00e4;
    public final static int resId2131558629 = 0x7f0d00e5;
    public final static int resId2131558630 = 0x7f0d00e6;
    public final static int resId2131558631 = 0x7f0d00e7;
    public final static int resId2131558632 = 0x7f0d00e8;
    public final static int resId2131558633 = 0x7f0d00e9;
    public final static int resId2131558634 = 0x7f0d00ea;
    public final static int resId2131558635 = 0x7f0d00eb;
    public final static int resId2131558636 = 0x7f0d00ec;
    public final static int resId2131558637 = 0x7f0d00ed;
    public final static int resId2131558638 = 0x7f0d00ee;
    public final static int resId2131558639 = 0x7f0d00ef;
    public final static int resId2131558640 = 0x7f0d00f0;
    public final static int resId2131558641 = 0x7f0d00f1;
    public final static int resId2131558642 = 0x7f0d00f2;
    public final static int resId2131558643 = 0x7f0d00f3;
    public final static int resId2131558644 = 0x7f0d00f4;
    public final static int resId2131558645 = 0x7f0d00f5;
    public final static int resId2131558646 = 0x7f0d00f6;
    public final static int resId2131558647 = 0x7f0d00f7;
    /**
     * Twenty-six values from 0xc4 (196) to 0xdd (221), named 2131558596 to 2131558621. They link
     * the run that ends at 0xc3 to the one that starts at 0xde.
     */
    public final static int resId2131558596 = 0x7f0d00c4;
    public final static int resId2131558597 = 0x7f0d00c5;
    public final static int resId2131558598 = 0x7f0d00c6;
    public final static int resId2131558599 = 0x7f0d00c7;
    public final static int resId2131558600 = 0x7f0d00c8;
    public final static int resId2131558601 = 0x7f0d00c9;
    public final static int resId2131558602 = 0x7f0d00ca;
    public final static int resId2131558603 = 0x7f0d00cb;
    public final static int resId2131558604 = 0x7f0d00cc;
    public final static int resId2131558605 = 0x7f0d00cd;
    public final static int resId2131558606 = 0x7f0d00ce;
    public final static int resId2131558607 = 0x7f0d00cf;
    public final static int resId2131558608 = 0x7f0d00d0;
    public final static int resId2131558609 = 0x7f0d00d1;
    public final static int resId2131558610 = 0x7f0d00d2;
    public final static int resId2131558611 = 0x7f0d00d3;
    public final static int resId2131558612 = 0x7f0d00d4;
    public final static int resId2131558613 = 0x7f0d00d5;
    public final static int resId2131558614 = 0x7f0d00d6;
    public final static int resId2131558615 = 0x7f0d00d7;
    public final static int resId2131558616 = 0x7f0d00d8;
    public final static int resId2131558617 = 0x7f0d00d9;
    public final static int resId2131558618 = 0x7f0d00da;
    public final static int resId2131558619 = 0x7f0d00db;
    public final static int resId2131558620 = 0x7f0d00dc;
    public final static int resId2131558621 = 0x7f0d00dd;
    /**
     * Low half 0x0004, so the name is 2131558404. This is the last lone entry; from 0x0005 on, the
     * low values are declared as one run at the end of the class.
     */
    public final static int resId2131558404 = 0x7f0d0004;
    /**
     * Twenty-three values from 0x112 (274, so 2131558674) to 0x128 (296, so 2131558696). The run
     * stops one below 0x129, where the 10-value run declared earlier begins.
     */
    public final static int resId2131558674 = 0x7f0d0112;
    public final static int resId2131558675 = 0x7f0d0113;
    public final static int resId2131558676 = 0x7f0d0114;
    public final static int resId2131558677 = 0x7f0d0115;
    public final static int resId2131558678 = 0x7f0d0116;
    public final static int resId2131558679 = 0x7f0d0117;
    public final static int resId2131558680 = 0x7f0d0118;
    public final static int resId2131558681 = 0x7f0d0119;
    public final static int resId2131558682 = 0x7f0d011a;
    public final static int resId2131558683 = 0x7f0d011b;
    public final static int resId2131558684 = 0x7f0d011c;
    public final static int resId2131558685 = 0x7f0d011d;
    public final static int resId2131558686 = 0x7f0d011e;
    public final static int resId2131558687 = 0x7f0d011f;
    public final static int resId2131558688 = 0x7f0d0120;
    public final static int resId2131558689 = 0x7f0d0121;
    public final static int resId2131558690 = 0x7f0d0122;
    public final static int resId2131558691 = 0x7f0d0123;
    public final static int resId2131558692 = 0x7f0d0124;
    public final static int resId2131558693 = 0x7f0d0125;
    public final static int resId2131558694 = 0x7f0d0126;
    public final static int resId2131558695 = 0x7f0d0127;
    public final static int resId2131558696 = 0x7f0d0128;
    /**
     * Twenty-six values from 0xf8 (248) to 0x111 (273), named 2131558648 to 2131558673. Here the
     * low half passes 0xff into 0x100, so the third hex digit changes from 0 to 1, and the decimal
     * names still just step by one: 0xff is 2131558655 and 0x100 is 2131558656.
     */
    public final static int resId2131558648 = 0x7f0d00f8;
    public final static int resId2131558649 = 0x7f0d00f9;
    public final static int resId2131558650 = 0x7f0d00fa;
    public final static int resId2131558651 = 0x7f0d00fb;
    public final static int resId2131558652 = 0x7f0d00fc;
    public final static int resId2131558653 = 0x7f0d00fd;
    public final static int resId2131558654 = 0x7f0d00fe;
    public final static int resId2131558655 = 0x7f0d00ff;
    public final static int resId2131558656 = 0x7f0d0100;
    public final static int resId2131558657 = 0x7f0d0101;
    public final static int resId2131558658 = 0x7f0d0102;
    public final static int resId2131558659 = 0x7f0d0103;
    public final static int resId2131558660 = 0x7f0d0104;
    public final static int resId2131558661 = 0x7f0d0105;
    public final static int resId2131558662 = 0x7f0d0106;
    public final static int resId2131558663 = 0x7f0d0107;
    public final static int resId2131558664 = 0x7f0d0108;
    public final static int resId2131558665 = 0x7f0d0109;
    public final static int resId2131558666 = 0x7f0d010a;
    public final static int resId2131558667 = 0x7f0d010b;
    public final static int resId2131558668 = 0x7f0d010c;
    public final static int resId2131558669 = 0x7f0d010d;
    public final static int resId2131558670 = 0x7f0d010e;
    public final static int resId2131558671 = 0x7f0d010f;
    public final static int resId2131558672 = 0x7f0d0110;
    public final static int resId2131558673 = 0x7f0d0111;
    /**
     * Twenty-one values from 0x05 (2131558405) to 0x19 (2131558425). They fill the space between
     * the lone entry for 0x0004 and the run at the top of the class that starts at 0x1a.
     */
    public final static int resId2131558405 = 0x7f0d0005;
    public final static int resId2131558406 = 0x7f0d0006;
    public final static int resId2131558407 = 0x7f0d0007;
    public final static int resId2131558408 = 0x7f0d0008;
    public final static int resId2131558409 = 0x7f0d0009;
    public final static int resId2131558410 = 0x7f0d000a;
    public final static int resId2131558411 = 0x7f0d000b;
    public final static int resId2131558412 = 0x7f0d000c;
    public final static int resId2131558413 = 0x7f0d000d;
    public final static int resId2131558414 = 0x7f0d000e;
    public final static int resId2131558415 = 0x7f0d000f;
    public final static int resId2131558416 = 0x7f0d0010;
    public final static int resId2131558417 = 0x7f0d0011;
    public final static int resId2131558418 = 0x7f0d0012;
    public final static int resId2131558419 = 0x7f0d0013;
    public final static int resId2131558420 = 0x7f0d0014;
    public final static int resId2131558421 = 0x7f0d0015;
    public final static int resId2131558422 = 0x7f0d0016;
    public final static int resId2131558423 = 0x7f0d0017;
    public final static int resId2131558424 = 0x7f0d0018;
    /**
     * The last field holds 0x19 = 25, giving 2131558425. The next value up, 0x1a, is the first
     * field of the class, so every value from 0x0000 to 0x0134 is now covered exactly once. No
     * value above 0x7f0d0134 is declared here.
     */
    public final static int resId2131558425 = 0x7f0d0019;
}
