/*
 * Shows a wheel of ages 18 to 100 and stores the chosen age in the companion field userAge.
 * initView builds the age list, loads it into the wheel, preselects userAge and writes every new
 * selection back to that field. initClick then wires the back, skip and next buttons; next moves
 * on to CompleteUserNeedActivity.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import com.blankj.utilcode.util.ActivityUtils
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityCompleteUserAgeBinding

class CompleteUserAgeActivity : BaseActivity() {

    private val mBinding: ActivityCompleteUserAgeBinding by lazy {
        ActivityCompleteUserAgeBinding.inflate(layoutInflater)
    }

    companion object{
        /**
         * Lives in the companion, so the pick outlives this screen and becomes the wheel's start
         * value the next time it opens.
         */
        var userAge = "25"

        fun go(){
            ActivityUtils.startActivity(CompleteUserAgeActivity::class.java)
        }
    }


    override fun initView() {
        setStatus()
        setContentView(mBinding.root)
        val dataList = mutableListOf<String>()

        // The range is inclusive, giving 83 entries: index 0 is "18", so wheel position p means
        // age 18 + p.
        for (i in 18..100) {
            dataList.add("$i")
        }

        var myAgeSelected = mBinding.myAgeSelected
        myAgeSelected.setData(dataList)
        myAgeSelected.setDefaultValue(userAge);
        myAgeSelected.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {
            }

            override fun onWheelSelected(view: WheelView?, position: Int) {
                // The position indexes dataList directly, so position 7 gives "25".
                userAge = dataList[position]
            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView?) {
            }
        })

        initClick()
    }

    private fun initClick() {
        mBinding.back.setOnClickListener { finish() }
        mBinding.tvSkip.setOnClickListener {
            // This guard stops a second tap from reopening the skip popup while it is already
            // showing.
            if (!completeUserInfoSkipPopup.isShowing) {
                completeUserInfoSkipPopup.showPopupWindow()
            }
        }
        mBinding.next.setOnClickListener {
            CompleteUserNeedActivity.go()
        }
    }

}
