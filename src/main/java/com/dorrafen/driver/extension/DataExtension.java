/*
 * Declares an empty abstract type with nothing for subclasses to inherit.
 */
package com.dorrafen.driver.extension;

public abstract class DataExtension {
}
