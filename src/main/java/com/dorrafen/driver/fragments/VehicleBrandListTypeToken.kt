/*
 * Keeps the ArrayList<Brand> element type at runtime for Gson list deserialization.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.Brand

class VehicleBrandListTypeToken: TypeToken<ArrayList<Brand>>()
