/*
 * Declares one method, isSection, through which implementations report whether an element is a
 * section.
 */
package com.dorrafen.driver.model;

public interface Item {

    boolean isSection();

}
