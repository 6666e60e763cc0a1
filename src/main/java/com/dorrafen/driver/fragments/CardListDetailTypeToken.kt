/*
 * Keeps the ArrayList<CardListDetail> element type at runtime for Gson list deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.CardListDetail

class CardListDetailTypeToken: TypeToken<ArrayList<CardListDetail>>()
