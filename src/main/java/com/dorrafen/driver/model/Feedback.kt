/*
 * Holds feedback prompt state as strings, each defaulting to "0".
 */
package com.dorrafen.driver.model

class Feedback {
    var show: String = "0"
    var remindMe: String = "0"
    var submit: String = "0"
    var endDate: String = "0"
    var lastUpdateDate: String = "0"
}
