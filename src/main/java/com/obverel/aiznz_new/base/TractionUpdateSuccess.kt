/*
 * Discards the traction-update response; success changes no local state.
 */
package com.obverel.aiznz_new.base

val TractionUpdateSuccess: (Any?) -> Unit = {

}
