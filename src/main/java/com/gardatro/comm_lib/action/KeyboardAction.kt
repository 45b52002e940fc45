package com.gardatro.comm_lib.action

/**
 * Marks a screen that takes keyboard input.
 */
interface KeyboardAction
