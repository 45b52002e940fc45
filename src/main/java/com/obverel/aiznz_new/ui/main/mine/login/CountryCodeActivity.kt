/*
 * Shows a list of dialling codes whose display names come from string resources. When
 * App.app.isChinaChannel() is true, the list has only the China entry. Otherwise it has nine
 * entries. Tapping a row is handled in CountryCodeAdapter, which saves the code to SpUserData and
 * finishes this activity. Callers therefore read the choice from SpUserData, not from an activity
 * result.
 */
package com.obverel.aiznz_new.ui.main.mine.login

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityCountryCodeBinding

class CountryCodeActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens in initView when setContentView is called.
     */
    private val mBinding by lazy {
        ActivityCountryCodeBinding.inflate(layoutInflater)
    }
    private lateinit var countryCodeAdapter: CountryCodeAdapter
    private var countryList: ArrayList<CountryCode> = arrayListOf()

    companion object {
        // Starts the screen without extras, because the selection is returned through SpUserData.
        fun go() {
            ActivityUtils.startActivity(CountryCodeActivity::class.java)
        }
    }

    override fun initView() {
        setStatus(false)
        setContentView(mBinding.root)
        mBinding.back.setOnClickListener {
            finish()
        }

        // Clearing first prevents duplicate entries if initView runs more than once on the same
        // instance.
        countryList.clear()
        if (App.app.isChinaChannel()) {
            countryList.add(
                CountryCode(
                    resources.getString(R.string.str_countrycode_china),
                    "86"
                )
            )
        } else {
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_china), "86"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_hong_kong), "852"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_macau), "853"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_taiwan), "886"))
            // America and Canada both use "1". Rows differ only by name, so the same code is
            // stored whichever of them is tapped.
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_america), "1"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_japanese), "81"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_canada), "1"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_australia), "61"))
            countryList.add(CountryCode(resources.getString(R.string.str_countrycode_malaysia), "60"))
        }

        // The list is submitted before the adapter is attached, so the first layout already has
        // all rows.
        countryCodeAdapter = CountryCodeAdapter().apply { submitList(countryList) }
        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(this@CountryCodeActivity)
            adapter = countryCodeAdapter
        }
    }
}
