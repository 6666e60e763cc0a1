/*
 * Holds integer arrays of attribute ids and integer positions into such arrays, all as public
 * static fields set once when the class is initialized. The static block builds each array and
 * stores it in its field. Each index field takes its value from its initializer, or 0 where it has
 * none. A caller pairs an array with an index to pick one entry, so an index means something only
 * for the array it was laid out against, and reordering an array changes what every matching index
 * picks. No field is final, so any code that writes one changes what all readers see.
 */
package app.res;

/**
 * Styleable attribute id arrays and the attribute indices into them.
 */
public abstract class ResourceIds {

    /**
     * Holds a single entry, so 0 is its only valid position; reading any larger index against it
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] androidAttrB;
    /**
     * Also a single entry, and the same value appears in other arrays at other positions: index 0
     * in attrSetS00, 11 in attrSetC3 and 4 in attrSetW8. That spread is why each array needs its
     * own index rather than one shared position per id.
     */
    public static int[] androidAttrC;
    /**
     * Filled through a local 29-slot array, so positions 0 to 28 are valid, and its entries rise
     * in value from first to last. A position of 29 or more read against this array throws rather
     * than wrapping.
     */
    public static int[] attrSetA;
    public static int[] attrSetA2;
    public static int[] attrSetA3;
    public static int[] attrSetA4;
    public static int[] attrSetA6;
    public static int[] attrSetA7;
    public static int[] attrSetA9;
    public static int[] attrSetAA;
    public static int[] attrSetB2;
    public static int[] attrSetB3;
    public static int[] attrSetB5;
    public static int[] attrSetB6;
    public static int[] attrSetB9;
    public static int[] attrSetBB;
    public static int[] attrSetC2;
    public static int[] attrSetC3;
    public static int[] attrSetC4;
    public static int[] attrSetC6;
    public static int[] attrSetC9;
    /**
     * Gets 22 entries in the static block, so valid positions run 0 to 21; its first entry is the
     * only one below the 2130968653 run that follows it.
     */
    public static int[] attrSetD;
    public static int[] attrSetD2;
    public static int[] attrSetD5;
    public static int[] attrSetD6;
    public static int[] attrSetD7;
    public static int[] attrSetD9;
    /**
     * Six entries that it shares in part with attrSetA. 2130968660 and 2130968668 sit at 0 and 1
     * in both, but 2130970005 is at 5 here and 28 in attrSetA, so an index taken from one does not
     * carry over to the other.
     */
    public static int[] attrSetE;
    public static int[] attrSetE2;
    public static int[] attrSetE3;
    public static int[] attrSetE5;
    public static int[] attrSetE6;
    /**
     * Two entries, positions 0 and 1.
     */
    public static int[] attrSetF;
    public static int[] attrSetF2;
    public static int[] attrSetF3;
    public static int[] attrSetF4;
    public static int[] attrSetF5;
    public static int[] attrSetF6;
    /**
     * Eight entries, positions 0 to 7.
     */
    public static int[] attrSetG;
    public static int[] attrSetG2;
    public static int[] attrSetG3;
    public static int[] attrSetG5;
    public static int[] attrSetG6;
    public static int[] attrSetG7;
    /**
     * Its six values match attrSetY6 in the same order. Each field is given its own array object,
     * so writing an element of one leaves the other unchanged, and comparing the two with == gives
     * false.
     */
    public static int[] attrSetH;
    public static int[] attrSetH0;
    public static int[] attrSetH2;
    public static int[] attrSetH3;
    public static int[] attrSetH4;
    public static int[] attrSetH5;
    public static int[] attrSetH6;
    public static int[] attrSetH7;
    /**
     * Two entries. Its second value, 16843161, is also the first entry of attrSetJ and the only
     * entry of attrSetZ6, so the same id is read at index 1 here but at index 0 in those two.
     */
    public static int[] attrSetI;
    public static int[] attrSetI2;
    public static int[] attrSetI3;
    public static int[] attrSetI4;
    public static int[] attrSetI5;
    public static int[] attrSetI6;
    public static int[] attrSetI7;
    public static int[] attrSetJ;
    public static int[] attrSetJ2;
    public static int[] attrSetJ3;
    public static int[] attrSetJ4;
    public static int[] attrSetJ5;
    public static int[] attrSetJ6;
    /**
     * Nine entries. 2130969109 sits at index 3 here, at 12 in attrSetA and at 0 in attrSetK2,
     * which shows an id's position depends entirely on the array holding it.
     */
    public static int[] attrSetK;
    public static int[] attrSetK2;
    public static int[] attrSetK3;
    public static int[] attrSetK5;
    public static int[] attrSetK6;
    public static int[] attrSetL2;
    public static int[] attrSetL3;
    public static int[] attrSetL4;
    public static int[] attrSetL5;
    public static int[] attrSetL6;
    public static int[] attrSetM1;
    public static int[] attrSetM2;
    public static int[] attrSetM4;
    public static int[] attrSetM5;
    public static int[] attrSetN1;
    public static int[] attrSetN5;
    public static int[] attrSetO2;
    public static int[] attrSetO5;
    public static int[] attrSetP2;
    public static int[] attrSetP3;
    public static int[] attrSetP4;
    public static int[] attrSetP5;
    public static int[] attrSetQ0;
    public static int[] attrSetQ00;
    public static int[] attrSetQ2;
    public static int[] attrSetQ3;
    public static int[] attrSetQ4;
    public static int[] attrSetQ5;
    public static int[] attrSetQ6;
    public static int[] attrSetR0;
    public static int[] attrSetR00;
    public static int[] attrSetR1;
    public static int[] attrSetR2;
    public static int[] attrSetR5;
    public static int[] attrSetR8;
    public static int[] attrSetS0;
    public static int[] attrSetS00;
    public static int[] attrSetS2;
    public static int[] attrSetS5;
    public static int[] attrSetT2;
    public static int[] attrSetT5;
    public static int[] attrSetT6;
    /**
     * Four entries, positions 0 to 3.
     */
    public static int[] attrSetU;
    public static int[] attrSetU00;
    public static int[] attrSetU1;
    public static int[] attrSetU2;
    public static int[] attrSetU4;
    public static int[] attrSetU5;
    public static int[] attrSetU7;
    /**
     * Three entries, positions 0 to 2.
     */
    public static int[] attrSetV;
    public static int[] attrSetV2;
    public static int[] attrSetV5;
    public static int[] attrSetV8;
    public static int[] attrSetW0;
    public static int[] attrSetW2;
    public static int[] attrSetW4;
    public static int[] attrSetW5;
    public static int[] attrSetW6;
    public static int[] attrSetW7;
    public static int[] attrSetW8;
    public static int[] attrSetX0;
    public static int[] attrSetX2;
    public static int[] attrSetX5;
    public static int[] attrSetX6;
    public static int[] attrSetX8;
    public static int[] attrSetY1;
    public static int[] attrSetY2;
    public static int[] attrSetY4;
    public static int[] attrSetY6;
    public static int[] attrSetY8;
    public static int[] attrSetZ1;
    public static int[] attrSetZ2;
    public static int[] attrSetZ4;
    public static int[] attrSetZ5;
    public static int[] attrSetZ6;
    public static int[] attrSetZ8;
    /**
     * A zero-length array, so a loop over it runs no times and any index read against it, even 0,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int[] emptyIds;
    /**
     * Also empty, but built by its own new expression, so emptyIds == emptyIdsZ is false even
     * though both hold nothing.
     */
    public static int[] emptyIdsZ;
    /**
     * The index fields that start here are array positions and are valid only below the length of
     * the array they are used with. Values repeat across fields, as with indexA4 and indexA7 both
     * at 3, so equal values do not link two fields to one array. Because these fields are not
     * final, the compiler does not inline them: each read goes to the field and triggers class
     * initialization first, and reassigning one at run time changes every later lookup that uses
     * it.
     */
    public static int indexA0 = 7;
    public static int indexA1 = 29;
    public static int indexA2 = 10;
    public static int indexA3 = 9;
    public static int indexA4 = 3;
    public static int indexA7 = 3;
    /**
     * Part of a run that continues from indexz8 = 54 and rises by one through indexG8 = 61. It
     * only fits arrays longer than 55 entries.
     */
    public static int indexA8 = 55;
    public static int indexB0 = 8;
    public static int indexB1 = 30;
    public static int indexB2 = 11;
    public static int indexB3 = 10;
    public static int indexB4 = 4;
    public static int indexB7 = 4;
    public static int indexB8 = 56;
    public static int indexC0 = 9;
    public static int indexC1 = 31;
    public static int indexC2 = 12;
    public static int indexC3 = 11;
    public static int indexC4 = 6;
    /**
     * Has no initializer, so Java sets it to 0 and it selects the first entry of whatever array it
     * is used with.
     */
    public static int indexC5;
    public static int indexC7 = 5;
    public static int indexC8 = 57;
    public static int indexD0 = 10;
    public static int indexD1 = 32;
    public static int indexD2 = 15;
    public static int indexD3 = 12;
    public static int indexD4 = 7;
    public static int indexD7 = 6;
    public static int indexD8 = 58;
    public static int indexE0 = 11;
    public static int indexE1 = 33;
    public static int indexE2 = 16;
    public static int indexE3 = 13;
    public static int indexE4 = 8;
    public static int indexE7 = 7;
    public static int indexE8 = 59;
    public static int indexF0 = 12;
    public static int indexF1 = 34;
    public static int indexF3 = 14;
    public static int indexF4 = 9;
    /**
     * Like indexF6 and indexG2 below, left at the default 0.
     */
    public static int indexF5;
    public static int indexF6;
    public static int indexF7 = 8;
    public static int indexF8 = 60;
    /**
     * Defaults to 0. With indexH = 1 through indexZ = 19 and indexa0 = 20 through indexg0 = 26, it
     * forms an unbroken run of 27 positions, 0 to 26.
     */
    public static int indexG;
    public static int indexG0 = 13;
    public static int indexG1 = 35;
    public static int indexG2;
    public static int indexG3 = 15;
    public static int indexG4 = 10;
    public static int indexG6 = 1;
    public static int indexG7 = 9;
    public static int indexG8 = 61;
    public static int indexH = 1;
    public static int indexH0 = 14;
    public static int indexH1 = 36;
    public static int indexH3 = 16;
    public static int indexH6 = 2;
    public static int indexH7 = 10;
    /**
     * The run that reached 61 at indexG8 jumps to 64 here, so positions 62 and 63 have no field in
     * this series. Values cannot be worked out by counting field names; they must be read as
     * given.
     */
    public static int indexH8 = 64;
    public static int indexI = 2;
    public static int indexI0 = 15;
    public static int indexI1 = 37;
    public static int indexI3 = 19;
    public static int indexI6 = 3;
    public static int indexI7 = 11;
    public static int indexI8 = 65;
    public static int indexJ = 3;
    public static int indexJ0 = 16;
    public static int indexJ1 = 39;
    public static int indexJ3 = 20;
    /**
     * No initializer, so its value is 0.
     */
    public static int indexJ5;
    public static int indexJ6 = 4;
    public static int indexJ7 = 12;
    public static int indexJ8 = 66;
    public static int indexK = 4;
    public static int indexK0 = 17;
    public static int indexK1 = 40;
    public static int indexK3 = 21;
    /**
     * Defaults to 0, as do indexL2, indexM3 and indexN4 nearby.
     */
    public static int indexK4;
    public static int indexK5 = 1;
    public static int indexK6 = 5;
    public static int indexK7 = 13;
    public static int indexK8 = 67;
    public static int indexL = 5;
    public static int indexL0 = 18;
    public static int indexL1 = 41;
    public static int indexL2;
    public static int indexL4 = 1;
    public static int indexL5 = 2;
    public static int indexL6 = 6;
    public static int indexL7 = 14;
    public static int indexL8 = 68;
    public static int indexM = 6;
    public static int indexM0 = 19;
    public static int indexM2 = 1;
    public static int indexM3;
    public static int indexM5 = 3;
    public static int indexM6 = 7;
    public static int indexM7 = 15;
    public static int indexM8 = 69;
    public static int indexN = 7;
    public static int indexN0 = 20;
    public static int indexN2 = 2;
    public static int indexN3 = 1;
    public static int indexN4;
    public static int indexN5 = 4;
    public static int indexN6 = 8;
    public static int indexN7 = 16;
    public static int indexN8 = 70;
    public static int indexO = 8;
    public static int indexO0 = 21;
    public static int indexO1;
    public static int indexO3 = 2;
    public static int indexO4 = 1;
    public static int indexO5 = 5;
    public static int indexO6 = 9;
    public static int indexO7 = 17;
    public static int indexO8 = 71;
    public static int indexP = 9;
    /**
     * The series from indexA0 = 7 through indexO0 = 21 rises by one, then skips to 23 here, so
     * position 22 has no field in this series.
     */
    public static int indexP0 = 23;
    public static int indexP1 = 1;
    public static int indexP3 = 3;
    public static int indexP5 = 6;
    public static int indexP6 = 10;
    public static int indexP7 = 18;
    public static int indexP8 = 72;
    public static int indexQ = 10;
    public static int indexQ1 = 2;
    public static int indexQ5 = 7;
    public static int indexQ6 = 11;
    public static int indexQ7 = 19;
    /**
     * 73 is the largest index value in the class, so it fits only arrays of at least 74 entries,
     * such as attrSetC3, attrSetD2 or attrSetF3. Against attrSetA, with 29 entries, it would
     * throw.
     */
    public static int indexQ8 = 73;
    public static int indexR = 11;
    public static int indexR3 = 1;
    public static int indexR4;
    public static int indexR5 = 8;
    public static int indexR6 = 12;
    public static int indexR7 = 20;
    public static int indexS = 12;
    public static int indexS1;
    public static int indexS3 = 2;
    public static int indexS4 = 1;
    public static int indexS5 = 9;
    public static int indexS6 = 13;
    public static int indexS7 = 21;
    /**
     * Defaults to 0, and indexT8 = 1 and indexU8 = 2 follow it, so these three cover the first
     * positions of a short array, unlike the high values of the other 8-suffixed fields.
     */
    public static int indexS8;
    public static int indexT = 13;
    public static int indexT0 = 3;
    public static int indexT1 = 1;
    public static int indexT3 = 3;
    public static int indexT4 = 2;
    public static int indexT6 = 14;
    public static int indexT7 = 22;
    public static int indexT8 = 1;
    public static int indexU = 14;
    public static int indexU3 = 4;
    public static int indexU5;
    public static int indexU6 = 15;
    public static int indexU7 = 23;
    public static int indexU8 = 2;
    public static int indexV = 15;
    public static int indexV0;
    public static int indexV1;
    public static int indexV3 = 5;
    public static int indexV4;
    public static int indexV5 = 1;
    public static int indexV6 = 16;
    public static int indexV7 = 24;
    public static int indexW = 16;
    public static int indexW1 = 1;
    public static int indexW3 = 7;
    public static int indexW4 = 1;
    public static int indexW5 = 2;
    public static int indexW6 = 17;
    public static int indexW7 = 25;
    public static int indexX = 17;
    public static int indexX1 = 2;
    public static int indexX3 = 8;
    public static int indexX4 = 2;
    public static int indexX5 = 3;
    public static int indexX6 = 18;
    public static int indexX7 = 26;
    public static int indexY = 18;
    /**
     * No initializer, so 0.
     */
    public static int indexY0;
    public static int indexY3 = 9;
    public static int indexY5 = 4;
    public static int indexY6 = 19;
    public static int indexY7 = 27;
    public static int indexZ = 19;
    public static int indexZ0 = 1;
    public static int indexZ3 = 10;
    public static int indexZ5 = 5;
    public static int indexZ6 = 20;
    public static int indexZ7 = 28;
    public static int indexa0 = 20;
    public static int indexa1 = 3;
    public static int indexa5;
    public static int indexa6 = 6;
    public static int indexa7 = 21;
    public static int indexa8 = 29;
    public static int indexb0 = 21;
    public static int indexb1 = 4;
    public static int indexb4;
    public static int indexb5 = 1;
    public static int indexb6 = 9;
    public static int indexb7 = 22;
    public static int indexb8 = 30;
    public static int indexc0 = 22;
    public static int indexc1 = 5;
    public static int indexc4 = 1;
    public static int indexc5 = 2;
    public static int indexc6 = 10;
    public static int indexc7 = 23;
    public static int indexc8 = 31;
    public static int indexd0 = 23;
    public static int indexd1 = 6;
    public static int indexd3;
    public static int indexd4 = 2;
    public static int indexd5 = 3;
    public static int indexd7 = 24;
    public static int indexd8 = 32;
    public static int indexe0 = 24;
    public static int indexe1 = 7;
    public static int indexe3 = 1;
    public static int indexe4 = 3;
    public static int indexe5 = 4;
    public static int indexe6 = 2;
    public static int indexe7 = 25;
    public static int indexe8 = 33;
    public static int indexf0 = 25;
    public static int indexf1 = 8;
    public static int indexf4 = 4;
    public static int indexf6 = 3;
    public static int indexf7 = 26;
    public static int indexf8 = 34;
    public static int indexg0 = 26;
    public static int indexg1 = 9;
    public static int indexg4 = 5;
    public static int indexg6 = 4;
    public static int indexg8 = 35;
    public static int indexh1 = 10;
    public static int indexh4 = 6;
    public static int indexh6 = 5;
    public static int indexh7;
    public static int indexh8 = 36;
    public static int indexi0 = 1;
    public static int indexi1 = 11;
    public static int indexi4 = 7;
    public static int indexi6 = 6;
    public static int indexi7 = 1;
    public static int indexi8 = 37;
    public static int indexj0 = 2;
    public static int indexj1 = 12;
    public static int indexj3;
    public static int indexj4 = 8;
    public static int indexj7 = 2;
    public static int indexj8 = 38;
    public static int indexk0 = 3;
    public static int indexk1 = 13;
    public static int indexk3 = 1;
    public static int indexk4 = 9;
    public static int indexk7 = 3;
    public static int indexk8 = 39;
    /**
     * Defaults to 0. indexm = 1 through indexq = 5 and indexr = 6 through indext = 8 continue from
     * it, forming the run 0 to 8.
     */
    public static int indexl;
    public static int indexl0 = 4;
    public static int indexl1 = 14;
    public static int indexl3 = 2;
    public static int indexl7 = 4;
    public static int indexl8 = 40;
    public static int indexm = 1;
    public static int indexm0 = 5;
    public static int indexm1 = 15;
    public static int indexm3 = 3;
    public static int indexm4;
    public static int indexm6;
    public static int indexm7 = 5;
    public static int indexm8 = 41;
    public static int indexn = 2;
    public static int indexn0 = 6;
    public static int indexn1 = 16;
    public static int indexn2;
    public static int indexn3 = 4;
    public static int indexn4 = 1;
    public static int indexn6 = 1;
    public static int indexn7 = 6;
    public static int indexn8 = 42;
    public static int indexo = 3;
    public static int indexo0 = 7;
    public static int indexo1 = 17;
    public static int indexo2 = 1;
    public static int indexo3 = 5;
    public static int indexo4 = 2;
    public static int indexo6 = 2;
    public static int indexo7 = 7;
    public static int indexo8 = 43;
    public static int indexp = 4;
    public static int indexp0 = 8;
    public static int indexp1 = 18;
    public static int indexp3 = 6;
    public static int indexp4 = 3;
    public static int indexp6 = 3;
    public static int indexp7 = 8;
    public static int indexp8 = 44;
    public static int indexq = 5;
    public static int indexq1 = 19;
    public static int indexq2;
    public static int indexq4 = 4;
    public static int indexq6 = 4;
    public static int indexq7 = 9;
    public static int indexq8 = 45;
    public static int indexr = 6;
    public static int indexr1 = 20;
    public static int indexr2 = 1;
    public static int indexr3;
    public static int indexr4 = 5;
    public static int indexr6 = 5;
    public static int indexr7 = 10;
    public static int indexr8 = 46;
    public static int indexs = 7;
    public static int indexs1 = 21;
    public static int indexs2 = 2;
    public static int indexs3 = 1;
    public static int indexs4 = 6;
    public static int indexs6 = 6;
    public static int indexs7 = 12;
    public static int indexs8 = 47;
    public static int indext = 8;
    /**
     * Defaults to 0. With indexu0 = 1 through indexz0 = 6, this forms positions 0 to 6.
     */
    public static int indext0;
    public static int indext1 = 22;
    public static int indext2 = 3;
    public static int indext3 = 2;
    public static int indext4 = 7;
    public static int indext6 = 7;
    public static int indext7 = 14;
    public static int indext8 = 48;
    public static int indexu0 = 1;
    public static int indexu1 = 23;
    public static int indexu2 = 4;
    public static int indexu3 = 3;
    public static int indexu4 = 11;
    public static int indexu6 = 8;
    public static int indexu8 = 49;
    public static int indexv0 = 2;
    public static int indexv1 = 24;
    public static int indexv2 = 5;
    public static int indexv3 = 4;
    public static int indexv4 = 12;
    public static int indexv6 = 9;
    public static int indexv7;
    public static int indexv8 = 50;
    /**
     * Defaults to 0. indexx = 1 and indexy = 2 follow, covering the first three positions.
     */
    public static int indexw;
    public static int indexw0 = 3;
    public static int indexw1 = 25;
    public static int indexw2 = 6;
    public static int indexw3 = 5;
    public static int indexw8 = 51;
    public static int indexx = 1;
    public static int indexx0 = 4;
    public static int indexx1 = 26;
    public static int indexx2 = 7;
    public static int indexx3 = 6;
    public static int indexx4;
    public static int indexx7;
    public static int indexx8 = 52;
    public static int indexy = 2;
    public static int indexy0 = 5;
    public static int indexy1 = 27;
    public static int indexy2 = 8;
    public static int indexy3 = 7;
    public static int indexy4 = 1;
    public static int indexy5;
    public static int indexy7 = 1;
    public static int indexy8 = 53;
    public static int indexz0 = 6;
    public static int indexz1 = 28;
    public static int indexz2 = 9;
    public static int indexz3 = 8;
    public static int indexz4 = 2;
    public static int indexz7 = 2;
    /**
     * The last index field; the static block below sets only arrays and leaves every index value
     * as initialized here.
     */
    public static int indexz8 = 54;

