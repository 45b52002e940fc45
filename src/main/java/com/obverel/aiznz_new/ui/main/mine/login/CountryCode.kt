/*
 * Pairs a display name with a dialling code that is stored without the plus sign.
 */
package com.obverel.aiznz_new.ui.main.mine.login

data class CountryCode(
    val country: String,
    val code: String,
)
