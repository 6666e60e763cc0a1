package com.dorrafen.driver.model

/**
 * The driver's default card as get/default/creditCardDetail returns it. Only the id is read: a
 * card counts as added when it is not 0.
 */
class CardListDetail {
    var id: Long = 0
}
