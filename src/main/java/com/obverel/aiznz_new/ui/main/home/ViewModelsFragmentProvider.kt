/*
 * Producer that always returns the fragment it was built with.
 */
package com.obverel.aiznz_new.ui.main.home

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
