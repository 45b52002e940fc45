/*
 * Supplies CreationExtras for a ViewModel lookup. A producer given by the caller wins when it
 * exists and returns non-null. Otherwise the owner's default extras are used, and the owner is
 * resolved lazily through the shared delegate.
 */
package com.obverel.aiznz_new.ui.main.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer
        if (factory != null) {
            val extras = factory()
            if (extras != null) {
                return extras
            }
        }
        // This is reached only when there is no producer or it returned null. Owners without a
        // default factory get CreationExtras.Empty.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
