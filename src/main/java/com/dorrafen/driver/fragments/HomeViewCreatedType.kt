/*
 * Gives Gson the full generic type for an ArrayList of DashboardModel.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.DashboardModel

class HomeViewCreatedType internal constructor() : TypeToken<ArrayList<DashboardModel>>()
