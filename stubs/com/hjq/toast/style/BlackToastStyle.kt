/*
 * Stand-in for the Toaster library's black toast style (com.hjq.toast), which no reachable registry
 * serves; a marker that Toaster.setStyle accepts.
 */
package com.hjq.toast.style

class BlackToastStyle
