/*
 * Describes one address component: its type strings plus long and short names.
 */
package com.dorrafen.driver.model

class AddressComponent {

    var types: List<String> = ArrayList()
    var longName: String? = null
    var shortName: String? = null
}
