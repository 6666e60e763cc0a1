/*
 * Serializable bundle of country, location, language and licensing authority lists, each empty
 * rather than null by default.
 */
package com.dorrafen.driver.model.response

import java.io.Serializable
import java.util.ArrayList

class NewData : Serializable {
    var countryList: List<Country> = ArrayList()
    var locationList: List<LocationData> = ArrayList()
    var languageList: List<LanguageList> = ArrayList()
    var licencingAuthorityList: List<LicenseAuthorityList> = ArrayList()
}
