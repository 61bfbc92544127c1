/*
 * Holds integer tables as public static final int arrays that the single static block builds once,
 * when the class is first initialized. The class declares no methods, so these fields are the only
 * way to reach the tables. Each array lists its values in ascending order. Every value belongs to
 * one of two numeric bands: a lower band of eight-digit numbers starting 1684… and a higher band
 * of ten-digit numbers starting 21309…. Because entries ascend, any lower-band values always come
 * first. Many arrays repeat the same values or runs of values, and a few are empty.
 */
package app.puzzle;

/**
 * Declared abstract and given no instance members, so it is never created with new. All 157 fields
 * are static and are read as StyleableIds.attrIdsA and so on.
 */
public abstract class StyleableIds {
    /**
     * Each field here is static final and is assigned exactly once in the static block below.
     * Removing that assignment, or adding a second one, is a compile error, not a runtime failure.
     */
    public static final int[] attrIdsA;
    /**
     * final fixes only which array the field refers to, not the array's elements. A write such as
     * attrIdsAltA[0] = 1 would therefore change the value seen by every reader for the rest of the
     * run. Treat the elements as read-only.
     */
    public static final int[] attrIdsAltA;
    public static final int[] attrIdsAltA0;
    public static final int[] attrIdsAltA1;
    /**
     * The Alt fields come in 26 groups of three, one per letter A to Z, each named as a base, a 0
     * variant and a 1 variant. The static block assigns them in the same order they are declared
     * here.
     */
    public static final int[] attrIdsAltB;
    public static final int[] attrIdsAltB0;
    public static final int[] attrIdsAltB1;
    public static final int[] attrIdsAltC;
    public static final int[] attrIdsAltC0;
    public static final int[] attrIdsAltC1;
    public static final int[] attrIdsAltD;
    public static final int[] attrIdsAltD0;
    public static final int[] attrIdsAltD1;
    public static final int[] attrIdsAltE;
    public static final int[] attrIdsAltE0;
    public static final int[] attrIdsAltE1;
    public static final int[] attrIdsAltF;
    public static final int[] attrIdsAltF0;
    public static final int[] attrIdsAltF1;
    public static final int[] attrIdsAltG;
    public static final int[] attrIdsAltG0;
    public static final int[] attrIdsAltG1;
    public static final int[] attrIdsAltH;
    public static final int[] attrIdsAltH0;
    public static final int[] attrIdsAltH1;
    public static final int[] attrIdsAltI;
    public static final int[] attrIdsAltI0;
    public static final int[] attrIdsAltI1;
    public static final int[] attrIdsAltJ;
    public static final int[] attrIdsAltJ0;
    public static final int[] attrIdsAltJ1;
    public static final int[] attrIdsAltK;
    public static final int[] attrIdsAltK0;
    public static final int[] attrIdsAltK1;
    public static final int[] attrIdsAltL;
    public static final int[] attrIdsAltL0;
    public static final int[] attrIdsAltL1;
    public static final int[] attrIdsAltM;
    public static final int[] attrIdsAltM0;
    public static final int[] attrIdsAltM1;
    public static final int[] attrIdsAltN;
    public static final int[] attrIdsAltN0;
    public static final int[] attrIdsAltN1;
    public static final int[] attrIdsAltO;
    public static final int[] attrIdsAltO0;
    public static final int[] attrIdsAltO1;
    public static final int[] attrIdsAltP;
    public static final int[] attrIdsAltP0;
    public static final int[] attrIdsAltP1;
    public static final int[] attrIdsAltQ;
    public static final int[] attrIdsAltQ0;
    public static final int[] attrIdsAltQ1;
    public static final int[] attrIdsAltR;
    public static final int[] attrIdsAltR0;
    public static final int[] attrIdsAltR1;
    public static final int[] attrIdsAltS;
    public static final int[] attrIdsAltS0;
    public static final int[] attrIdsAltS1;
    public static final int[] attrIdsAltT;
    public static final int[] attrIdsAltT0;
    public static final int[] attrIdsAltT1;
    public static final int[] attrIdsAltU;
    public static final int[] attrIdsAltU0;
    public static final int[] attrIdsAltU1;
    public static final int[] attrIdsAltV;
    public static final int[] attrIdsAltV0;
    public static final int[] attrIdsAltV1;
    public static final int[] attrIdsAltW;
    public static final int[] attrIdsAltW0;
    public static final int[] attrIdsAltW1;
    public static final int[] attrIdsAltX;
    public static final int[] attrIdsAltX0;
    public static final int[] attrIdsAltX1;
    public static final int[] attrIdsAltY;
    public static final int[] attrIdsAltY0;
    public static final int[] attrIdsAltY1;
    public static final int[] attrIdsAltZ;
    public static final int[] attrIdsAltZ0;
    public static final int[] attrIdsAltZ1;
    /**
     * From here the non-Alt fields follow the same three-per-letter pattern for B through Z.
     * attrIdsA stands alone above, and its 0, 1 and 2 variants are declared at the end.
     */
    public static final int[] attrIdsB;
    public static final int[] attrIdsB0;
    public static final int[] attrIdsB1;
    public static final int[] attrIdsC;
    public static final int[] attrIdsC0;
    public static final int[] attrIdsC1;
    /**
     * attrIdsD is one of five fields in this class that end up holding a zero-length array. The
     * others are attrIdsO, attrIdsO0, attrIdsP0 and attrIdsQ0.
     */
    public static final int[] attrIdsD;
    public static final int[] attrIdsD0;
    public static final int[] attrIdsD1;
    public static final int[] attrIdsE;
    public static final int[] attrIdsE0;
    public static final int[] attrIdsE1;
    public static final int[] attrIdsF;
    public static final int[] attrIdsF0;
    public static final int[] attrIdsF1;
    public static final int[] attrIdsG;
    public static final int[] attrIdsG0;
    public static final int[] attrIdsG1;
    public static final int[] attrIdsH;
    public static final int[] attrIdsH0;
    public static final int[] attrIdsH1;
    public static final int[] attrIdsI;
    public static final int[] attrIdsI0;
    public static final int[] attrIdsI1;
    public static final int[] attrIdsJ;
    public static final int[] attrIdsJ0;
    public static final int[] attrIdsJ1;
    public static final int[] attrIdsK;
    public static final int[] attrIdsK0;
    public static final int[] attrIdsK1;
    public static final int[] attrIdsL;
    public static final int[] attrIdsL0;
    public static final int[] attrIdsL1;
    public static final int[] attrIdsM;
    public static final int[] attrIdsM0;
    public static final int[] attrIdsM1;
    public static final int[] attrIdsN;
    public static final int[] attrIdsN0;
    public static final int[] attrIdsN1;
    /**
     * attrIdsO and attrIdsO0 are both assigned empty arrays below. Code that reads their index 0
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsO;
    public static final int[] attrIdsO0;
    public static final int[] attrIdsO1;
    public static final int[] attrIdsP;
    /**
     * attrIdsP0 receives an empty array, so its length is 0.
     */
    public static final int[] attrIdsP0;
    public static final int[] attrIdsP1;
    public static final int[] attrIdsQ;
    /**
     * attrIdsQ0 receives an empty array. A loop over it runs zero times.
     */
    public static final int[] attrIdsQ0;
    public static final int[] attrIdsQ1;
    public static final int[] attrIdsR;
    public static final int[] attrIdsR0;
    public static final int[] attrIdsR1;
    public static final int[] attrIdsS;
    public static final int[] attrIdsS0;
    public static final int[] attrIdsS1;
    public static final int[] attrIdsT;
    public static final int[] attrIdsT0;
    public static final int[] attrIdsT1;
    public static final int[] attrIdsU;
    public static final int[] attrIdsU0;
    public static final int[] attrIdsU1;
    public static final int[] attrIdsV;
    public static final int[] attrIdsV0;
    public static final int[] attrIdsV1;
    public static final int[] attrIdsW;
    public static final int[] attrIdsW0;
    public static final int[] attrIdsW1;
    public static final int[] attrIdsX;
    public static final int[] attrIdsX0;
    public static final int[] attrIdsX1;
    public static final int[] attrIdsY;
    public static final int[] attrIdsY0;
    public static final int[] attrIdsY1;
    public static final int[] attrIdsZ;
    public static final int[] attrIdsZ0;
    public static final int[] attrIdsZ1;
    /**
     * Declared after attrIdsZ1 rather than next to attrIdsA. Its assignment therefore also runs
     * after all the others.
     */
    public static final int[] attrIdsA0;
    public static final int[] attrIdsA1;
    public static final int[] attrIdsA2;

