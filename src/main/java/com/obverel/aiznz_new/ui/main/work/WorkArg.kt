/*
 * Carries a single integer type as an immutable value with data-class equality.
 */
package com.obverel.aiznz_new.ui.main.work

data class WorkArg(val type: Int)
