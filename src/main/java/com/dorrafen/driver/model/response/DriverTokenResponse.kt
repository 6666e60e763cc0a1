/*
 * Holds a driver's token result: status codes, ids, server time and the OAuth response.
 */
package com.dorrafen.driver.model.response

class DriverTokenResponse {

    var userStatus: Short? = null

    var driverId: Long = 0

    private var oAuthResponse: OAuthResponse? = null

    var systemCurrentTime: String? = null

    var documentStatus: Short? = null

    var userGUID: String? = null

    fun getoAuthResponse(): OAuthResponse? = oAuthResponse

    /**
     * The setter takes a non-null value, though the getter may return null.
     */
    fun setoAuthResponse(authResponse: OAuthResponse) {
        oAuthResponse = authResponse
    }

}
