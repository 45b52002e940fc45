/*
 * Declares an empty class that has no members or behaviour of its own.
 */
package com.gardatro.comm_lib.evetbus

class ActivityBus
