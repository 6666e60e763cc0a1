/*
 * Declares isSection, through which implementations report whether a notice element is a section.
 */
package com.dorrafen.driver.model;

public interface NoticeItem {

    boolean isSection();

}
