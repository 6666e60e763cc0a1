/*
 * A Gson type token that keeps the ArrayList<Model> element type for deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Model

class ModelListType : TypeToken<ArrayList<Model>>() {}