    static {
        // First assignment to run, since the static block executes top to bottom. Its 29 entries
        // ascend, so java.util.Arrays.binarySearch can find a value. For example, 2130903458 is
        // found at index 12, counting 2130903114 as index 0. An entry inserted out of order would
        // make such a search miss values. Inserting anywhere shifts the index of every later entry
        // by one.
        attrIdsA
                                     = new int[]{
                2130903114,
                2130903121,
                2130903122,
                2130903360,
                2130903361,
                2130903362,
                2130903363,
                2130903364,
                2130903365,
                2130903406,
                2130903425,
                2130903426,
                2130903458,
                2130903577,
                2130903585,
                2130903591,
                2130903592,
                2130903596,
                2130903615,
                2130903638,
                2130903763,
                2130903894,
                2130903944,
                2130903951,
                2130903952,
                2130904072,
                2130904076,
                2130904212,
                2130904226
        };
        // Two entries: 2130903958 at index 0 and 2130904006 at index 1. Index 2 or beyond throws
        // ArrayIndexOutOfBoundsException.
        attrIdsAltA
                                     = new int[]{
                2130903958,
                2130904006
        };
        // Five entries. The first four are the consecutive values 2130903116 to 2130903119. The
        // list then jumps to 2130903123, a value that also occurs in attrIdsAltA1 and many later
        // arrays.
        attrIdsAltA0
                                     = new int[]{
                2130903116,
                2130903117,
                2130903118,
                2130903119,
                2130903123
        };
        // Ten entries with a single lower-band value, 16843039, at index 0. Because entries
        // ascend, any further lower-band value would belong before 2130903076, not at the end.
        attrIdsAltA1
                                     = new int[]{
                16843039,
                2130903076,
                2130903096,
                2130903120,
                2130903123,
                2130903124,
                2130903458,
                2130903819,
                2130903995,
                2130904003
        };
        // Thirteen entries. Two lower-band values come first. Next comes 2130903198 to 2130903204
        // without 2130903201. Last comes 2130903366 to 2130903372 without 2130903368 and
        // 2130903371. Those last five all reappear in attrIdsV1, which also holds the two values
        // skipped here.
        attrIdsAltB                  = new int[]{
                16843071,
                16843072,
                2130903198,
                2130903199,
                2130903200,
                2130903202,
                2130903203,
                2130903204,
                2130903366,
                2130903367,
                2130903369,
                2130903370,
                2130903372
        };
        // Six consecutive values, so the entry at index i equals 2130903771 + i for i from 0 to 5.
        // Index 5 holds 2130903776.
        attrIdsAltB0
                                     = new int[]{
                2130903771,
                2130903772,
                2130903773,
                2130903774,
                2130903775,
                2130903776
        };
        // Four lower-band values followed by 2130903944. That value also sits at index 22 of
        // attrIdsA and inside attrIdsAltQ1.
        attrIdsAltB1
                                     = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130903944
        };
        // Eleven consecutive values starting at 2130903206, so entry i is 2130903206 + i.
        // Arrays.binarySearch for 2130903210 returns 4. For 2130903217, just past the end, it
        // returns -12, which encodes insertion point 11.
        attrIdsAltC                  = new int[]{
                2130903206,
                2130903207,
                2130903208,
                2130903209,
                2130903210,
                2130903211,
                2130903212,
                2130903213,
                2130903214,
                2130903215,
                2130903216
        };
        // Seven entries: two lower-band values, 2130903450, then the consecutive run 2130904020 to
        // 2130904023 at indexes 3 to 6.
        attrIdsAltC0
                                     = new int[]{
                16843296,
                16843916,
                2130903450,
                2130904020,
                2130904021,
                2130904022,
                2130904023
        };
        // Two entries. The second, 2130903357, is also the first entry of attrIdsAltU1.
        attrIdsAltC1
                                     = new int[]{
                16842960,
                2130903357
        };
        // Four entries: 16843016 followed by the consecutive run 2130903219 to 2130903221.
        attrIdsAltD                  = new int[]{
                16843016,
                2130903219,
                2130903220,
                2130903221
        };
        // Twenty-two entries. Six lower-band values fill indexes 0 to 5, so the first higher-band
        // value, 2130903123, sits at index 6. The run 16843191 to 16843194 matches the first four
        // entries of attrIdsAltG0. The pair 2130904064, 2130904065 also closes attrIdsAltH0.
        attrIdsAltD0
                                     = new int[]{
                16842964,
                16843191,
                16843192,
                16843193,
                16843194,
                16843237,
                2130903123,
                2130903124,
                2130903383,
                2130903458,
                2130903596,
                2130903598,
                2130903599,
                2130903600,
                2130903602,
                2130903603,
                2130903975,
                2130903995,
                2130904003,
                2130904064,
                2130904065,
                2130904227
        };
        // Six lower-band entries, the same values in the same order as attrIdsI. Each comes from
        // its own new expression, so they are two separate objects. Writing into one leaves the
        // other unchanged. Comparing them with == gives false, while java.util.Arrays.equals gives
        // true.
        attrIdsAltD1
                                     = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // Forty-two entries, seven of them from the lower band. Indexes 7 to 31 hold 25 values
        // between 2130903225 and 2130903274, with gaps. For instance, 2130903227 to 2130903229 are
        // absent here but present in attrIdsAltH0.
        attrIdsAltE                  = new int[]{
                16842804,
                16842901,
                16842904,
                16842923,
                16843039,
                16843087,
                16843237,
                2130903225,
                2130903226,
                2130903230,
                2130903231,
                2130903234,
                2130903235,
                2130903236,
                2130903238,
                2130903239,
                2130903240,
                2130903241,
                2130903242,
                2130903243,
                2130903244,
                2130903249,
                2130903250,
                2130903251,
                2130903253,
                2130903268,
                2130903269,
                2130903270,
                2130903271,
                2130903272,
                2130903273,
                2130903274,
                2130903474,
                2130903583,
                2130903597,
                2130903601,
                2130903975,
                2130903995,
                2130904003,
                2130904013,
                2130904163,
                2130904178
        };
        // Four entries. The last two, 2130903992 and 2130904026, also appear in attrIdsAltF.
        attrIdsAltE0
                                     = new int[]{
                16842766,
                2130903223,
                2130903992,
                2130904026
        };
        // Single entry 16843161, so only index 0 is valid. The same value opens attrIdsK and
        // closes attrIdsJ.
        attrIdsAltE1
                                     = new int[]{
                16843161
        };
        // Seven entries: 2130903224, the consecutive run 2130903245 to 2130903247, then
        // 2130903992, 2130904025 and 2130904026.
        attrIdsAltF                  = new int[]{
                2130903224,
                2130903245,
                2130903246,
                2130903247,
                2130903992,
                2130904025,
                2130904026
        };
        // Eleven entries with one lower-band value first. It ends in the consecutive run
        // 2130904295 to 2130904297 at indexes 8 to 10.
        attrIdsAltF0
                                     = new int[]{
                16843277,
                2130903123,
                2130903410,
                2130903411,
                2130903412,
                2130903413,
                2130903899,
                2130903960,
                2130904295,
                2130904296,
                2130904297
        };
        // Single entry 2130903418. Length is 1.
        attrIdsAltF1
                                     = new int[]{
                2130903418
        };
        // Three entries: 2130903617, 2130903619 and 2130903620. 2130903618 is absent here and
        // appears in attrIdsX0 instead.
        attrIdsAltG                  = new int[]{
                2130903617,
                2130903619,
                2130903620
        };
        // Ten entries: four consecutive lower-band values, then six higher-band values from
        // 2130903630 to 2130903656. The last, 2130903656, also occurs in attrIdsE1 and attrIdsG1.
        attrIdsAltG0
                                     = new int[]{
                16843191,
                16843192,
                16843193,
                16843194,
                2130903630,
                2130903642,
                2130903643,
                2130903650,
                2130903651,
                2130903656
        };
        // Fourteen entries, three from the lower band. The higher-band values fall in small
        // clusters, such as 2130904081, 2130904082, 2130904084 and the run 2130904195 to
        // 2130904197.
        attrIdsAltG1
                                     = new int[]{
                16843044,
                16843045,
                16843074,
                2130904015,
                2130904036,
                2130904081,
                2130904082,
                2130904084,
                2130904195,
                2130904196,
                2130904197,
                2130904240,
                2130904252,
                2130904253
        };
        // Two entries, 2130903264 and 2130903267, not adjacent in value.
        attrIdsAltH                  = new int[]{
                2130903264,
                2130903267
        };
        // Thirteen entries. The single lower-band value, 16843237, also occurs in attrIdsAltD0,
        // attrIdsAltE and attrIdsAltT0. Indexes 3 to 6 hold the consecutive run 2130903227 to
        // 2130903230.
        attrIdsAltH0
                                     = new int[]{
                16843237,
                2130903201,
                2130903225,
                2130903227,
                2130903228,
                2130903229,
                2130903230,
                2130903975,
                2130903995,
                2130904003,
                2130904055,
                2130904064,
                2130904065
        };
        // Single entry 2130904267. The same value closes attrIdsAltI0 and attrIdsAltL0.
        attrIdsAltH1
                                     = new int[]{
                2130904267
        };
        // Three entries. 2130903799 at index 1 is also the only entry of attrIdsM1.
        attrIdsAltI                  = new int[]{
                2130903265,
                2130903799,
                2130903993
        };
        // Eleven entries. It shares 16843015, 2130903186 and 2130903196 with attrIdsAltM but lacks
        // that array's 2130903197, so the two cannot be swapped for one another.
        attrIdsAltI0
                                     = new int[]{
                16843015,
                2130903186,
                2130903188,
                2130903190,
                2130903191,
                2130903196,
                2130903217,
                2130903232,
                2130903475,
                2130903482,
                2130904267
        };
        // Three entries, all from the lower band.
        attrIdsAltI1
                                     = new int[]{
                16842754,
                16842994,
                16843087
        };
        // Twenty-four entries. Indexes 4 to 11 hold the consecutive run 2130903488 to 2130903495,
        // so entry i there equals 2130903484 + i. At i = 4 that gives 2130903488.
        attrIdsAltJ                  = new int[]{
                2130903279,
                2130903280,
                2130903281,
                2130903373,
                2130903488,
                2130903489,
                2130903490,
                2130903491,
                2130903492,
                2130903493,
                2130903494,
                2130903495,
                2130903503,
                2130903565,
                2130903824,
                2130903982,
                2130903984,
                2130904063,
                2130904212,
                2130904214,
                2130904215,
                2130904222,
                2130904225,
                2130904228
        };
        // Two consecutive entries, 2130904056 and 2130904057.
        attrIdsAltJ0
                                     = new int[]{
                2130904056,
                2130904057
        };
        // Twenty-seven entries between 2130904085 and 2130904113. Up to index 21, entry i equals
        // 2130904085 + i. The values 2130904107 and 2130904110 are skipped, so index 22 holds
        // 2130904108 and index 26, the last, holds 2130904113. The formula stops holding at the
        // first gap.
        attrIdsAltJ1
                                     = new int[]{
                2130904085,
                2130904086,
                2130904087,
                2130904088,
                2130904089,
                2130904090,
                2130904091,
                2130904092,
                2130904093,
                2130904094,
                2130904095,
                2130904096,
                2130904097,
                2130904098,
                2130904099,
                2130904100,
                2130904101,
                2130904102,
                2130904103,
                2130904104,
                2130904105,
                2130904106,
                2130904108,
                2130904109,
                2130904111,
                2130904112,
                2130904113
        };
        // Two consecutive entries, 2130903675 and 2130903676.
        attrIdsAltK                  = new int[]{
                2130903675,
                2130903676
        };
        // Five entries. 2130903429 and 2130903430 recur in attrIdsG1.
        attrIdsAltK0
                                     = new int[]{
                2130903427,
                2130903429,
                2130903430,
                2130903432,
                2130903667
        };
        // Single entry 2130903571.
        attrIdsAltK1
                                     = new int[]{
                2130903571
        };
        // Five entries, three from the lower band. 16843551 at index 1 is also the first entry of
        // attrIdsM0, attrIdsN0 and attrIdsS0.
        attrIdsAltL                  = new int[]{
                16843173,
                16843551,
                16844359,
                2130903089,
                2130903661
        };
        // Two entries, 2130903196 and 2130904267. Both are also present in attrIdsAltI0, which
        // ends with 2130904267.
        attrIdsAltL0
                                     = new int[]{
                2130903196,
                2130904267
        };
        // Sixteen entries, twelve from the lower band. The four higher-band values at indexes 12
        // to 15 are exactly the values at indexes 16, 17, 20 and 21 of attrIdsS.
        attrIdsAltL1
                                     = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                16844165,
                2130903554,
                2130903563,
                2130904118,
                2130904173
        };
        // Four entries. 16843015 and 2130903186 also head attrIdsAltI0, and the last pair,
        // 2130903196 and 2130903197, is consecutive.
        attrIdsAltM                  = new int[]{
                16843015,
                2130903186,
                2130903196,
                2130903197
        };
        // Two entries, 2130903995 and 2130904003. This exact pair recurs adjacent and in this
        // order in larger arrays such as attrIdsAltD0, attrIdsAltE, attrIdsAltH0, attrIdsAltO1,
        // attrIdsG1, attrIdsW1 and attrIdsY. Each copy is separate, so changing one leaves the
        // others as they are.
        attrIdsAltM0
                                     = new int[]{
                2130903995,
                2130904003
        };
        // Fourteen entries, nine from the lower band. Its higher-band values 2130903159,
        // 2130903160, 2130904174 and 2130904175 all recur in attrIdsAltZ0.
        attrIdsAltM1
                                     = new int[]{
                16842901,
                16842902,
                16842903,
                16843087,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                2130903159,
                2130903160,
                2130904164,
                2130904174,
                2130904175
        };
        // The longest of the Alt arrays, with 124 entries, 27 of them from the lower band. Most of
        // its higher-band entries lie in the stretch 2130903677 to 2130903740. attrIdsAltO,
        // attrIdsAltR, attrIdsAltS and attrIdsU0 repeat large parts of that stretch, each leaving
        // out different values. None of these arrays refers to another, so an edit to one list has
        // to be repeated in each of the others to keep them aligned.
        attrIdsAltN                  = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130903092,
                2130903095,
                2130903143,
                2130903144,
                2130903145,
                2130903218,
                2130903355,
                2130903356,
                2130903437,
                2130903534,
                2130903535,
                2130903536,
                2130903537,
                2130903538,
                2130903539,
                2130903540,
                2130903541,
                2130903542,
                2130903543,
                2130903544,
                2130903545,
                2130903546,
                2130903548,
                2130903549,
                2130903550,
                2130903551,
                2130903552,
                2130903573,
                2130903677,
                2130903678,
                2130903679,
                2130903680,
                2130903681,
                2130903682,
                2130903683,
                2130903684,
                2130903685,
                2130903686,
                2130903687,
                2130903688,
                2130903689,
                2130903690,
                2130903691,
                2130903692,
                2130903693,
                2130903694,
                2130903695,
                2130903696,
                2130903697,
                2130903698,
                2130903699,
                2130903700,
                2130903701,
                2130903702,
                2130903703,
                2130903704,
                2130903705,
                2130903706,
                2130903707,
                2130903708,
                2130903709,
                2130903710,
                2130903711,
                2130903712,
                2130903713,
                2130903714,
                2130903715,
                2130903716,
                2130903717,
                2130903718,
                2130903719,
                2130903720,
                2130903721,
                2130903722,
                2130903724,
                2130903725,
                2130903726,
                2130903727,
                2130903728,
                2130903729,
                2130903730,
                2130903731,
                2130903732,
                2130903735,
                2130903740,
                2130903884,
                2130903885,
                2130903929,
                2130903936,
                2130903941,
                2130903953,
                2130903954,
                2130903955,
                2130904254,
                2130904256,
                2130904258,
                2130904276
        };
        // Seven entries in two consecutive runs: 2130904188 to 2130904191, then 2130904245 to
        // 2130904247.
        attrIdsAltN0                 = new int[]{
                2130904188,
                2130904189,
                2130904190,
                2130904191,
                2130904245,
                2130904246,
                2130904247
        };
        // Single entry 2130904168, which is not among the values of attrIdsAltN0.
        attrIdsAltN1                 = new int[]{
                2130904168
        };
        // 115 entries, 25 from the lower band, so the first higher-band value, 2130903143, is at
        // index 25. Unlike attrIdsAltN, it includes 16842998, the run 16842965 to 16842969, and
        // the higher-band values 2130903669 and 2130903736. It stops at 2130903740 without the
        // tail that follows in attrIdsAltN.
        attrIdsAltO                  = new int[]{
                16842948,
                16842965,
                16842966,
                16842967,
                16842968,
                16842969,
                16842972,
                16842996,
                16842997,
                16842998,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843699,
                16843700,
                16843701,
                16843702,
                16843840,
                16844091,
                16844092,
                2130903143,
                2130903144,
                2130903145,
                2130903218,
                2130903257,
                2130903258,
                2130903259,
                2130903260,
                2130903261,
                2130903352,
                2130903355,
                2130903356,
                2130903534,
                2130903535,
                2130903536,
                2130903537,
                2130903538,
                2130903539,
                2130903540,
                2130903541,
                2130903542,
                2130903543,
                2130903544,
                2130903545,
                2130903546,
                2130903548,
                2130903549,
                2130903550,
                2130903551,
                2130903552,
                2130903573,
                2130903669,
                2130903677,
                2130903678,
                2130903679,
                2130903680,
                2130903681,
                2130903682,
                2130903683,
                2130903684,
                2130903685,
                2130903686,
                2130903687,
                2130903688,
                2130903689,
                2130903690,
                2130903691,
                2130903692,
                2130903693,
                2130903694,
                2130903695,
                2130903696,
                2130903697,
                2130903698,
                2130903699,
                2130903700,
                2130903701,
                2130903702,
                2130903703,
                2130903704,
                2130903705,
                2130903706,
                2130903707,
                2130903708,
                2130903709,
                2130903710,
                2130903711,
                2130903712,
                2130903713,
                2130903714,
                2130903715,
                2130903716,
                2130903717,
                2130903718,
                2130903719,
                2130903720,
                2130903721,
                2130903722,
                2130903724,
                2130903725,
                2130903726,
                2130903727,
                2130903728,
                2130903729,
                2130903730,
                2130903731,
                2130903732,
                2130903735,
                2130903736,
                2130903740
        };
        // Three entries. The last two, 16844159 and 2130903745, are also the last two of
        // attrIdsAltP0.
        attrIdsAltO0                 = new int[]{
                16843958,
                16844159,
                2130903745
        };
        // Seventy-four entries, seven from the lower band. The higher-band part is built from
        // short consecutive runs, such as 2130903169 to 2130903179 at indexes 7 to 17 and
        // 2130904045 to 2130904051 near the end.
        attrIdsAltO1                 = new int[]{
                16842766,
                16842906,
                16843039,
                16843071,
                16843088,
                16843095,
                16843098,
                2130903169,
                2130903170,
                2130903171,
                2130903172,
                2130903173,
                2130903174,
                2130903175,
                2130903176,
                2130903177,
                2130903178,
                2130903179,
                2130903389,
                2130903390,
                2130903391,
                2130903392,
                2130903393,
                2130903394,
                2130903397,
                2130903398,
                2130903464,
                2130903465,
                2130903466,
                2130903467,
                2130903468,
                2130903469,
                2130903470,
                2130903471,
                2130903476,
                2130903477,
                2130903478,
                2130903479,
                2130903480,
                2130903481,
                2130903483,
                2130903484,
                2130903487,
                2130903578,
                2130903579,
                2130903580,
                2130903581,
                2130903587,
                2130903588,
                2130903589,
                2130903590,
                2130903924,
                2130903925,
                2130903926,
                2130903927,
                2130903928,
                2130903937,
                2130903938,
                2130903939,
                2130903946,
                2130903947,
                2130903948,
                2130903995,
                2130904003,
                2130904045,
                2130904046,
                2130904047,
                2130904048,
                2130904049,
                2130904050,
                2130904051,
                2130904077,
                2130904078,
                2130904079
        };
        // Four consecutive values, with 2130903964 + i at index i.
        attrIdsAltP                  = new int[]{
                2130903964,
                2130903965,
                2130903966,
                2130903967
        };
        // Three entries, with 16842804 first. That value also opens attrIdsAltE, attrIdsAltP1,
        // attrIdsAltR1, attrIdsR, attrIdsS, attrIdsS1 and attrIdsT1.
        attrIdsAltP0                 = new int[]{
                16842804,
                16844159,
                2130903745
        };
        // Three entries: 16842804 and the consecutive pair 2130903472, 2130903473.
        attrIdsAltP1                 = new int[]{
                16842804,
                2130903472,
                2130903473
        };
        // Two entries, 2130903358 and 2130903940.
        attrIdsAltQ                  = new int[]{
                2130903358,
                2130903940
        };
        // Three entries, starting with 2130903123.
        attrIdsAltQ0                 = new int[]{
                2130903123,
                2130903266,
                2130903659
        };
        // Thirty entries. The six consecutive values 2130903360 to 2130903365 sit at indexes 5 to
        // 10 here and at indexes 3 to 8 of attrIdsA. The same run therefore has different
        // positions in the two arrays.
        attrIdsAltQ1                 = new int[]{
                16842927,
                16843072,
                2130903187,
                2130903276,
                2130903277,
                2130903360,
                2130903361,
                2130903362,
                2130903363,
                2130903364,
                2130903365,
                2130903763,
                2130903765,
                2130903820,
                2130903829,
                2130903891,
                2130903892,
                2130903944,
                2130904072,
                2130904074,
                2130904075,
                2130904212,
                2130904216,
                2130904217,
                2130904218,
                2130904219,
                2130904220,
                2130904221,
                2130904223,
                2130904224
        };
        // 108 entries. The 27 lower-band values are the same as attrIdsAltN's and sit in the same
        // positions, 0 to 26. The two arrays agree index by index only through index 33. At index
        // 34 this one holds 2130903437 where attrIdsAltN holds 2130903356. Further on it leaves
        // out values such as 2130903680 to 2130903682 and adds 2130903886.
        attrIdsAltR                  = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130903092,
                2130903095,
                2130903143,
                2130903144,
                2130903145,
                2130903218,
                2130903355,
                2130903437,
                2130903534,
                2130903535,
                2130903536,
                2130903537,
                2130903538,
                2130903539,
                2130903540,
                2130903541,
                2130903542,
                2130903543,
                2130903544,
                2130903545,
                2130903546,
                2130903548,
                2130903549,
                2130903550,
                2130903551,
                2130903552,
                2130903573,
                2130903677,
                2130903678,
                2130903679,
                2130903683,
                2130903687,
                2130903688,
                2130903689,
                2130903692,
                2130903693,
                2130903694,
                2130903695,
                2130903696,
                2130903697,
                2130903698,
                2130903699,
                2130903700,
                2130903701,
                2130903702,
                2130903703,
                2130903706,
                2130903711,
                2130903712,
                2130903715,
                2130903716,
                2130903717,
                2130903718,
                2130903719,
                2130903720,
                2130903721,
                2130903722,
                2130903724,
                2130903725,
                2130903726,
                2130903727,
                2130903728,
                2130903729,
                2130903730,
                2130903731,
                2130903732,
                2130903735,
                2130903740,
                2130903884,
                2130903885,
                2130903886,
                2130903929,
                2130903936,
                2130903941,
                2130903953,
                2130903954,
                2130903955,
                2130904254,
                2130904256,
                2130904258,
                2130904276
        };
        // Five entries, all from the higher band.
        attrIdsAltR0                 = new int[]{
                2130903764,
                2130903766,
                2130903893,
                2130904073,
                2130904213
        };
        // Nine entries. Seven come from the lower band, followed by 2130903123 and 2130904012.
        attrIdsAltR1                 = new int[]{
                16842804,
                16842904,
                16842965,
                16842998,
                16843071,
                16843072,
                16843087,
                2130903123,
                2130904012
        };
        // 122 entries, 29 from the lower band. These are the 27 found in attrIdsAltN plus 16843189
        // and 16843190 at indexes 13 and 14. Compared with attrIdsAltN, every later lower-band
        // value therefore sits two places further along.
        attrIdsAltS                  = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843039,
                16843040,
                16843071,
                16843072,
                16843189,
                16843190,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130903092,
                2130903095,
                2130903143,
                2130903144,
                2130903145,
                2130903218,
                2130903351,
                2130903355,
                2130903356,
                2130903421,
                2130903437,
                2130903534,
                2130903535,
                2130903536,
                2130903537,
                2130903538,
                2130903539,
                2130903540,
                2130903541,
                2130903542,
                2130903543,
                2130903544,
                2130903545,
                2130903546,
                2130903548,
                2130903549,
                2130903550,
                2130903551,
                2130903552,
                2130903573,
                2130903677,
                2130903678,
                2130903679,
                2130903680,
                2130903681,
                2130903682,
                2130903683,
                2130903684,
                2130903685,
                2130903686,
                2130903687,
                2130903688,
                2130903689,
                2130903690,
                2130903691,
                2130903692,
                2130903693,
                2130903694,
                2130903696,
                2130903697,
                2130903698,
                2130903699,
                2130903700,
                2130903701,
                2130903702,
                2130903703,
                2130903704,
                2130903705,
                2130903706,
                2130903707,
                2130903708,
                2130903709,
                2130903710,
                2130903711,
                2130903712,
                2130903713,
                2130903714,
                2130903715,
                2130903716,
                2130903717,
                2130903719,
                2130903720,
                2130903721,
                2130903722,
                2130903724,
                2130903725,
                2130903726,
                2130903727,
                2130903728,
                2130903729,
                2130903730,
                2130903731,
                2130903732,
                2130903735,
                2130903740,
                2130903884,
                2130903885,
                2130903929,
                2130903936,
                2130903941,
                2130903955,
                2130904256,
                2130904258
        };
        // Six lower-band entries. 16843230 and 16843231 reappear in attrIdsAltT0.
        attrIdsAltS0                 = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        // Twelve entries. The consecutive lower-band run 16843552 to 16843560 fills indexes 0 to
        // 8, followed by 16843770, 16843840 and 2130904254.
        attrIdsAltS1                 = new int[]{
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130904254
        };
        // Two entries, 2130903660 and 2130904061.
        attrIdsAltT                  = new int[]{
                2130903660,
                2130904061
        };
        // Twenty-three entries, thirteen from the lower band. The higher-band values run from
        // 2130903055 at index 13 to 2130904235 at index 22.
        attrIdsAltT0                 = new int[]{
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130903055,
                2130903075,
                2130903077,
                2130903090,
                2130903359,
                2130903602,
                2130903603,
                2130903901,
                2130904009,
                2130904235
        };
        // Eleven entries with one lower-band value, 16842960. The values 2130903453, 2130903881,
        // 2130903929 and 2130904255 also occur in attrIdsAltZ1.
        attrIdsAltT1                 = new int[]{
                16842960,
                2130903112,
                2130903353,
                2130903354,
                2130903453,
                2130903670,
                2130903881,
                2130903929,
                2130904044,
                2130904255,
                2130904257
        };
        // Seven entries. 16842931 at index 0 is also the only entry of attrIdsB.
        attrIdsAltU                  = new int[]{
                16842931,
                2130903672,
                2130903673,
                2130903674,
                2130903723,
                2130903733,
                2130903734
        };
        // Nine entries. Seven come from the lower band, including the consecutive run 16843052 to
        // 16843057 at indexes 1 to 6.
        attrIdsAltU0                 = new int[]{
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130903949,
                2130904066
        };
        // Five entries: 2130903357 followed by the consecutive run 2130903969 to 2130903972.
        attrIdsAltU1                 = new int[]{
                2130903357,
                2130903969,
                2130903970,
                2130903971,
                2130903972
        };
        // Eleven entries. Indexes 1 to 9 hold 2130903400 to 2130903409 except 2130903406, which is
        // missing here but present in attrIdsA. As a result, 2130903407 sits at index 7, not 8.
        attrIdsAltV                  = new int[]{
                2130903102,
                2130903400,
                2130903401,
                2130903402,
                2130903403,
                2130903404,
                2130903405,
                2130903407,
                2130903408,
                2130903409,
                2130903832
        };
        // Six consecutive values, 2130903838 to 2130903843.
        attrIdsAltV0                 = new int[]{
                2130903838,
                2130903839,
                2130903840,
                2130903841,
                2130903842,
                2130903843
        };
        // Five entries: two from the lower band, then 2130903914, 2130903917 and 2130904183.
        attrIdsAltV1                 = new int[]{
                16842752,
                16842970,
                2130903914,
                2130903917,
                2130904183
        };
        // Eight entries, all from the higher band. 2130903100 and 2130903101 are the only adjacent
        // pair.
        attrIdsAltW                  = new int[]{
                2130903100,
                2130903101,
                2130903142,
                2130903287,
                2130903442,
                2130903569,
                2130904033,
                2130904184
        };
        // Ten higher-band entries. Nine of them also appear in attrIdsAltN. 2130903883 at index 3
        // does not.
        attrIdsAltW0                 = new int[]{
                2130903092,
                2130903095,
                2130903437,
                2130903883,
                2130903885,
                2130903929,
                2130903953,
                2130903954,
                2130903955,
                2130904256
        };
        // Three entries: 16842964 and the consecutive pair 2130903123, 2130903124.
        attrIdsAltW1                 = new int[]{
                16842964,
                2130903123,
                2130903124
        };
        // Single entry 2130903458. It also appears at index 12 of attrIdsA and in many other
        // arrays, such as attrIdsAltA1, attrIdsAltD0 and attrIdsE1.
        attrIdsAltX
                                     = new int[]{
                2130903458
        };
        // Eight consecutive values, with 2130903873 + i at index i, ending at 2130903880 at index
        // 7.
        attrIdsAltX0                 = new int[]{
                2130903873,
                2130903874,
                2130903875,
                2130903876,
                2130903877,
                2130903878,
                2130903879,
                2130903880
        };
        // Single lower-band entry 16842948. The same value opens attrIdsAltN, attrIdsAltO and
        // attrIdsAltR.
        attrIdsAltX1                 = new int[]{
                16842948
        };
        // Seven entries. 2130903496 and 2130903497 at indexes 2 and 3 are the only adjacent pair.
        attrIdsAltY                  = new int[]{
                2130903278,
                2130903458,
                2130903496,
                2130903497,
                2130903583,
                2130904013,
                2130904017
        };
        // Two entries, 2130903904 and 2130903907.
        attrIdsAltY0                 = new int[]{
                2130903904,
                2130903907
        };
        // Three lower-band entries: 16842960, then the consecutive pair 16842994, 16842995.
        attrIdsAltY1                 = new int[]{
                16842960,
                16842994,
                16842995
        };
        // Two consecutive entries. 2130903146 is also the sole entry of attrIdsB0.
        attrIdsAltZ                  = new int[]{
                2130903146,
                2130903147
        };
        // Twenty-five entries, nine from the lower band. The higher-band tail includes the run
        // 2130904156 to 2130904160 and the run 2130904174 to 2130904182, with 2130904178 missing
        // from the latter.
        attrIdsAltZ0                 = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842927,
                16843087,
                16843108,
                16843692,
                16844085,
                2130903159,
                2130903160,
                2130903980,
                2130904156,
                2130904157,
                2130904158,
                2130904159,
                2130904160,
                2130904174,
                2130904175,
                2130904176,
                2130904177,
                2130904179,
                2130904180,
                2130904181,
                2130904182
        };
        // Fifteen entries with 16842960 first. The consecutive pair 2130903040, 2130903041 sits at
        // indexes 1 and 2.
        attrIdsAltZ1                 = new int[]{
                16842960,
                2130903040,
                2130903041,
                2130903262,
                2130903453,
                2130903605,
                2130903606,
                2130903881,
                2130903886,
                2130903908,
                2130903929,
                2130903994,
                2130904255,
                2130904264,
                2130904272
        };
        // Single lower-band entry 16842931. Length is 1, so only index 0 is valid.
        attrIdsB
                                     = new int[]{
                16842931
        };
        // Single entry 2130903146, equal to index 0 of attrIdsAltZ.
        attrIdsB0
                                     = new int[]{
                2130903146
        };
        // Two entries. 2130903670 also appears in attrIdsAltT1.
        attrIdsB1
                                     = new int[]{
                2130903414,
                2130903670
        };
        // Single lower-band entry 16843071.
        attrIdsC
                                     = new int[]{
                16843071
        };
        // Two entries, 2130903649 and 2130903746.
        attrIdsC0
                                     = new int[]{
                2130903649,
                2130903746
        };
        // Three consecutive values, 2130904115 to 2130904117.
        attrIdsC1
                                     = new int[]{
                2130904115,
                2130904116,
                2130904117
        };
        // Zero-length array. A loop over it runs no iterations, and any index, including 0, throws
        // ArrayIndexOutOfBoundsException. Each new int[0] creates a fresh object, so == between
        // this and the other empty arrays is false even though all have length 0.
        attrIdsD
                                     = new int[0];
        // Seven consecutive values, with 2130903555 + i at index i, ending at 2130903561.
        attrIdsD0
                                     = new int[]{
                2130903555,
                2130903556,
                2130903557,
                2130903558,
                2130903559,
                2130903560,
                2130903561
        };
        // Five entries: three from the lower band, then 2130903767 and 2130903995.
        attrIdsD1
                                     = new int[]{
                16843093,
                16843097,
                16843173,
                2130903767,
                2130903995
        };
        // Six entries. Five of them, 2130903114, 2130903121, 2130903577, 2130904076 and
        // 2130904226, also appear in attrIdsA. 2130903275 at index 2 does not.
        attrIdsE
                                     = new int[]{
                2130903114,
                2130903121,
                2130903275,
                2130903577,
                2130904076,
                2130904226
        };
        // Ten entries, five from the lower band. The higher-band part includes the run 2130903562
        // to 2130903564.
        attrIdsE0
                                     = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903553,
                2130903562,
                2130903563,
                2130903564,
                2130904263
        };
        // Sixteen entries, all from the higher band. It contains the run 2130903653 to 2130903656.
        attrIdsE1
                                     = new int[]{
                2130903078,
                2130903123,
                2130903458,
                2130903628,
                2130903629,
                2130903634,
                2130903635,
                2130903639,
                2130903640,
                2130903641,
                2130903653,
                2130903654,
                2130903655,
                2130903656,
                2130903664,
                2130903829
        };
        // Two entries, 2130903485 and 2130903622.
        attrIdsF
                                     = new int[]{
                2130903485,
                2130903622
        };
        // Three entries: two from the lower band, then 2130903567.
        attrIdsF0
                                     = new int[]{
                16843017,
                16843264,
                2130903567
        };
        // Eight entries. The last two are the recurring pair 2130903995, 2130904003.
        attrIdsF1
                                     = new int[]{
                2130903576,
                2130903637,
                2130903831,
                2130903913,
                2130903918,
                2130903920,
                2130903995,
                2130904003
        };
        // Three consecutive values, 2130903080 to 2130903082.
        attrIdsG
                                     = new int[]{
                2130903080,
                2130903081,
                2130903082
        };
        // Three lower-band entries. Removing the middle value, 16842960, leaves exactly attrIdsH0.
        attrIdsG0
                                     = new int[]{
                16842755,
                16842960,
                16842961
        };
        // Thirty-six entries, four from the lower band. It holds 2130903641 to 2130903648 as a
        // consecutive run. It also shares values with attrIdsE1, such as 2130903629, 2130903634
        // and 2130903635.
        attrIdsG1
                                     = new int[]{
                16842931,
                16842964,
                16842973,
                16843039,
                2130903164,
                2130903429,
                2130903430,
                2130903448,
                2130903458,
                2130903576,
                2130903629,
                2130903631,
                2130903633,
                2130903634,
                2130903635,
                2130903636,
                2130903641,
                2130903642,
                2130903643,
                2130903644,
                2130903645,
                2130903646,
                2130903647,
                2130903648,
                2130903652,
                2130903654,
                2130903656,
                2130903657,
                2130903829,
                2130903995,
                2130904003,
                2130904067,
                2130904068,
                2130904069,
                2130904070,
                2130904236
        };
        // Eight entries, one from the lower band. 2130903752 and 2130903753 are consecutive.
        attrIdsH
                                     = new int[]{
                16842994,
                2130903189,
                2130903192,
                2130903752,
                2130903753,
                2130903890,
                2130904016,
                2130904024
        };
        // Two lower-band entries, matching attrIdsG0 without its middle value.
        attrIdsH0
                                     = new int[]{
                16842755,
                16842961
        };
        // Two entries, 2130903263 and 2130904114.
        attrIdsH1
                                     = new int[]{
                2130903263,
                2130904114
        };
        // Holds the same six values as attrIdsAltD1 in its own array object, so an edit to this
        // list leaves attrIdsAltD1 unchanged.
        attrIdsI
                                     = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        // Twelve entries, every one from the lower band. The last four form the consecutive run
        // 16844048 to 16844051.
        attrIdsI0
                                     = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        // Nineteen entries. They include the runs 2130904037 to 2130904041 and 2130904237 to
        // 2130904239.
        attrIdsI1
                                     = new int[]{
                2130903104,
                2130903434,
                2130903435,
                2130903436,
                2130903744,
                2130903818,
                2130903826,
                2130903889,
                2130903897,
                2130903909,
                2130903976,
                2130904037,
                2130904038,
                2130904039,
                2130904040,
                2130904041,
                2130904237,
                2130904238,
                2130904239
        };
        // Two lower-band entries, 16842960 and 16843161.
        attrIdsJ
                                     = new int[]{
                16842960,
                16843161
        };
        // Two lower-band entries, 16843173 and 16844052.
        attrIdsJ0
                                     = new int[]{
                16843173,
                16844052
        };
        // Three entries: two from the lower band, then 2130903910.
        attrIdsJ1
                                     = new int[]{
                16843126,
                16843465,
                2130903910
        };
        // Four lower-band entries: 16843161 and the consecutive run 16843849 to 16843851.
        attrIdsK
                                     = new int[]{
                16843161,
                16843849,
                16843850,
                16843851
        };
        // Fourteen entries. They include the runs 2130903610 to 2130903613 and 2130903977 to
        // 2130903979.
        attrIdsK0
                                     = new int[]{
                2130903091,
                2130903158,
                2130903180,
                2130903374,
                2130903395,
                2130903610,
                2130903611,
                2130903612,
                2130903613,
                2130903911,
                2130903977,
                2130903978,
                2130903979,
                2130904278
        };
        // Single entry 2130904052.
        attrIdsK1
                                     = new int[]{
                2130904052
        };
        // Nine entries, three from the lower band. They include the run 2130903741 to 2130903743.
        attrIdsL
                                     = new int[]{
                16842964,
                16843919,
                16844096,
                2130903458,
                2130903486,
                2130903741,
                2130903742,
                2130903743,
                2130904062
        };
        // Eight entries. Seven of them recur in attrIdsY. 2130903918 is the one that does not.
        attrIdsL0
                                     = new int[]{
                2130903768,
                2130903769,
                2130903770,
                2130903913,
                2130903915,
                2130903916,
                2130903918,
                2130903920
        };
        // Five entries: 16842972, 16843551, 2130903711, 2130903884 and 2130904276.
        attrIdsL1
                                     = new int[]{
                16842972,
                16843551,
                2130903711,
                2130903884,
                2130904276
        };
        // Four entries forming two consecutive pairs: 2130904053, 2130904054 and 2130904058,
        // 2130904059.
        attrIdsM
                                     = new int[]{
                2130904053,
                2130904054,
                2130904058,
                2130904059
        };
        // Nineteen entries. Indexes 0 to 9 hold the consecutive lower-band run 16843551 to
        // 16843560, whose last nine values also open attrIdsAltS1.
        attrIdsM0
                                     = new int[]{
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130903399,
                2130903568,
                2130903884,
                2130903886,
                2130904254,
                2130904256,
                2130904258
        };
        // Single entry 2130903799.
        attrIdsM1
                                     = new int[]{
                2130903799
        };
        // Three consecutive values, 2130903737 to 2130903739.
        attrIdsN
                                     = new int[]{
                2130903737,
                2130903738,
                2130903739
        };
        // Twenty-one entries. Compared with attrIdsM0, it lacks 16843552, 16843553 and 2130904254
        // and adds 2130904280 to 2130904284. It differs from attrIdsS0 only by holding 2130904284
        // instead of 2130904279. Because of that, index 16 holds 2130904280 here and 2130904279
        // there.
        attrIdsN0
                                     = new int[]{
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130903399,
                2130903568,
                2130903884,
                2130903886,
                2130904256,
                2130904258,
                2130904280,
                2130904281,
                2130904282,
                2130904283,
                2130904284
        };
        // Two entries, 2130903835 and 2130904268.
        attrIdsN1
                                     = new int[]{
                2130903835,
                2130904268
        };
        // Another zero-length array, like attrIdsD. Its length is 0 and it has no valid index.
        attrIdsO
                                     = new int[0];
        // Zero-length as well. It is a separate object from attrIdsO.
        attrIdsO0
                                     = new int[0];
        // Two entries, 2130903912 and 2130903919.
        attrIdsO1
                                     = new int[]{
                2130903912,
                2130903919
        };
        // Four entries: 16843033, 2130904042, then the consecutive pair 2130904209, 2130904210.
        attrIdsP
                                     = new int[]{
                16843033,
                2130904042,
                2130904209,
                2130904210
        };
        // Empty array. Any read by index throws.
        attrIdsP0
                                     = new int[0];
        // Twelve entries, three from the lower band. They include the run 2130903513 to
        // 2130903517.
        attrIdsP1
                                     = new int[]{
                16842948,
                16842987,
                16842993,
                2130903513,
                2130903514,
                2130903515,
                2130903516,
                2130903517,
                2130903671,
                2130903974,
                2130904032,
                2130904043
        };
        // Four entries: 16843074 and the consecutive run 2130904203 to 2130904205.
        attrIdsQ
                                     = new int[]{
                16843074,
                2130904203,
                2130904204,
                2130904205
        };
        // Empty array of length 0.
        attrIdsQ0
                                     = new int[0];
        // Single entry 2130903623.
        attrIdsQ1
                                     = new int[]{
                2130903623
        };
        // Seven entries, every one from the lower band. They include the run 16843117 to 16843120
        // and the pair 16843666, 16843667.
        attrIdsR
                                     = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        // Twelve entries. They include the run 2130903931 to 2130903934.
        attrIdsR0
                                     = new int[]{
                2130903399,
                2130903437,
                2130903568,
                2130903658,
                2130903886,
                2130903929,
                2130903931,
                2130903932,
                2130903933,
                2130903934,
                2130904027,
                2130904256
        };
        // Single entry 2130903153. It is the one value missing from the run 2130903148 to
        // 2130903157 inside attrIdsY.
        attrIdsR1
                                     = new int[]{
                2130903153
        };
        // Twenty-two entries with one lower-band value at index 0. Indexes 1 to 5 hold the
        // consecutive run 2130903107 to 2130903111.
        attrIdsS
                                     = new int[]{
                16842804,
                2130903107,
                2130903108,
                2130903109,
                2130903110,
                2130903111,
                2130903438,
                2130903439,
                2130903440,
                2130903441,
                2130903443,
                2130903444,
                2130903445,
                2130903446,
                2130903462,
                2130903518,
                2130903554,
                2130903563,
                2130903666,
                2130903745,
                2130904118,
                2130904173
        };
        // Twenty-one entries. The last five are the consecutive run 2130904279 to 2130904283.
        attrIdsS0
                                     = new int[]{
                16843551,
                16843554,
                16843555,
                16843556,
                16843557,
                16843558,
                16843559,
                16843560,
                16843770,
                16843840,
                2130903399,
                2130903568,
                2130903884,
                2130903886,
                2130904256,
                2130904258,
                2130904279,
                2130904280,
                2130904281,
                2130904282,
                2130904283
        };
        // Thirteen entries, three from the lower band. It ends with 2130904064, 2130904065 and
        // 2130904211.
        attrIdsS1
                                     = new int[]{
                16842804,
                16843087,
                16843088,
                2130903123,
                2130903415,
                2130903417,
                2130903458,
                2130903566,
                2130903584,
                2130903893,
                2130904064,
                2130904065,
                2130904211
        };
        // The longest array here, with 127 entries. Two come from the lower band: 16842839 and
        // 16842926. The first consecutive run, 2130903042 to 2130903054 at indexes 2 to 14, skips
        // 2130903055 and resumes with 2130903056. A binary search for 2130903055 therefore returns
        // -16, which encodes insertion point 15.
        attrIdsT
                                     = new int[]{
                16842839,
                16842926,
                2130903042,
                2130903043,
                2130903044,
                2130903045,
                2130903046,
                2130903047,
                2130903048,
                2130903049,
                2130903050,
                2130903051,
                2130903052,
                2130903053,
                2130903054,
                2130903056,
                2130903057,
                2130903058,
                2130903059,
                2130903060,
                2130903061,
                2130903062,
                2130903063,
                2130903064,
                2130903065,
                2130903066,
                2130903067,
                2130903068,
                2130903069,
                2130903070,
                2130903071,
                2130903072,
                2130903073,
                2130903074,
                2130903079,
                2130903084,
                2130903085,
                2130903086,
                2130903087,
                2130903105,
                2130903162,
                2130903181,
                2130903182,
                2130903183,
                2130903184,
                2130903185,
                2130903194,
                2130903195,
                2130903222,
                2130903233,
                2130903288,
                2130903289,
                2130903290,
                2130903292,
                2130903293,
                2130903294,
                2130903295,
                2130903320,
                2130903322,
                2130903344,
                2130903375,
                2130903422,
                2130903423,
                2130903424,
                2130903428,
                2130903433,
                2130903451,
                2130903452,
                2130903455,
                2130903456,
                2130903457,
                2130903591,
                2130903609,
                2130903748,
                2130903749,
                2130903750,
                2130903751,
                2130903754,
                2130903755,
                2130903756,
                2130903757,
                2130903758,
                2130903759,
                2130903760,
                2130903761,
                2130903762,
                2130903921,
                2130903922,
                2130903923,
                2130903943,
                2130903945,
                2130903959,
                2130903961,
                2130903962,
                2130903963,
                2130903988,
                2130903989,
                2130903990,
                2130903991,
                2130904034,
                2130904035,
                2130904083,
                2130904141,
                2130904143,
                2130904144,
                2130904145,
                2130904147,
                2130904148,
                2130904149,
                2130904150,
                2130904161,
                2130904162,
                2130904229,
                2130904230,
                2130904232,
                2130904233,
                2130904271,
                2130904285,
                2130904286,
                2130904287,
                2130904288,
                2130904289,
                2130904290,
                2130904291,
                2130904292,
                2130904293,
                2130904294
        };
        // Thirteen entries. They include the runs 2130904260 to 2130904262 and 2130904273 to
        // 2130904275.
        attrIdsT0
                                     = new int[]{
                2130903568,
                2130903886,
                2130903887,
                2130903888,
                2130903903,
                2130903905,
                2130903906,
                2130904260,
                2130904261,
                2130904262,
                2130904273,
                2130904274,
                2130904275
        };
        // Twenty-nine entries, seven from the lower band. The higher-band part begins with the
        // pair 2130903093, 2130903094.
        attrIdsT1
                                     = new int[]{
                16842804,
                16842970,
                16843039,
                16843087,
                16843088,
                16843296,
                16843364,
                2130903093,
                2130903094,
                2130903106,
                2130903113,
                2130903123,
                2130903268,
                2130903349,
                2130903416,
                2130903572,
                2130903576,
                2130903584,
                2130903604,
                2130903668,
                2130903956,
                2130903957,
                2130903985,
                2130903986,
                2130903987,
                2130904071,
                2130904080,
                2130904266,
                2130904277
        };
        // Twenty-seven entries with no lower-band value. The values 2130903125 to 2130903141 form
        // a run broken only at 2130903130.
        attrIdsU
                                     = new int[]{
                2130903103,
                2130903115,
                2130903125,
                2130903126,
                2130903127,
                2130903128,
                2130903129,
                2130903131,
                2130903132,
                2130903133,
                2130903134,
                2130903135,
                2130903136,
                2130903137,
                2130903138,
                2130903139,
                2130903140,
                2130903141,
                2130903593,
                2130903594,
                2130903665,
                2130903821,
                2130903825,
                2130903900,
                2130903902,
                2130904269,
                2130904270
        };
        // Seventy-six entries. It begins with nine lower-band values, then follows most of the
        // stretch 2130903677 to 2130903740 also found in attrIdsAltN, but without 2130903711. It
        // ends with 2130903822, 2130903827, 2130903833 and 2130903837, none of which attrIdsAltN
        // holds.
        attrIdsU0
                                     = new int[]{
                16842948,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843701,
                16843702,
                2130903143,
                2130903144,
                2130903145,
                2130903218,
                2130903355,
                2130903356,
                2130903573,
                2130903677,
                2130903678,
                2130903679,
                2130903680,
                2130903681,
                2130903682,
                2130903683,
                2130903684,
                2130903685,
                2130903686,
                2130903687,
                2130903688,
                2130903689,
                2130903690,
                2130903691,
                2130903692,
                2130903693,
                2130903694,
                2130903695,
                2130903696,
                2130903697,
                2130903698,
                2130903699,
                2130903700,
                2130903701,
                2130903702,
                2130903703,
                2130903704,
                2130903705,
                2130903706,
                2130903707,
                2130903708,
                2130903709,
                2130903710,
                2130903712,
                2130903713,
                2130903714,
                2130903715,
                2130903716,
                2130903717,
                2130903718,
                2130903719,
                2130903720,
                2130903721,
                2130903722,
                2130903724,
                2130903725,
                2130903726,
                2130903727,
                2130903728,
                2130903729,
                2130903730,
                2130903731,
                2130903732,
                2130903735,
                2130903740,
                2130903822,
                2130903827,
                2130903833,
                2130903837
        };
        // Ten entries spanning 2130903378 to 2130903388, with only 2130903383 missing. That value
        // appears in attrIdsAltD0.
        attrIdsU1
                                     = new int[]{
                2130903378,
                2130903379,
                2130903380,
                2130903381,
                2130903382,
                2130903384,
                2130903385,
                2130903386,
                2130903387,
                2130903388
        };
        // Ten entries: 16843065 first, then nine higher-band values.
        attrIdsV
                                     = new int[]{
                16843065,
                2130903582,
                2130903616,
                2130903621,
                2130903834,
                2130904008,
                2130904010,
                2130904241,
                2130904244,
                2130904251
        };
        // Nine entries, five from the lower band. They include the run 16843046 to 16843048.
        attrIdsV0
                                     = new int[]{
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130903426,
                2130903431,
                2130903828,
                2130904011
        };
        // Eleven entries. Indexes 0 to 6 hold the full run 2130903366 to 2130903372, of which
        // attrIdsAltB keeps only five values.
        attrIdsV1
                                     = new int[]{
                2130903366,
                2130903367,
                2130903368,
                2130903369,
                2130903370,
                2130903371,
                2130903372,
                2130903995,
                2130904003,
                2130904064,
                2130904065
        };
        // Seventeen entries. Indexes 3 to 9 hold the consecutive run 2130903504 to 2130903510.
        attrIdsW
                                     = new int[]{
                2130903083,
                2130903123,
                2130903458,
                2130903504,
                2130903505,
                2130903506,
                2130903507,
                2130903508,
                2130903509,
                2130903510,
                2130903586,
                2130903830,
                2130903893,
                2130903913,
                2130903915,
                2130903916,
                2130903973
        };
        // Four lower-band entries, including the pair 16842996, 16842997.
        attrIdsW0
                                     = new int[]{
                16842931,
                16842996,
                16842997,
                16843137
        };
        // Eight entries. The first five equal the first five of attrIdsY, and the last two are the
        // pair 2130903995, 2130904003.
        attrIdsW1
                                     = new int[]{
                16843039,
                16843040,
                16843840,
                2130903123,
                2130903148,
                2130903377,
                2130903995,
                2130904003
        };
        // Five entries: 16843072, then four higher-band values ending with 2130903995 and
        // 2130904003.
        attrIdsX
                                     = new int[]{
                16843072,
                2130903350,
                2130903632,
                2130903995,
                2130904003
        };
        // Three entries. 2130904250 is also the last entry of attrIdsY1.
        attrIdsX0
                                     = new int[]{
                2130903614,
                2130903618,
                2130904250
        };
        // Three entries, 2130903193, 2130903328 and 2130903981.
        attrIdsX1
                                     = new int[]{
                2130903193,
                2130903328,
                2130903981
        };
        // Twenty-four entries. Indexes 4 to 8 hold 2130903148 to 2130903152, and indexes 9 to 12
        // resume at 2130903154, skipping 2130903153.
        attrIdsY
                                     = new int[]{
                16843039,
                16843040,
                16843840,
                2130903123,
                2130903148,
                2130903149,
                2130903150,
                2130903151,
                2130903152,
                2130903154,
                2130903155,
                2130903156,
                2130903157,
                2130903570,
                2130903768,
                2130903769,
                2130903770,
                2130903913,
                2130903915,
                2130903916,
                2130903920,
                2130903995,
                2130904003,
                2130904007
        };
        // Two consecutive lower-band entries, 16843436 and 16843437.
        attrIdsY0
                                     = new int[]{
                16843436,
                16843437
        };
        // Thirty entries, five from the lower band. The last three are the consecutive run
        // 2130904248 to 2130904250.
        attrIdsY1
                                     = new int[]{
                16842766,
                16842788,
                16843078,
                16843486,
                16843487,
                2130903574,
                2130903575,
                2130903662,
                2130903663,
                2130903836,
                2130904185,
                2130904186,
                2130904187,
                2130904192,
                2130904193,
                2130904194,
                2130904198,
                2130904199,
                2130904200,
                2130904201,
                2130904202,
                2130904206,
                2130904207,
                2130904208,
                2130904241,
                2130904242,
                2130904243,
                2130904248,
                2130904249,
                2130904250
        };
        // Single entry 2130903088.
        attrIdsZ
                                     = new int[]{
                2130903088
        };
        // Three entries: 2130903254 and the consecutive pair 2130903607, 2130903608.
        attrIdsZ0
                                     = new int[]{
                2130903254,
                2130903607,
                2130903608
        };
        // Three consecutive values, 2130904029 to 2130904031.
        attrIdsZ1
                                     = new int[]{
                2130904029,
                2130904030,
                2130904031
        };
        // Assigned here, after attrIdsZ1, matching where it is declared. It has 17 entries, with
        // one lower-band value, 16842766, at index 0.
        attrIdsA0
                                     = new int[]{
                16842766,
                2130903123,
                2130903124,
                2130903161,
                2130903458,
                2130903474,
                2130903511,
                2130903512,
                2130903583,
                2130903595,
                2130903823,
                2130903950,
                2130903975,
                2130903995,
                2130904003,
                2130904013,
                2130904265
        };
        // Six entries, all from the higher band, from 2130903098 to 2130904014.
        attrIdsA1
                                     = new int[]{
                2130903098,
                2130903396,
                2130903669,
                2130903844,
                2130903884,
                2130904014
        };
        // Last assignment of the static block: one entry, 2130903352, also present in attrIdsAltO.
        // After this line runs, class initialization is complete and every field holds a non-null
        // array.
        attrIdsA2
                                     = new int[]{
                2130903352
        };
    }
}
