/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner, and any other value throws
 * ClassCastException.
 */
package com.obverel.aiznz_new.ui.main.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
