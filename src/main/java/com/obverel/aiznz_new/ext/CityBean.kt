/*
 * Pairs a name string with a mutable list of area strings.
 */
package com.obverel.aiznz_new.ext

/**
 * Equality compares list contents, and copy() shares the same ArrayList.
 */
data class CityBean (val name: String, val area: ArrayList<String>)
