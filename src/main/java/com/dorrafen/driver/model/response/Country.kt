/*
 * Serializable country entry whose constructor arguments seed two mutable properties.
 */
package com.dorrafen.driver.model.response

import java.io.Serializable

class Country(setupName: String, primaryKeyId: Int):Serializable{
    var primaryKeyId: Int = primaryKeyId
    var setupName: String? = setupName

}
