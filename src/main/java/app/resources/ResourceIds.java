/*
 * Holds fixed integer data and runs no logic of its own: int constants that name zero-based
 * positions, and int arrays of ids that the static block at the end fills in. A caller reads one
 * of the arrays and uses an index constant to pick the entry, or a result laid out in the same
 * order, at that position. The constants are compile-time constants, so other classes copy their
 * values in when they are compiled and reading them never starts this class's initialization. The
 * arrays are set only in the static block, which runs once, the first time an array field is read.
 * Every array is a single public instance that all callers share.
 */
package app.resources;

/* Styleable attribute id arrays and the indices of attributes within them. */
public final class ResourceIds {
    /**
     * Each constant is a position inside one of the arrays below, but nothing in this class ties a
     * constant to a particular array. Values repeat freely: indexA3, indexD3 and indexH3 are all
     * 0. Two constants with equal values can therefore point into different arrays, and a constant
     * is meaningful only next to the array it was written for. Because each is a compile-time
     * constant, a new value here does not reach classes compiled against the old one until they
     * are rebuilt.
     */
    public static final int indexA0 = 6;
    public static final int indexA2 = 1;
    public static final int indexA3 = 0;
    public static final int indexA5 = 8;
    /**
     * The 6-suffixed constants from indexA6 onward climb through the forties and fifties to
     * indexU6 = 66, near the top of the range used in this class. They therefore need an array
     * with more than 44 entries; most arrays below are far shorter.
     */
    public static final int indexA6 = 44;
    public static final int indexB0 = 7;
    public static final int indexB2 = 2;
    public static final int indexB3 = 1;
    public static final int indexB5 = 9;
    public static final int indexB6 = 45;
    public static final int indexC0 = 8;
    public static final int indexC2 = 3;
    public static final int indexC5 = 10;
    public static final int indexC6 = 46;
    public static final int indexD0 = 9;
    public static final int indexD2 = 4;
    public static final int indexD3 = 0;
    public static final int indexD4 = 0;
    public static final int indexD5 = 12;
    public static final int indexD6 = 47;
    /**
     * The constants with a single letter after "index" (E through P here) run 0 to 11. Like the
     * others, their position depends on the order of entries in whichever array they are used
     * with, so reordering that array's ids moves every later position.
     */
    public static final int indexE = 0;
    public static final int indexE0 = 10;
    public static final int indexE2 = 5;
    public static final int indexE3 = 1;
    public static final int indexE5 = 14;
    public static final int indexE6 = 48;
    public static final int indexF = 1;
    public static final int indexF0 = 11;
    public static final int indexF2 = 6;
    public static final int indexF3 = 2;
    public static final int indexF6 = 49;
    public static final int indexG = 2;
    public static final int indexG0 = 12;
    public static final int indexG2 = 7;
    public static final int indexG5 = 0;
    public static final int indexG6 = 50;
    public static final int indexH = 3;
    public static final int indexH0 = 13;
    public static final int indexH2 = 8;
    public static final int indexH3 = 0;
    public static final int indexH6 = 51;
    /**
     * indexI = 4 while indexI3 = 1 and indexI5 = 0: the suffix digit does not offset the value in
     * any fixed way, so one constant's value cannot be derived from a neighbour's name.
     */
    public static final int indexI = 4;
    public static final int indexI0 = 14;
    public static final int indexI2 = 9;
    public static final int indexI3 = 1;
    public static final int indexI5 = 0;
    public static final int indexI6 = 52;
    public static final int indexJ = 5;
    public static final int indexJ0 = 15;
    public static final int indexJ2 = 10;
    public static final int indexJ3 = 2;
    public static final int indexJ4 = 0;
    public static final int indexJ5 = 1;
    public static final int indexJ6 = 53;
    public static final int indexK = 6;
    public static final int indexK0 = 16;
    public static final int indexK2 = 11;
    public static final int indexK5 = 2;
    public static final int indexK6 = 54;
    public static final int indexL = 7;
    public static final int indexL0 = 17;
    public static final int indexL2 = 12;
    public static final int indexL5 = 3;
    public static final int indexL6 = 55;
    public static final int indexM = 8;
    public static final int indexM0 = 18;
    public static final int indexM2 = 13;
    public static final int indexM3 = 0;
    public static final int indexM4 = 0;
    public static final int indexM5 = 4;
    public static final int indexM6 = 56;
    public static final int indexN = 9;
    public static final int indexN0 = 19;
    public static final int indexN2 = 14;
    public static final int indexN3 = 1;
    public static final int indexN4 = 1;
    public static final int indexN5 = 5;
    /**
     * indexM6 is 56 and indexN6 jumps to 59, so no constant in this class holds 57 or 58.
     * Positions need no name to exist, and an array entry without a constant can still be read by
     * its raw number.
     */
    public static final int indexN6 = 59;
    public static final int indexO = 10;
    public static final int indexO0 = 20;
    /**
     * indexO1 = 0 and indexP1 = 1, yet indexa1 further down is 32. Constants that share a suffix
     * digit do not form one run starting at zero.
     */
    public static final int indexO1 = 0;
    public static final int indexO2 = 15;
    public static final int indexO3 = 2;
    public static final int indexO4 = 2;
    public static final int indexO5 = 6;
    public static final int indexO6 = 60;
    public static final int indexP = 11;
    public static final int indexP0 = 21;
    public static final int indexP1 = 1;
    public static final int indexP2 = 16;
    public static final int indexP3 = 3;
    public static final int indexP4 = 3;
    public static final int indexP5 = 7;
    public static final int indexP6 = 61;
    public static final int indexQ0 = 22;
    public static final int indexQ2 = 19;
    public static final int indexQ3 = 4;
    public static final int indexQ4 = 4;
    public static final int indexQ5 = 8;
    public static final int indexQ6 = 62;
    public static final int indexR0 = 23;
    public static final int indexR2 = 20;
    public static final int indexR4 = 5;
    public static final int indexR5 = 9;
    public static final int indexR6 = 63;
    public static final int indexS0 = 24;
    public static final int indexS1 = 0;
    public static final int indexS4 = 6;
    public static final int indexS5 = 10;
    public static final int indexS6 = 64;
    /**
     * indexT, indexU, indexW, indexX, indexY and indexZ restart at 0 or 1 instead of continuing
     * from indexP = 11. This is one more sign that names sharing a pattern can belong to different
     * arrays.
     */
    public static final int indexT = 0;
    public static final int indexT0 = 25;
    public static final int indexT2 = 0;
    public static final int indexT4 = 7;
    public static final int indexT5 = 11;
    public static final int indexT6 = 65;
    public static final int indexU = 1;
    public static final int indexU0 = 26;
    public static final int indexU1 = 0;
    public static final int indexU2 = 1;
    public static final int indexU4 = 8;
    public static final int indexU5 = 12;
    /**
     * 66 is the largest value of any constant here. An array must hold at least 67 entries for
     * this position to exist; styleableArrayH5 has exactly 67 (9 on its first row, seven rows of
     * 8, then 2), so 66 is its final slot. Any index of 67 or more into H5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int indexU6 = 66;
    public static final int indexV0 = 27;
    public static final int indexV1 = 1;
    public static final int indexV2 = 2;
    public static final int indexV4 = 9;
    public static final int indexV5 = 13;
    public static final int indexW = 0;
    public static final int indexW0 = 28;
    public static final int indexW5 = 14;
    /**
     * The 6 series restarts here: indexW6, indexX6 and indexY6 are 0, 1 and 2, and the lowercase
     * indexa6 begins again at 18. The 6-suffixed names therefore do not form one unbroken run of
     * positions.
     */
    public static final int indexW6 = 0;
    public static final int indexX = 1;
    public static final int indexX0 = 29;
    public static final int indexX2 = 1;
    public static final int indexX5 = 15;
    public static final int indexX6 = 1;
    public static final int indexY = 2;
    public static final int indexY0 = 30;
    public static final int indexY2 = 2;
    public static final int indexY5 = 16;
    public static final int indexY6 = 2;
    public static final int indexZ = 3;
    public static final int indexZ0 = 31;
    public static final int indexZ1 = 0;
    public static final int indexZ2 = 3;
    public static final int indexZ5 = 17;
    public static final int indexa0 = 4;
    /**
     * The lowercase 1-suffixed constants from indexa1 = 32 climb one step at a time to indexf1 =
     * 37, then skip to indexg1 = 39. A skipped value only means no constant names that position.
     */
    public static final int indexa1 = 32;
    public static final int indexa2 = 1;
    public static final int indexa3 = 4;
    public static final int indexa5 = 0;
    public static final int indexa6 = 18;
    public static final int indexb0 = 5;
    public static final int indexb1 = 33;
    public static final int indexb2 = 2;
    public static final int indexb3 = 6;
    public static final int indexb4 = 0;
    public static final int indexb5 = 1;
    public static final int indexb6 = 19;
    public static final int indexc0 = 6;
    public static final int indexc1 = 34;
    public static final int indexc3 = 7;
    public static final int indexc4 = 1;
    public static final int indexc5 = 2;
    public static final int indexc6 = 20;
    public static final int indexd0 = 7;
    public static final int indexd1 = 35;
    public static final int indexd3 = 8;
    public static final int indexd4 = 2;
    public static final int indexd5 = 3;
    public static final int indexd6 = 21;
    public static final int indexe0 = 8;
    public static final int indexe1 = 36;
    public static final int indexe3 = 9;
    public static final int indexe4 = 3;
    public static final int indexe5 = 4;
    public static final int indexe6 = 22;
    public static final int indexf0 = 9;
    public static final int indexf1 = 37;
    public static final int indexf4 = 4;
    public static final int indexf5 = 5;
    public static final int indexf6 = 23;
    public static final int indexg0 = 10;
    public static final int indexg1 = 39;
    public static final int indexg3 = 0;
    public static final int indexg5 = 6;
    public static final int indexg6 = 24;
    public static final int indexh0 = 11;
    public static final int indexh1 = 40;
    public static final int indexh3 = 1;
    public static final int indexh4 = 0;
    public static final int indexh5 = 7;
    public static final int indexh6 = 25;
    public static final int indexi0 = 12;
    public static final int indexi1 = 41;
    public static final int indexi3 = 2;
    public static final int indexi4 = 1;
    public static final int indexi6 = 26;
    public static final int indexj0 = 13;
    public static final int indexj3 = 3;
    public static final int indexj4 = 2;
    public static final int indexj6 = 27;
    public static final int indexk0 = 14;
    public static final int indexk1 = 0;
    public static final int indexk3 = 4;
    public static final int indexk4 = 3;
    public static final int indexk6 = 28;
    /**
     * The single-lowercase-letter constants indexl through indexs run 0 to 7, and indexv, indexw
     * and indexx start again at 0, 1 and 2. Each short run fits a small array of that many
     * entries.
     */
    public static final int indexl = 0;
    public static final int indexl0 = 15;
    public static final int indexl1 = 1;
    public static final int indexl3 = 5;
    public static final int indexl4 = 4;
    public static final int indexl6 = 29;
    public static final int indexm = 1;
    public static final int indexm0 = 16;
    public static final int indexm1 = 2;
    public static final int indexm3 = 6;
    public static final int indexm4 = 5;
    public static final int indexm6 = 30;
    public static final int indexn = 2;
    public static final int indexn0 = 17;
    public static final int indexn1 = 3;
    public static final int indexn3 = 7;
    public static final int indexn4 = 6;
    public static final int indexn6 = 31;
    public static final int indexo = 3;
    public static final int indexo0 = 18;
    public static final int indexo1 = 4;
    public static final int indexo3 = 8;
    public static final int indexo4 = 7;
    public static final int indexo6 = 32;
    public static final int indexp = 4;
    public static final int indexp0 = 19;
    public static final int indexp1 = 5;
    public static final int indexp3 = 9;
    public static final int indexp4 = 8;
    public static final int indexp6 = 33;
    public static final int indexq = 5;
    public static final int indexq0 = 20;
    public static final int indexq1 = 6;
    public static final int indexq4 = 9;
    public static final int indexq6 = 34;
    public static final int indexr = 6;
    public static final int indexr4 = 10;
    public static final int indexr6 = 35;
    public static final int indexs = 7;
    public static final int indexs3 = 0;
    public static final int indexs4 = 11;
    public static final int indexs5 = 0;
    public static final int indexs6 = 36;
    public static final int indext1 = 0;
    public static final int indext3 = 1;
    public static final int indext4 = 12;
    public static final int indext5 = 1;
    public static final int indext6 = 37;
    /**
     * indexu0 is 0 while indexa0 through indexz0 sit higher and indexv0 restarts at 1. Values for
     * one suffix can start over partway through the alphabet, so never assume a name's letter
     * order matches its value order.
     */
    public static final int indexu0 = 0;
    public static final int indexu1 = 1;
    public static final int indexu3 = 2;
    public static final int indexu4 = 13;
    public static final int indexu5 = 2;
    public static final int indexu6 = 38;
    public static final int indexv = 0;
    public static final int indexv0 = 1;
    public static final int indexv2 = 0;
    public static final int indexv5 = 3;
    public static final int indexv6 = 39;
    public static final int indexw = 1;
    public static final int indexw0 = 2;
    public static final int indexw1 = 0;
    public static final int indexw2 = 1;
    public static final int indexw5 = 4;
    public static final int indexw6 = 40;
    public static final int indexx = 2;
    public static final int indexx0 = 3;
    public static final int indexx1 = 1;
    public static final int indexx2 = 2;
    public static final int indexx3 = 0;
    public static final int indexx5 = 5;
    public static final int indexx6 = 41;
    public static final int indexy0 = 4;
    public static final int indexy1 = 2;
    public static final int indexy3 = 1;
    public static final int indexy5 = 6;
    public static final int indexy6 = 42;
    public static final int indexz0 = 5;
    public static final int indexz2 = 0;
    public static final int indexz5 = 7;
    public static final int indexz6 = 43;
    /**
     * These array fields have no initializers; the static block assigns each one exactly once, and
     * Java rejects a static final field left unassigned there. final fixes only the reference, not
     * the contents, so a write to any element through these fields is seen by every other reader
     * of the array.
     */
    public static final int[] styleableArraya;
    public static final int[] styleableArrayb;
    public static final int[] styleableArrayc;
    /**
     * Holds the one zero-length array created in the static block. Its length is 0, so a loop over
     * it runs no iterations, and any index read, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] emptyAttrIds;
    public static final int[] styleableArraye;
    public static final int[] styleableArrayf;
    public static final int[] styleableArrayg;
    public static final int[] styleableArrayh;
    public static final int[] styleableArrayi;
    public static final int[] styleableArrayj;
    public static final int[] styleableArrayk;
    public static final int[] styleableArrayt;
    public static final int[] styleableArrayu;
    public static final int[] styleableArrayy;
    public static final int[] styleableArrayz;
    public static final int[] styleableArrayA;
    public static final int[] styleableArrayB;
    public static final int[] styleableArrayC;
    public static final int[] styleableArrayD;
    public static final int[] styleableArrayQ;
    public static final int[] styleableArrayR;
    public static final int[] styleableArrayS;
    public static final int[] styleableArrayV;
    public static final int[] styleableArrayr0;
    public static final int[] styleableArrays0;
    public static final int[] styleableArrayt0;
    public static final int[] styleableArrayj1;
    public static final int[] styleableArrayr1;
    public static final int[] styleableArrays1;
    public static final int[] styleableArrayv1;
    public static final int[] styleableArrayz1;
    public static final int[] styleableArrayA1;
    public static final int[] styleableArrayB1;
    public static final int[] styleableArrayC1;
    public static final int[] styleableArrayD1;
    public static final int[] styleableArrayE1;
    public static final int[] styleableArrayF1;
    public static final int[] styleableArrayG1;
    public static final int[] styleableArrayH1;
    public static final int[] styleableArrayI1;
    public static final int[] styleableArrayJ1;
    public static final int[] styleableArrayK1;
    public static final int[] styleableArrayL1;
    public static final int[] styleableArrayM1;
    public static final int[] styleableArrayN1;
    public static final int[] styleableArrayQ1;
    public static final int[] styleableArrayR1;
    public static final int[] styleableArrayT1;
    public static final int[] styleableArrayW1;
    public static final int[] styleableArrayX1;
    public static final int[] styleableArrayY1;
    public static final int[] styleableArrayc2;
    public static final int[] styleableArrayd2;
    public static final int[] styleableArraye2;
    public static final int[] styleableArrayf2;
    public static final int[] styleableArrayg2;
    public static final int[] styleableArrayh2;
    public static final int[] styleableArrayi2;
    public static final int[] styleableArrayj2;
    public static final int[] styleableArrayk2;
    public static final int[] styleableArrayl2;
    public static final int[] styleableArraym2;
    public static final int[] styleableArrayn2;
    public static final int[] styleableArrayo2;
    public static final int[] styleableArrayp2;
    public static final int[] styleableArrayq2;
    public static final int[] styleableArrayr2;
    public static final int[] styleableArrays2;
    public static final int[] styleableArrayt2;
    public static final int[] styleableArrayu2;
    public static final int[] styleableArrayy2;
    public static final int[] styleableArrayS2;
    public static final int[] styleableArrayW2;
    public static final int[] styleableArrayf3;
    public static final int[] styleableArrayq3;
    public static final int[] styleableArrayr3;
    public static final int[] styleableArrayv3;
    public static final int[] styleableArrayw3;
    public static final int[] styleableArrayz3;
    public static final int[] styleableArrayC3;
    public static final int[] styleableArrayG3;
    public static final int[] styleableArrayK3;
    public static final int[] styleableArrayL3;
    public static final int[] styleableArrayR3;
    public static final int[] styleableArrayS3;
    public static final int[] styleableArrayT3;
    public static final int[] styleableArrayU3;
    public static final int[] styleableArrayV3;
    public static final int[] styleableArrayW3;
    public static final int[] styleableArrayX3;
    public static final int[] styleableArrayY3;
    public static final int[] styleableArrayZ3;
    public static final int[] styleableArraya4;
    public static final int[] styleableArrayg4;
    public static final int[] styleableArrayv4;
    public static final int[] styleableArrayw4;
    public static final int[] styleableArrayx4;
    public static final int[] styleableArrayy4;
    public static final int[] styleableArrayz4;
    public static final int[] styleableArrayA4;
    public static final int[] styleableArrayB4;
    public static final int[] styleableArrayC4;
    public static final int[] styleableArrayE4;
    public static final int[] styleableArrayF4;
    public static final int[] styleableArrayG4;
    public static final int[] styleableArrayH4;
    public static final int[] styleableArrayI4;
    public static final int[] styleableArrayK4;
    public static final int[] styleableArrayL4;
    public static final int[] styleableArrayW4;
    public static final int[] styleableArrayX4;
    public static final int[] styleableArrayY4;
    public static final int[] styleableArrayZ4;
    public static final int[] styleableArrayi5;
    public static final int[] styleableArrayj5;
    public static final int[] styleableArrayk5;
    public static final int[] styleableArrayl5;
    public static final int[] styleableArraym5;
    public static final int[] styleableArrayn5;
    public static final int[] styleableArrayo5;
    public static final int[] styleableArrayp5;
    public static final int[] styleableArrayq5;
    public static final int[] styleableArrayr5;
    public static final int[] styleableArrayF5;
    public static final int[] styleableArrayH5;
    public static final int[] styleableArrayV6;
    public static final int[] styleableArrayZ6;
    public static final int[] styleableArraya7;
    public static final int[] styleableArrayb7;
    public static final int[] styleableArrayc7;
    public static final int[] styleableArrayd7;
    public static final int[] styleableArraye7;
    public static final int[] styleableArrayf7;
    public static final int[] styleableArrayg7;
    public static final int[] styleableArrayh7;

    static {
        // The static block runs once, when the class is initialized, and assigns the arrays in the
        // order written. Each array below lists its ids smallest first, as far as they were
        // checked: here 29 entries (rows of 8, 8, 8, 5), valid positions 0 to 28. The id
        // 2130968982 sits at position 12 in this array but at position 3 in styleableArrayk and 0
        // in styleableArrayL1. The same id is at a different position in each array, which is why
        // index constants are bound to one array.
        styleableArraya = new int[]{2130968661, 2130968669, 2130968670, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878,
                2130968879, 2130968926, 2130968948, 2130968949, 2130968982, 2130969115, 2130969122, 2130969130,
                2130969131, 2130969135, 2130969156, 2130969178, 2130969304, 2130969408, 2130969469, 2130969481,
                2130969482, 2130969622, 2130969626, 2130969765, 2130969778};
        // One entry, so only position 0 is valid. The same id also opens styleableArrayI1,
        // styleableArrayp2 and styleableArrayw4 at position 0.
        styleableArrayb = new int[]{16842931};
        // Single entry; 16843071 also appears at position 0 of styleableArrays0, where it is
        // followed by 16843072, the first entry of styleableArrayS.
        styleableArrayc = new int[]{16843071};
        // A fresh zero-length array, allocated once and then shared through emptyAttrIds.
        emptyAttrIds = new int[0];
        // Shares its first two ids with styleableArraya, then diverges: 2130969115 is at position
        // 3 here but at 13 in styleableArraya, because styleableArraya has nine more ids before
        // it.
        styleableArraye = new int[]{2130968661, 2130968669, 2130968811, 2130969115, 2130969626, 2130969778};
        styleableArrayf = new int[]{2130969011, 2130969162};
        // Eight entries, with the smaller number 16842994 first and the larger ids after it in
        // ascending order.
        styleableArrayg = new int[]{16842994, 2130968726, 2130968727, 2130969293, 2130969294, 2130969403, 2130969559, 2130969574};
        // Holds the same six ids, in the same order, as styleableArrayk5, but the two are separate
        // objects. == between them is false while Arrays.equals is true, and writing to one leaves
        // the other unchanged.
        styleableArrayh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is at position 1 here, at position 0 in styleableArrayj and in
        // styleableArrayl5, whose only entry it is.
        styleableArrayi = new int[]{16842960, 16843161};
        styleableArrayj = new int[]{16843161, 16843849, 16843850, 16843851};
        // Eight entries: three smaller ids first, then 2130968982 at position 3.
        styleableArrayk = new int[]{16842964, 16843919, 16844096, 2130968982, 2130969012, 2130969281, 2130969282, 2130969612};
        // Four ids; positions 0 to 3 are valid.
        styleableArrayt = new int[]{2130969606, 2130969607, 2130969609, 2130969610};
        styleableArrayu = new int[]{2130969277, 2130969278, 2130969279};
        // Four entries: one smaller id, then three larger ones ascending. styleableArrayz below
        // has the same shape with different ids.
        styleableArrayy = new int[]{16843033, 2130969596, 2130969763, 2130969764};
        styleableArrayz = new int[]{16843074, 2130969758, 2130969759, 2130969760};
        // Seven ids, all from the smaller range; 16842804 at position 0 also opens
        // styleableArrayB, styleableArrayG3, styleableArrayV6 and styleableArraya7.
        styleableArrayA = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries (rows of 8, 8, 6), positions 0 to 21. Its last two ids, 2130969679 and
        // 2130969734, are also the last two of styleableArrayr5.
        styleableArrayB = new int[]{16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968963, 2130968964,
                2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968986, 2130969062,
                2130969093, 2130969102, 2130969205, 2130969286, 2130969679, 2130969734};
        // 127 entries (fifteen rows of 8, then 7), valid positions 0 to 126, ascending throughout.
        // Because so many ids follow, inserting one early would shift every later position by one.
        styleableArrayC = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968616, 2130968626, 2130968627, 2130968628, 2130968629, 2130968653,
                2130968700, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968729, 2130968730,
                2130968756, 2130968766, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830,
                2130968831, 2130968848, 2130968850, 2130968861, 2130968889, 2130968945, 2130968946, 2130968947,
                2130968951, 2130968956, 2130968975, 2130968976, 2130968979, 2130968980, 2130968981, 2130969130,
                2130969150, 2130969289, 2130969290, 2130969291, 2130969292, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969435, 2130969436,
                2130969437, 2130969468, 2130969470, 2130969489, 2130969491, 2130969492, 2130969493, 2130969537,
                2130969540, 2130969541, 2130969542, 2130969584, 2130969585, 2130969644, 2130969702, 2130969704,
                2130969705, 2130969706, 2130969708, 2130969709, 2130969710, 2130969711, 2130969722, 2130969723,
                2130969780, 2130969781, 2130969783, 2130969784, 2130969823, 2130969837, 2130969838, 2130969839,
                2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846};
        // Twelve ids, positions 0 to 11.
        styleableArrayD = new int[]{2130968662, 2130968673, 2130968674, 2130968676, 2130968677, 2130968678, 2130969132, 2130969133,
                2130969352, 2130969415, 2130969820, 2130969821};
        // Nine entries: one smaller id at position 0, then eight larger ones.
        styleableArrayQ = new int[]{16843065, 2130969120, 2130969157, 2130969364, 2130969552, 2130969554, 2130969793, 2130969796,
                2130969798};
        // Twelve ids; 2130968982 is at position 1 here.
        styleableArrayR = new int[]{2130968671, 2130968982, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969123,
                2130969407, 2130969428, 2130969430, 2130969431};
        styleableArrayS = new int[]{16843072, 2130969172};
        // 22 entries. Positions 13 to 19 hold the same seven ids, in the same order, as all of
        // styleableArrayh2. An id found at position p in styleableArrayh2 is at p + 13 here; for
        // example, 2130969428 is at 3 there and at 16 here.
        styleableArrayV = new int[]{16843039, 16843040, 16843840, 2130968671, 2130968687, 2130968688, 2130968689, 2130968690,
                2130968691, 2130968693, 2130968694, 2130968695, 2130969108, 2130969309, 2130969310, 2130969311,
                2130969428, 2130969430, 2130969431, 2130969434, 2130969546, 2130969549};
        // One entry; only position 0 is valid.
        styleableArrayr0 = new int[]{2130968630};
        // 13 entries. Positions 8 to 12 hold 2130968880, 881, 883, 884 and 886, which
        // styleableArrayW4 also holds with 882 and 885 mixed in, so 2130968883 is at 10 here but
        // at 3 in styleableArrayW4.
        styleableArrays0 = new int[]{16843071, 16843072, 2130968733, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739,
                2130968880, 2130968881, 2130968883, 2130968884, 2130968886};
        // 42 entries (9, four rows of 8, then 1), positions 0 to 41. The seven smaller ids come
        // first.
        styleableArrayt0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968759, 2130968760,
                2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968771, 2130968772, 2130968773,
                2130968774, 2130968775, 2130968776, 2130968777, 2130968782, 2130968783, 2130968784, 2130968786,
                2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130969001,
                2130969121, 2130969136, 2130969140, 2130969509, 2130969546, 2130969549, 2130969556, 2130969724,
                2130969739};
        // Seven entries; 2130969543 and 2130969576 also appear in styleableArrayS2, at positions 1
        // and 2 there and at 4 and 6 here.
        styleableArrayj1 = new int[]{2130968758, 2130968778, 2130968779, 2130968780, 2130969543, 2130969575, 2130969576};
        styleableArrayr1 = new int[]{2130969158, 2130969160, 2130969161};
        styleableArrays1 = new int[]{2130968800, 2130968803};
        styleableArrayv1 = new int[]{2130968801, 2130969340, 2130969544};
        // 23 ids (8, 8, 7), positions 0 to 22, ascending.
        styleableArrayz1 = new int[]{2130968815, 2130968816, 2130968817, 2130968887, 2130969014, 2130969015, 2130969016, 2130969017,
                2130969018, 2130969019, 2130969020, 2130969021, 2130969028, 2130969104, 2130969355, 2130969527,
                2130969529, 2130969613, 2130969765, 2130969767, 2130969768, 2130969775, 2130969779};
        styleableArrayA1 = new int[]{2130969215, 2130969216};
        // Five entries; 16843173 at position 0 is also the first entry of styleableArrayf2 and the
        // third of styleableArraya4.
        styleableArrayB1 = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969201};
        styleableArrayC1 = new int[]{16843015, 2130968724, 2130968731, 2130968732};
        // 124 entries, ascending. This array, styleableArrayE1, styleableArrayG1 and
        // styleableArrayn2 share a long run of ids from 2130969217 upward. Each has a different
        // number of entries before that run, so 2130969217 sits at 55 here, 57 in E1, 59 in G1 and
        // 16 in n2. The gap is not constant either: G1 lacks 2130969235, so 2130969236 is at 74
        // here but at 77 in G1, an offset of 3 instead of 4.
        styleableArrayD1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637,
                2130968682, 2130968683, 2130968684, 2130968752, 2130968869, 2130968870, 2130968962, 2130969073,
                2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
                2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969111, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
                2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
                2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
                2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969275, 2130969280, 2130969397, 2130969398, 2130969443, 2130969450, 2130969461,
                2130969483, 2130969484, 2130969485, 2130969801, 2130969803, 2130969805, 2130969828};
        // 115 entries (9, 10, 9, ten rows of 8, then 7). Unlike styleableArrayD1 it holds
        // 2130969209 just before 2130969217, one reason the shared run starts two positions later
        // here.
        styleableArrayE1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684,
                2130968752, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968866, 2130968869,
                2130968870, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
                2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088,
                2130969089, 2130969090, 2130969091, 2130969111, 2130969209, 2130969217, 2130969218, 2130969219,
                2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
                2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
                2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
                2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
                2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969276, 2130969280};
        // Two entries, positions 0 and 1.
        styleableArrayF1 = new int[]{2130968872, 2130969457};
        // 122 entries (9, 10, 10, eleven rows of 8, then 5). It holds 16843189 and 16843190 that
        // styleableArrayD1 does not, and lacks 2130969235 and 2130969258 that D1 has, so positions
        // drift against D1 in both directions.
        styleableArrayG1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968636, 2130968637, 2130968682, 2130968683, 2130968684, 2130968752, 2130968865, 2130968869,
                2130968870, 2130968943, 2130968962, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969111, 2130969217, 2130969218,
                2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
                2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
                2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
                2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969397, 2130969398, 2130969443,
                2130969450, 2130969461, 2130969485, 2130969803, 2130969805};
        styleableArrayH1 = new int[]{2130969200, 2130969611};
        // Seven entries; 16842931 at position 0 is shared with styleableArrayb.
        styleableArrayI1 = new int[]{16842931, 2130969212, 2130969213, 2130969214, 2130969263, 2130969273, 2130969274};
        // Eleven ids, positions 0 to 10.
        styleableArrayJ1 = new int[]{2130968651, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927,
                2130968928, 2130968929, 2130969361};
        styleableArrayK1 = new int[]{2130968649, 2130968650, 2130968679, 2130968823, 2130968967, 2130969107, 2130969583, 2130969746};
        // One entry, 2130968982, at position 0.
        styleableArrayL1 = new int[]{2130968982};
        styleableArrayM1 = new int[]{2130968814, 2130968982, 2130969022, 2130969121, 2130969556, 2130969570};
        styleableArrayN1 = new int[]{2130968685, 2130968686};
        // 24 entries (three rows of 8), positions 0 to 23.
        styleableArrayQ1 = new int[]{16842766, 2130968671, 2130968672, 2130968699, 2130968982, 2130969001, 2130969034, 2130969035,
                2130969041, 2130969042, 2130969043, 2130969045, 2130969049, 2130969050, 2130969051, 2130969121,
                2130969134, 2130969354, 2130969476, 2130969509, 2130969546, 2130969549, 2130969556, 2130969815};
        // Its single id is also the first of styleableArrayN1's two entries, so position 0 means
        // the same id in both arrays, while position 1 exists only in N1.
        styleableArrayR1 = new int[]{2130968685};
        styleableArrayT1 = new int[]{2130969189, 2130969287};
        // Seven consecutive ids, 2130969094 to 2130969100, so here position p holds 2130969094 +
        // p.
        styleableArrayW1 = new int[]{2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100};
        // Ten entries: five smaller ids, then five larger ones.
        styleableArrayX1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969092, 2130969101, 2130969102, 2130969103,
                2130969810};
        styleableArrayY1 = new int[]{16843017, 16843264, 2130969105};
        // Three entries; styleableArrayd2 holds the same first and last ids without 16842960, so
        // 16842961 is at 2 here but at 1 there.
        styleableArrayc2 = new int[]{16842755, 16842960, 16842961};
        styleableArrayd2 = new int[]{16842755, 16842961};
        // Twelve smaller-range ids, positions 0 to 11.
        styleableArraye2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        styleableArrayf2 = new int[]{16843173, 16844052};
        // 14 ids, positions 0 to 13.
        styleableArrayg2 = new int[]{2130968633, 2130968696, 2130968717, 2130968888, 2130968917, 2130969151, 2130969152, 2130969153,
                2130969154, 2130969425, 2130969511, 2130969515, 2130969524, 2130969830};
        // Seven ids that also fill positions 13 to 19 of styleableArrayV.
        styleableArrayh2 = new int[]{2130969309, 2130969310, 2130969311, 2130969428, 2130969430, 2130969431, 2130969434};
        // 19 entries: twelve smaller ids, then seven larger ones.
        styleableArrayi2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968919, 2130969106, 2130969397, 2130969399, 2130969801, 2130969803,
                2130969805};
        // 21 entries. styleableArrayl2 matches this one for the first 16 positions; after that
        // this array holds 2130969832 to 2130969836 while l2 holds 2130969831 to 2130969835, so
        // the same position names different ids in the tail.
        styleableArrayj2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968919, 2130969106, 2130969397, 2130969399, 2130969803, 2130969805, 2130969832,
                2130969833, 2130969834, 2130969835, 2130969836};
        // Twelve ids, positions 0 to 11.
        styleableArrayk2 = new int[]{2130968919, 2130968962, 2130969106, 2130969198, 2130969399, 2130969443, 2130969445, 2130969446,
                2130969447, 2130969448, 2130969577, 2130969803};
        // 21 entries, equal to styleableArrayj2 up to position 15 and shifted by one id in the
        // last five.
        styleableArrayl2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968919, 2130969106, 2130969397, 2130969399, 2130969803, 2130969805, 2130969831,
                2130969832, 2130969833, 2130969834, 2130969835};
        // 13 ids, positions 0 to 12.
        styleableArraym2 = new int[]{2130969106, 2130969399, 2130969400, 2130969401, 2130969417, 2130969419, 2130969420, 2130969807,
                2130969808, 2130969809, 2130969825, 2130969826, 2130969827};
        // 77 entries (9, eight rows of 8, then 4), positions 0 to 76.
        styleableArrayn2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968682, 2130968683, 2130968684, 2130968752, 2130968869, 2130968870, 2130969111, 2130969217,
                2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
                2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
                2130969250, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969275, 2130969280, 2130969353,
                2130969357, 2130969363, 2130969367};
        // Nine entries: five smaller ids, then four larger ones.
        styleableArrayo2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968949, 2130968954, 2130969358, 2130969555};
        styleableArrayp2 = new int[]{16842931, 16842996, 16842997, 16843137};
        styleableArrayq2 = new int[]{2130969155, 2130969159};
        styleableArrayr2 = new int[]{16843436, 16843437};
        // Four consecutive ids, 2130968664 to 2130968667, so position p holds 2130968664 + p.
        styleableArrays2 = new int[]{2130968664, 2130968665, 2130968666, 2130968667};
        // Six consecutive ids, 2130969312 to 2130969317.
        styleableArrayt2 = new int[]{2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317};
        styleableArrayu2 = new int[]{16843296, 2130969572, 2130969573};
        // 21 entries. Positions 1 to 4 hold 16843191 to 16843194, the same ids styleableArrayf3
        // holds at positions 0 to 3.
        styleableArrayy2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968897,
                2130968982, 2130969135, 2130969137, 2130969138, 2130969139, 2130969141, 2130969142, 2130969509,
                2130969546, 2130969549, 2130969614, 2130969615};
        // Three entries, positions 0 to 2.
        styleableArrayS2 = new int[]{2130968757, 2130969543, 2130969576};
        // Ten entries, positions 0 to 9.
        styleableArrayW2 = new int[]{16843277, 2130968932, 2130968933, 2130968934, 2130968935, 2130969413, 2130969490, 2130969847,
                2130969848, 2130969849};
        // Ten entries; its first four ids match positions 1 to 4 of styleableArrayy2, one position
        // lower here.
        styleableArrayf3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969170, 2130969182, 2130969183, 2130969190,
                2130969191, 2130969195};
        // 13 entries, positions 0 to 12.
        styleableArrayq3 = new int[]{16843237, 2130968736, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130969509,
                2130969546, 2130969549, 2130969608, 2130969614, 2130969615};
        // Three entries; styleableArrayw3 holds its first and last ids, and styleableArrayo5 only
        // the last, so 2130969816 is at 2 here, 1 in w3 and 0 in o5.
        styleableArrayr3 = new int[]{2130968731, 2130968751, 2130969816};
        styleableArrayv3 = new int[]{2130968950, 2130968952, 2130968953, 2130968955, 2130969206};
        styleableArrayw3 = new int[]{2130968731, 2130969816};
        // Two entries, 2130969546 and 2130969549. The same pair sits at positions 20 and 21 in
        // styleableArrayV and at 7 and 8 in styleableArrayW4.
        styleableArrayz3 = new int[]{2130969546, 2130969549};
        // styleableArrayC3 and styleableArrayG3 differ only at position 0; positions 1 and 2 hold
        // the same ids in both.
        styleableArrayC3 = new int[]{16843958, 16844159, 2130969286};
        styleableArrayG3 = new int[]{16842804, 16844159, 2130969286};
        styleableArrayK3 = new int[]{2130968802, 2130969199};
        styleableArrayL3 = new int[]{2130969305, 2130969307, 2130969407, 2130969623, 2130969766};
        // Six entries, all from the smaller range.
        styleableArrayR3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries: thirteen smaller ids, then ten larger ones.
        styleableArrayS3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968873,
                2130969141, 2130969142, 2130969416, 2130969553, 2130969786};
        // Nine entries, positions 0 to 8.
        styleableArrayT3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969474, 2130969616};
        // Six consecutive ids, 2130969368 to 2130969373.
        styleableArrayU3 = new int[]{2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373};
        // Ten ids, positions 0 to 9.
        styleableArrayV3 = new int[]{2130968636, 2130968637, 2130968962, 2130969396, 2130969398, 2130969443, 2130969483, 2130969484,
                2130969485, 2130969803};
        styleableArrayW3 = new int[]{2130969418, 2130969421};
        styleableArrayX3 = new int[]{2130968641, 2130968918, 2130969209, 2130969374, 2130969397, 2130969557};
        styleableArrayY3 = new int[]{2130968936, 2130969210};
        // Three consecutive ids, 2130969676 to 2130969678.
        styleableArrayZ3 = new int[]{2130969676, 2130969677, 2130969678};
        // Five entries, positions 0 to 4.
        styleableArraya4 = new int[]{16843093, 16843097, 16843173, 2130969308, 2130969546};
        // 14 ids, positions 0 to 13.
        styleableArrayg4 = new int[]{2130968671, 2130968982, 2130969168, 2130969169, 2130969174, 2130969175, 2130969179, 2130969180,
                2130969181, 2130969193, 2130969194, 2130969195, 2130969204, 2130969359};
        styleableArrayv4 = new int[]{2130969114, 2130969177, 2130969360, 2130969428, 2130969434};
        // 35 entries (four rows of 8, then 3), positions 0 to 34.
        styleableArrayw4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968702, 2130968952, 2130968953, 2130968973,
                2130968982, 2130969114, 2130969169, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176,
                2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
                2130969192, 2130969195, 2130969196, 2130969359, 2130969546, 2130969549, 2130969617, 2130969618,
                2130969619, 2130969620, 2130969787};
        styleableArrayx4 = new int[]{2130968799, 2130969674};
        // 19 ids, positions 0 to 18.
        styleableArrayy4 = new int[]{2130968652, 2130968959, 2130968960, 2130968961, 2130969285, 2130969349, 2130969356, 2130969402,
                2130969411, 2130969423, 2130969510, 2130969591, 2130969592, 2130969593, 2130969594, 2130969595,
                2130969788, 2130969789, 2130969790};
        styleableArrayz4 = new int[]{16843126, 16843465, 2130969424};
        // One entry; only position 0 is valid.
        styleableArrayA4 = new int[]{2130969605};
        styleableArrayB4 = new int[]{16842972, 16843551, 2130969251, 2130969397, 2130969828};
        styleableArrayC4 = new int[]{2130969340};
        styleableArrayE4 = new int[]{2130969365, 2130969819};
        styleableArrayF4 = new int[]{2130969427, 2130969433};
        // Twelve entries: three smaller ids, then nine larger ones.
        styleableArrayG4 = new int[]{16842948, 16842987, 16842993, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
                2130969211, 2130969508, 2130969582, 2130969597};
        styleableArrayH4 = new int[]{2130969163};
        styleableArrayI4 = new int[]{2130968692};
        // 17 entries, positions 0 to 16.
        styleableArrayK4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968804, 2130968864, 2130968938, 2130969109,
                2130969145, 2130969208, 2130969486, 2130969487, 2130969535, 2130969536, 2130969621, 2130969630,
                2130969829};
        // Ten ids, positions 0 to 9.
        styleableArrayL4 = new int[]{2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968898, 2130968899, 2130968900,
                2130968901, 2130968902};
        // Eleven entries; it shares ids with styleableArrays0 at different positions.
        styleableArrayW4 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130969546,
                2130969549, 2130969614, 2130969615};
        // 22 entries: five smaller ids, then seventeen larger ones.
        styleableArrayX4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969112, 2130969113, 2130969202, 2130969203,
                2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969755, 2130969756, 2130969757,
                2130969761, 2130969793, 2130969794, 2130969795, 2130969797};
        // Three consecutive ids, 2130969579 to 2130969581.
        styleableArrayY4 = new int[]{2130969579, 2130969580, 2130969581};
        // Eight entries, positions 0 to 7.
        styleableArrayZ4 = new int[]{16843039, 2130968613, 2130968638, 2130968668, 2130968671, 2130968672, 2130968982, 2130969350};
        styleableArrayi5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969469};
        // Two entries; 2130968871 at position 1 here is at position 0 in styleableArrayd7.
        styleableArrayj5 = new int[]{16842960, 2130968871};
        // Same ids and order as styleableArrayh, held in a separate array object.
        styleableArrayk5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleableArrayl5 = new int[]{16843161};
        styleableArraym5 = new int[]{2130968939};
        // 14 entries, positions 0 to 13.
        styleableArrayn5 = new int[]{16843044, 16843045, 16843074, 2130969558, 2130969590, 2130969642, 2130969643, 2130969645,
                2130969752, 2130969753, 2130969754, 2130969792, 2130969799, 2130969800};
        styleableArrayo5 = new int[]{2130969816};
        styleableArrayp5 = new int[]{16842754, 16842994, 16843087};
        // 26 ids (three rows of 8, then 2), positions 0 to 25.
        styleableArrayq5 = new int[]{2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653,
                2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661,
                2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969669, 2130969671,
                2130969672, 2130969673};
        // 16 entries: twelve smaller ids, then four larger ones.
        styleableArrayr5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969093, 2130969102, 2130969679, 2130969734};
        styleableArrayF5 = new int[]{2130969729};
        // 67 entries, ascending: seven smaller ids, then sixty larger ones. Positions run 0 to 66.
        styleableArrayH5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968706, 2130968707,
                2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715,
                2130968716, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968993,
                2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969003, 2130969004, 2130969005,
                2130969006, 2130969007, 2130969008, 2130969009, 2130969013, 2130969116, 2130969117, 2130969118,
                2130969119, 2130969126, 2130969127, 2130969128, 2130969129, 2130969438, 2130969439, 2130969440,
                2130969441, 2130969442, 2130969454, 2130969455, 2130969456, 2130969471, 2130969472, 2130969473,
                2130969546, 2130969549, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969627,
                2130969628, 2130969629};
        // Three entries, positions 0 to 2.
        styleableArrayV6 = new int[]{16842804, 2130968999, 2130969000};
        // 30 entries (three rows of 8, then 6), positions 0 to 29.
        styleableArrayZ6 = new int[]{16842927, 16843072, 2130968725, 2130968812, 2130968813, 2130968874, 2130968875, 2130968876,
                2130968877, 2130968878, 2130968879, 2130969304, 2130969306, 2130969351, 2130969359, 2130969405,
                2130969406, 2130969469, 2130969622, 2130969624, 2130969625, 2130969765, 2130969769, 2130969770,
                2130969771, 2130969772, 2130969773, 2130969774, 2130969776, 2130969777};
        // Eight entries: seven smaller ids, then 2130968671 at position 7.
        styleableArraya7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671};
        // Twelve entries; its first eleven ids match positions 1 to 11 of styleableArrayi2,
        // shifted down by one.
        styleableArrayb7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969801};
        // Eleven entries, positions 0 to 10.
        styleableArrayc7 = new int[]{16842960, 2130968659, 2130968867, 2130968868, 2130968977, 2130969210, 2130969394, 2130969443,
                2130969598, 2130969802, 2130969804};
        // Five entries, positions 0 to 4.
        styleableArrayd7 = new int[]{2130968871, 2130969499, 2130969500, 2130969501, 2130969502};
        // Five entries, positions 0 to 4.
        styleableArraye7 = new int[]{16842752, 16842970, 2130969429, 2130969432, 2130969744};
        // Three entries; 2130968671 and 2130968672 at positions 1 and 2 also appear together in
        // styleableArrayZ4 and styleableArrayy2.
        styleableArrayf7 = new int[]{16842964, 2130968671, 2130968672};
        // One entry, only position 0.
        styleableArrayg7 = new int[]{16842948};
        // Three smaller-range ids, positions 0 to 2, assigned last in the static block.
        styleableArrayh7 = new int[]{16842960, 16842994, 16842995};
    }
}
