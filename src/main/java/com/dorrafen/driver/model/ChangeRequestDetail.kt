/*
 * Immutable, serializable change-request record whose three fields may each be null, compared by
 * value.
 */
package com.dorrafen.driver.model

import java.io.Serializable

data class ChangeRequestDetail(val changeRequestId: Int?,
                               val changeRequestStatus: Int?,
                               val changeRequestStatusStr: String?) :
    Serializable
