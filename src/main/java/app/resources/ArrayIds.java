/*
 * Holds two fixed int ids as mutable static fields, read statically.
 */
package app.resources;

// Compiled resource ids.
public abstract class ArrayIds {
    public static int arrayFirst = 2130968833;
    public static int arraySecond = 2130969709;
}