    static {
        // Builds attrSetA in a local array and stores it in the field only after all slots are
        // written. new int[29] starts every slot at 0, so a slot not written here would read as 0.
        int [] attrSetAIds=new int[29];
        attrSetAIds[0]=2130968660;
        attrSetAIds[1]=2130968668;
        attrSetAIds[2]=2130968669;
        attrSetAIds[3]=2130968949;
        attrSetAIds[4]=2130968950;
        attrSetAIds[5]=2130968951;
        attrSetAIds[6]=2130968952;
        attrSetAIds[7]=2130968953;
        attrSetAIds[8]=2130968954;
        attrSetAIds[9]=2130969045;
        attrSetAIds[10]=2130969074;
        attrSetAIds[11]=2130969075;
        attrSetAIds[12]=2130969109;
        attrSetAIds[13]=2130969244;
        attrSetAIds[14]=2130969252;
        attrSetAIds[15]=2130969259;
        attrSetAIds[16]=2130969260;
        attrSetAIds[17]=2130969265;
        attrSetAIds[18]=2130969285;
        attrSetAIds[19]=2130969322;
        attrSetAIds[20]=2130969456;
        attrSetAIds[21]=2130969599;
        attrSetAIds[22]=2130969655;
        attrSetAIds[23]=2130969674;
        attrSetAIds[24]=2130969675;
        attrSetAIds[25]=2130969822;
        attrSetAIds[26]=2130969826;
        attrSetAIds[27]=2130969991;
        attrSetAIds[28]=2130970005;
        // From this assignment on, attrSetA refers to the fully filled 29-entry array; before it,
        // the field is still null.
        attrSetA=attrSetAIds;
        // Both single-entry arrays are made with array initializers, so each field gets a fresh
        // one-element array in one step.
        androidAttrB=new int[]{16842931};
        androidAttrC=new int[]{16843071};
        // Created once here; each reader shares this one empty array object.
        emptyIds=new int[0];
        // Uses the same fill-then-assign steps as attrSetA, with six slots, each written before
        // the field is set. The values rise from 2130968660 to 2130970005.
        int[] attrSetEIds=new int[6];
        attrSetEIds[0]=2130968660;
        attrSetEIds[1]=2130968668;
        attrSetEIds[2]=2130968854;
        attrSetEIds[3]=2130969244;
        attrSetEIds[4]=2130969826;
        attrSetEIds[5]=2130970005;
        attrSetE=attrSetEIds;
        // A two-element initializer, so the field is set in a single assignment with no window in
        // which it holds a partly filled array.
        attrSetF=new int[]{2130969142, 2130969291};
        // Eight values. The first, 16842994, is far below the rest, so it stays at position 0 and
        // the seven larger values fill positions 1 to 7.
        attrSetG=new int[]{16842994, 2130968739, 2130968742, 2130969442, 2130969443, 2130969595, 2130969751, 2130969759};
        attrSetH=new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrSetI=new int[]{16842960, 16843161};
        // Starts with 16843161, the value attrSetI holds at index 1, so it is read here at index
        // 0.
        attrSetJ=new int[]{16843161, 16843849, 16843850, 16843851};
        // Nine entries: three smaller values at positions 0 to 2, then 2130969109 at 3 followed by
        // five larger ones.
        attrSetK=new int[]{16842964, 16843919, 16844096, 2130969109, 2130969143, 2130969431, 2130969432, 2130969433, 2130969812};
        attrSetU=new int[]{2130969803, 2130969804, 2130969808, 2130969809};
        attrSetV=new int[]{2130969427, 2130969428, 2130969429};
        // A second, distinct empty array; see emptyIds for how reads behave on it.
        emptyIdsZ=new int[0];
        // Four slots filled one by one: 16843033 at 0, then three larger values at 1 to 3, with
        // the field set only after the last write.
        int[] attrSetAAIds=new int[4];
        attrSetAAIds[0]=16843033;
        attrSetAAIds[1]=2130969792;
        attrSetAAIds[2]=2130969988;
        attrSetAAIds[3]=2130969989;
        attrSetAA=attrSetAAIds;
        // Same four-slot pattern as attrSetAA, with 16843074 at 0 and three larger values after
        // it.
        int[] attrSetBBIds=new int[4];
        attrSetBBIds[0]=16843074;
        attrSetBBIds[1]=2130969982;
        attrSetBBIds[2]=2130969983;
        attrSetBBIds[3]=2130969984;
        attrSetBB=attrSetBBIds;
        // The local name only holds the seven-element array until the next statement stores it in
        // attrSetC2.
        int[] attrSetC2Ids = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        attrSetC2=attrSetC2Ids;
        // Twenty-two entries: 16842804 at 0, a run from 2130968653 to 2130968657 at 1 to 5, then
        // sixteen larger values.
        attrSetD=new int[]{16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094, 2130969095, 2130969113, 2130969182, 2130969218, 2130969227, 2130969352, 2130969435, 2130969899, 2130969954};
        // One of the longest arrays here, well over 74 entries, so it is among the arrays the
        // index values in the fifties to seventies can address.
        attrSetE2=new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968651, 2130968712, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968744, 2130968745, 2130968799, 2130968810, 2130968868, 2130968869, 2130968870, 2130968872, 2130968873, 2130968874, 2130968875, 2130968900, 2130968902, 2130968924, 2130968964, 2130969065, 2130969070, 2130969071, 2130969077, 2130969082, 2130969100, 2130969101, 2130969105, 2130969106, 2130969108, 2130969259, 2130969279, 2130969438, 2130969439, 2130969440, 2130969441, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969629, 2130969630, 2130969631, 2130969654, 2130969656, 2130969682, 2130969684, 2130969685, 2130969686, 2130969713, 2130969718, 2130969720, 2130969721, 2130969780, 2130969781, 2130969838, 2130969922, 2130969924, 2130969925, 2130969926, 2130969928, 2130969929, 2130969930, 2130969931, 2130969942, 2130969943, 2130970008, 2130970009, 2130970012, 2130970013, 2130970061, 2130970076, 2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085};
        attrSetF2=new int[]{2130968649, 2130968661, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130969261, 2130969262, 2130969351, 2130969523, 2130969527, 2130969606, 2130969608, 2130970058, 2130970059};
        attrSetH0=new int[]{16843065, 2130969249, 2130969286, 2130969539, 2130969743, 2130969745, 2130970021, 2130970024, 2130970029};
        attrSetQ0=new int[]{2130968618, 2130968670, 2130969109, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969253, 2130969532, 2130969598, 2130969621, 2130969623, 2130969624, 2130969696};
        attrSetR0=new int[]{16843072, 2130968931, 2130969316, 2130969726, 2130969734};
        attrSetS0=new int[]{16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968704, 2130969237, 2130969463, 2130969464, 2130969465, 2130969621, 2130969623, 2130969624, 2130969628, 2130969726, 2130969734, 2130969739};
        attrSetQ00=new int[]{2130968627};
        attrSetR00=new int[]{2130969681, 2130969737};
        attrSetS00=new int[]{16843071, 16843072, 2130968770, 2130968771, 2130968772, 2130968776, 2130968777, 2130968780, 2130968955, 2130968956, 2130968958, 2130968959, 2130968961};
        attrSetU00=new int[]{2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792};
        attrSetW0=new int[]{16843016, 2130968796, 2130968797, 2130968798};
        // A long array that mixes seven smaller values at positions 0 to 6 with many larger ones
        // after them. The pair 2130969726 and 2130969734 sits deep inside it rather than at the
        // end.
        attrSetX0=new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968802, 2130968803, 2130968807, 2130968808, 2130968811, 2130968812, 2130968813, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968826, 2130968827, 2130968828, 2130968830, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130969128, 2130969250, 2130969266, 2130969271, 2130969698, 2130969726, 2130969734, 2130969747, 2130969944, 2130969960};
        attrSetM1=new int[]{2130968801, 2130968822, 2130968823, 2130968824, 2130969722, 2130969760, 2130969762};
        attrSetN1=new int[]{2130969287, 2130969289, 2130969290};
        attrSetR1=new int[]{2130968843, 2130968846};
        attrSetU1=new int[]{2130968844, 2130969501, 2130969723};
        attrSetY1=new int[]{2130968859, 2130968860, 2130968861, 2130968962, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969165, 2130969229, 2130969526, 2130969705, 2130969707, 2130969813, 2130969991, 2130969993, 2130969994, 2130970001, 2130970004, 2130970007};
        attrSetZ1=new int[]{2130969365, 2130969366};
        attrSetA2=new int[]{16843173, 16843551, 16844359, 2130968628, 2130969346};
        attrSetB2=new int[]{16843015, 2130968736, 2130968746, 2130968747};
        // Compare with attrSetF3: both start with the same thirteen values, 16842948 through
        // 16843072. F3 then adds 16843189 and 16843190, so 16843551 is at index 13 here but 15
        // there, and every later shared entry is offset in the same way.
        attrSetC3=new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968690, 2130968691, 2130968692, 2130968794, 2130968936, 2130968937, 2130969086, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969239, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969425, 2130969430, 2130969589, 2130969590, 2130969637, 2130969645, 2130969652, 2130969676, 2130969677, 2130969678, 2130970032, 2130970034, 2130970036, 2130970066};
        // Long enough for the highest index values, and it shares many entries with attrSetC3, but
        // they start to diverge from position 1, so shared ids sit at different positions.
        attrSetD2=new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968690, 2130968691, 2130968692, 2130968794, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968933, 2130968936, 2130968937, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969239, 2130969359, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969425, 2130969426, 2130969430};
        attrSetE3=new int[]{2130968947, 2130969651};
        // The two extra values after 16843072 push the rest of this array two positions later than
        // the matching stretch of attrSetC3.
        attrSetF3=new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968690, 2130968691, 2130968692, 2130968794, 2130968932, 2130968936, 2130968937, 2130969064, 2130969086, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969239, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969425, 2130969430, 2130969589, 2130969590, 2130969637, 2130969645, 2130969652, 2130969678, 2130970034, 2130970036};
        attrSetG2=new int[]{2130969345, 2130969811};
        attrSetH2=new int[]{16842931, 2130969362, 2130969363, 2130969364, 2130969413, 2130969423, 2130969424};
        attrSetI2=new int[]{2130968648, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969046, 2130969047, 2130969048, 2130969536};
        attrSetJ2=new int[]{2130968646, 2130968647, 2130968689, 2130968867, 2130969091, 2130969236, 2130969779, 2130969966};
        // A single entry, 2130969109, read here at index 0; the same id is at 3 in attrSetK and 12
        // in attrSetA.
        attrSetK2=new int[]{2130969109};
        attrSetL2=new int[]{2130968857, 2130969109, 2130969158, 2130969159, 2130969250, 2130969747, 2130969752};
        attrSetM2=new int[]{2130968693, 2130968694};
        attrSetP2=new int[]{16842766, 2130968670, 2130968671, 2130968709, 2130969109, 2130969128, 2130969173, 2130969174, 2130969250, 2130969264, 2130969525, 2130969672, 2130969698, 2130969726, 2130969734, 2130969747, 2130970052};
        // Holds 2130968693, which is also index 0 of attrSetM2; M2 adds 2130968694 at index 1.
        attrSetF4=new int[]{2130968693};
        attrSetH3=new int[]{2130969333, 2130969436};
        attrSetI3=new int[]{2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225};
        attrSetJ3=new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969217, 2130969226, 2130969227, 2130969228, 2130970041};
        attrSetK3=new int[]{16843017, 16843264, 2130969231};
        attrSetO2=new int[]{16842755, 16842960, 16842961};
        attrSetP3=new int[]{16842755, 16842961};
        attrSetQ2=new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        attrSetR2=new int[]{16843173, 16844052};
        attrSetS2=new int[]{2130968630, 2130968705, 2130968730, 2130968963, 2130969034, 2130969280, 2130969281, 2130969282, 2130969283, 2130969619, 2130969700, 2130969701, 2130969702, 2130970068};
        attrSetT2=new int[]{2130969463, 2130969464, 2130969465, 2130969621, 2130969623, 2130969624, 2130969626, 2130969628};
        // Begins with ten values shared with attrSetV2 and attrSetX2, but it also holds 16843552
        // and 16843553, which those two lack, so the shared tail sits two positions later here.
        attrSetU2=new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969235, 2130969589, 2130969591, 2130970032, 2130970034, 2130970036};
        // Twenty-one entries. The first sixteen match attrSetX2, then this array runs 2130970070
        // to 2130970074, so 2130970070 is at index 16 here.
        attrSetV2=new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969235, 2130969589, 2130969591, 2130970034, 2130970036, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074};
        attrSetW2=new int[]{2130969038, 2130969086, 2130969235, 2130969343, 2130969591, 2130969637, 2130969639, 2130969640, 2130969641, 2130969642, 2130969763, 2130970034};
        // The same first sixteen values as attrSetV2, but its tail starts at 2130970069, which
        // moves 2130970070 to index 17 here instead of 16.
        attrSetX2=new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969038, 2130969235, 2130969589, 2130969591, 2130970034, 2130970036, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073};
        attrSetY2=new int[]{2130969235, 2130969591, 2130969592, 2130969593, 2130969609, 2130969611, 2130969612, 2130970038, 2130970039, 2130970040, 2130970063, 2130970064, 2130970065};
        attrSetZ2=new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968690, 2130968691, 2130968692, 2130968794, 2130968936, 2130968937, 2130969239, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969425, 2130969430, 2130969524, 2130969529, 2130969538, 2130969542};
        attrSetA3=new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969075, 2130969080, 2130969530, 2130969746};
        attrSetB3=new int[]{16842931, 16842996, 16842997, 16843137};
        attrSetC4=new int[]{2130969284, 2130969288};
        attrSetF5=new int[]{16843436, 16843437};
        attrSetG3=new int[]{2130968663, 2130968664, 2130968665, 2130968666, 2130968670};
        attrSetH4=new int[]{2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478};
        attrSetI4=new int[]{16843296, 16843916, 2130969099, 2130969755, 2130969756, 2130969757, 2130969758};
        attrSetQ3=new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968972, 2130969109, 2130969265, 2130969267, 2130969268, 2130969269, 2130969272, 2130969273, 2130969698, 2130969726, 2130969734, 2130969814, 2130969815, 2130970006};
        attrSetL3=new int[]{16842766, 2130968800, 2130969722, 2130969762};
        attrSetQ4=new int[]{16843277, 2130968670, 2130969050, 2130969051, 2130969052, 2130969053, 2130969605, 2130969683, 2130970087, 2130970088, 2130970089};
        attrSetA4=new int[]{16843191, 16843192, 16843193, 16843194, 2130969314, 2130969326, 2130969327, 2130969334, 2130969335, 2130969340};
        attrSetL4=new int[]{16843237, 2130968773, 2130968802, 2130968804, 2130968805, 2130968806, 2130968807, 2130969698, 2130969726, 2130969734, 2130969805, 2130969814, 2130969815};
        attrSetW4=new int[]{16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968746, 2130968793, 2130968809, 2130969132, 2130969139, 2130970054};
        attrSetH5=new int[]{2130969806, 2130969807};
        attrSetI5=new int[]{2130969076, 2130969078, 2130969079, 2130969081, 2130969353};
        attrSetJ4=new int[]{2130968746, 2130970054};
        // The pair 2130969726 and 2130969734 recurs in many arrays, such as attrSetR0, where it
        // sits at 3 and 4, so its positions here, 0 and 1, do not carry over.
        attrSetM4=new int[]{2130969726, 2130969734};
        attrSetP4=new int[]{2130969969, 2130969970, 2130969971, 2130969972, 2130970025, 2130970026, 2130970027};
        // Differs from attrSetU4 only in its first value. Both hold 16844159 at 1 and 2130969435
        // at 2, so an index of 1 or 2 picks the same id from either.
        attrSetQ5=new int[]{16843958, 16844159, 2130969435};
        attrSetU4=new int[]{16842804, 16844159, 2130969435};
        attrSetY4=new int[]{2130968670, 2130968845, 2130969344};
        attrSetZ4=new int[]{2130969457, 2130969459, 2130969598, 2130969823, 2130969992};
        attrSetF6=new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrSetG5=new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968629, 2130968948, 2130969272, 2130969273, 2130969607, 2130969744, 2130970015};
        attrSetH6=new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969671, 2130969816};
        attrSetI6=new int[]{2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548};
        attrSetJ5=new int[]{2130968634, 2130968637, 2130969086, 2130969588, 2130969590, 2130969637, 2130969676, 2130969677, 2130969678, 2130970034};
        attrSetK5=new int[]{2130969610, 2130969613};
        attrSetL5=new int[]{2130968644, 2130969035, 2130969359, 2130969549, 2130969589, 2130969748};
        attrSetM5=new int[]{2130969054, 2130969360};
        attrSetN5=new int[]{2130969896, 2130969897, 2130969898};
        attrSetO5=new int[]{16843093, 16843097, 16843173, 2130969462, 2130969726};
        attrSetP5=new int[]{2130968614, 2130968670, 2130969109, 2130969312, 2130969313, 2130969318, 2130969319, 2130969323, 2130969324, 2130969325, 2130969337, 2130969338, 2130969339, 2130969340, 2130969350, 2130969531};
        attrSetQ6=new int[]{2130969243, 2130969321, 2130969533, 2130969621, 2130969626, 2130969628, 2130969726, 2130969734};
        attrSetR5=new int[]{16842931, 16842964, 16842973, 16843039, 2130968714, 2130969078, 2130969079, 2130969097, 2130969109, 2130969243, 2130969313, 2130969315, 2130969317, 2130969318, 2130969319, 2130969320, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969336, 2130969338, 2130969340, 2130969341, 2130969531, 2130969726, 2130969734, 2130969817, 2130969818, 2130969819, 2130969820, 2130970016};
        attrSetS5=new int[]{2130968842, 2130969895};
        attrSetT5=new int[]{2130968650, 2130969083, 2130969084, 2130969085, 2130969434, 2130969520, 2130969528, 2130969594, 2130969603, 2130969615, 2130969699, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130970017, 2130970018, 2130970019};
        attrSetU5=new int[]{16843126, 16843465, 2130969618};
        attrSetV5=new int[]{2130969802};
        attrSetW5=new int[]{16842972, 16843551, 2130969401, 2130969589, 2130970066};
        // Holds 2130969501 at index 0; attrSetU1 holds the same value at index 1.
        attrSetX5=new int[]{2130969501};
        attrSetZ5=new int[]{2130969540, 2130970057};
        attrSetA6=new int[]{2130969620, 2130969627};
        attrSetB5=new int[]{16842948, 16842987, 16842993, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969361, 2130969697, 2130969768, 2130969793};
        attrSetD5=new int[]{2130969302};
        attrSetE5=new int[]{2130968700};
        attrSetG6=new int[]{16842804, 16843087, 16843088, 2130968670, 2130969055, 2130969057, 2130969109, 2130969230, 2130969251, 2130969598, 2130969814, 2130969815, 2130969990};
        attrSetH7=new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968652, 2130968659, 2130968670, 2130968847, 2130968929, 2130969056, 2130969238, 2130969243, 2130969251, 2130969274, 2130969358, 2130969679, 2130969680, 2130969710, 2130969711, 2130969712, 2130969821, 2130969830, 2130970053, 2130970067};
        attrSetI7=new int[]{2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978};
        attrSetT6=new int[]{2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130969726, 2130969734, 2130969814, 2130969815};
        attrSetD6=new int[]{16843039, 16843040, 16843840, 2130968670, 2130968695, 2130968966, 2130969726, 2130969734};
        attrSetJ6=new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969240, 2130969241, 2130969348, 2130969349, 2130969541, 2130969967, 2130969968, 2130969973, 2130969974, 2130969975, 2130969979, 2130969980, 2130969981, 2130969985, 2130969986, 2130969987, 2130970021, 2130970022, 2130970023, 2130970028};
        attrSetK6=new int[]{2130969765, 2130969766, 2130969767};
        attrSetL6=new int[]{16843039, 2130968612, 2130968638, 2130968667, 2130968670, 2130968671, 2130969109, 2130969521, 2130969726, 2130969734};
        attrSetW6=new int[]{16842930, 16843126, 16843131, 16843362, 2130969655};
        attrSetX6=new int[]{16842960, 2130968938};
        // The same six values as attrSetH but a separate array object; see attrSetH.
        attrSetY6=new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // A single entry, 16843161, the same value attrSetI has at index 1.
        attrSetZ6=new int[]{16843161};
        attrSetA7=new int[]{2130969058};
        attrSetB6=new int[]{16843044, 16843045, 16843074, 2130969750, 2130969786, 2130969834, 2130969835, 2130969839, 2130969976, 2130969977, 2130969978, 2130970020, 2130970030, 2130970031};
        // Holds 2130970054, which sits at index 1 in attrSetJ4 and at 10 in attrSetW4.
        attrSetC6=new int[]{2130970054};
        attrSetD7=new int[]{16842754, 16842994, 16843087};
        attrSetE6=new int[]{2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969865, 2130969866, 2130969868, 2130969869, 2130969870};
        attrSetG7=new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969218, 2130969227, 2130969899, 2130969954};
        attrSetU7=new int[]{2130969949};
        // A long array of seven smaller values followed by many larger ones, with 2130969726 and
        // 2130969734 near its end rather than at the start.
        attrSetW7=new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130969036, 2130969037, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969144, 2130969245, 2130969246, 2130969247, 2130969248, 2130969255, 2130969256, 2130969257, 2130969258, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969647, 2130969648, 2130969649, 2130969668, 2130969669, 2130969670, 2130969726, 2130969734, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969827, 2130969828, 2130969829};
        attrSetR8=new int[]{16842804, 2130969126, 2130969127};
        attrSetV8=new int[]{16842927, 16843072, 2130968737, 2130968855, 2130968856, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969456, 2130969458, 2130969522, 2130969531, 2130969596, 2130969597, 2130969655, 2130969822, 2130969824, 2130969825, 2130969991, 2130969995, 2130969996, 2130969997, 2130969998, 2130969999, 2130970000, 2130970002, 2130970003};
        attrSetW8=new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670};
        attrSetX8=new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970032};
        attrSetY8=new int[]{16842960, 2130968658, 2130968934, 2130968935, 2130969103, 2130969360, 2130969586, 2130969637, 2130969794, 2130970033, 2130970035};
        attrSetZ8=new int[]{2130968938, 2130969692, 2130969693, 2130969694, 2130969695};
        attrSetA9=new int[]{16842752, 16842970, 2130969622, 2130969625, 2130969965};
        attrSetB9=new int[]{16842964, 2130968670, 2130968671};
        // A single entry, 16842948, which is the first entry of attrSetC3, attrSetD2 and attrSetF3
        // as well.
        attrSetC9=new int[]{16842948};
        // The last statement of the block. Once it runs, every array field declared above holds a
        // non-null array. No statement here reads another field, so reordering these assignments
        // would not change any array's contents, but reordering entries inside an initializer
        // would shift every index used with it.
        attrSetD9=new int[]{16842960, 16842994, 16842995};
    }

}
