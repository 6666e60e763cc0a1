/*
 * A Gson type token for ArrayList<Long>, the same type that VrmFlowLongListType captures.
 */
package com.dorrafen.driver.fragments

import com.google.gson.reflect.TypeToken

class VrmFlowNewLongListType : TypeToken<ArrayList<Long>>() {}
