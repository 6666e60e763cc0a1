/*
 * Serializable holder for a trip reservation's chat history, with a count that defaults to 0 and a
 * list of MessageResponse entries.
 */
package com.dorrafen.driver.chat

import java.io.Serializable

class HistoryResponse:Serializable {
    var tripReservationId : String? = null
        get() = field
        set(value) { field = value  }

    var createdOn : String? = null
        get() = field
        set(value) { field = value  }

    var count : Int? = 0
        get() = field
        set(value) { field = value  }

    var chatHistroy = ArrayList<MessageResponse>()
        get() = field
        set(value) { field = value  }
}
