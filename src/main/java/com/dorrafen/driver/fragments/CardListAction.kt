/*
 * Adapts a CardListDetail callback by passing each response unchanged to the fragment's
 * getCardList.
 */
package com.dorrafen.driver.fragments

import com.dorrafen.driver.model.CardListDetail

class CardListAction(private val fragment: RegistrationPaymentFragment) :
    Function1<CardListDetail, Unit> {
    override fun invoke(response: CardListDetail): Unit {
        fragment.getCardList(response)
    }
}
