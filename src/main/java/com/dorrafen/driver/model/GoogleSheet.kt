/*
 * Plain holder of string fields, each defaulting to empty except statusCode, which starts as
 * "1000".
 */
package com.dorrafen.driver.model

// for google sheet
class GoogleSheet {
    var action: String = ""
    var receivedTime: String = ""
    var actionType: String = ""
    var acceptTime: String = ""
    var responseTime: String = ""
    var remainTime: String = ""
    var tripReservationId: String = ""
    var jobType: String = ""
    var statusCode: String = "1000"
}
