/*
 * Saves the created record's uuid, or an empty string if null, for tractionUpdateBody.
 */
package com.obverel.aiznz_new.base

import com.obverel.aiznz_new.cache.sp.SpUserData

val TractionAddSuccess:(BaseViewModel.RepTractionAdd?) -> Unit = {
    SpUserData.user_uuid=it?.uuid.orEmpty()
}
