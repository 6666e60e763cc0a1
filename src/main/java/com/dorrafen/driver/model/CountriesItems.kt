/*
 * Country entry with a name, a code and an alia, serialised under a fixed serialVersionUID.
 */
package com.dorrafen.driver.model

import java.io.Serializable

class CountriesItems(val name: String, val code: String, val alia: String) : Serializable {
    companion object {
        private const val serialVersionUID = -2684794625795014585L
    }
}
