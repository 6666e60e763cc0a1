/*
 * A Gson type token that keeps the ArrayList<VRMDependentDoc> element type when deserializing.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken
import com.dorrafen.driver.model.VRMDependentDoc

class VrmDependentDocListType : TypeToken<ArrayList<VRMDependentDoc>>() {}
