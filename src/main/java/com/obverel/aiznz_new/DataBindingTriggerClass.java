/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.obverel.aiznz_new;

public class DataBindingTriggerClass{
}
