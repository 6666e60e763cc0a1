/*
 * Keeps the ArrayList<Model> element type at runtime for Gson list deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Model

class ModelDetailsListTypeToken: TypeToken<ArrayList<Model>>()
