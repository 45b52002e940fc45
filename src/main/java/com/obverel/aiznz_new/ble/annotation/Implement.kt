/*
 * Declares a class annotation that holds one class reference and is kept at runtime, so reflection
 * can read it.
 */
package com.obverel.aiznz_new.ble.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Implement(val value: KClass<*>)
