/*
 * A titled Item whose isSection always returns true, marking header entries.
 */
package com.dorrafen.driver.model

class SectionItem constructor(val title: String) : Item {
    override fun isSection(): Boolean {
        return true
    }
}
