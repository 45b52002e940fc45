/*
 * Success callback that discards the sleep update response without any side effect.
 */
package com.obverel.aiznz_new.base

val SleepUpdateSuccess: (Any?) -> Unit = {

}
