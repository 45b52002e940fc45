/*
 * Lets the user choose a weight on a scrollable scale and stores it in userWeight in the companion
 * object, where it outlives this screen. initView inflates the binding, sets up the ruler and then
 * wires the buttons. Each scroll updates both the label and userWeight. Next opens the age step.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityCompleteUserWeightBinding
import com.obverel.aiznz_new.weight.BaseScaleView

class CompleteUserWeightActivity : BaseActivity() {


    private lateinit var mBinding: ActivityCompleteUserWeightBinding

    companion object {

        /**
         * 体重
         */
        var userWeight = 0f

        fun go() {
            ActivityUtils.startActivity(CompleteUserWeightActivity::class.java)
        }
    }


    override fun initView() {
        setStatus(false)
        mBinding = ActivityCompleteUserWeightBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Ruler spans 10 to 300, labels every 10 and opens at 60, which userWeight takes until a
        // scroll is reported.
        mBinding.myViewWeight.apply {
            mMin = 10f
            mMax = 300f
            setMBigScaleData(10f)
            setCurScale(60f)
            // Seeding from curScale means userWeight already holds the opening value if next is
            // pressed without scrolling.
            userWeight = curScale
            setOnScrollListener(object : BaseScaleView.OnScrollListener {
                override fun onScaleScroll(scale: Double) {
                    // The label shows the Double as Kotlin formats it, so 60 appears as "60.0".
                    mBinding.tvSelectedWeight.text = scale.toString()
                    userWeight = scale.toFloat()
                }
            })
        }
        initClick()

    }


    private fun initClick() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.tvSkip.setOnClickListener {
            // This check stops repeated taps from showing the skip popup again while it is open.
            if (!completeUserInfoSkipPopup.isShowing)
                completeUserInfoSkipPopup.showPopupWindow()
        }

        mBinding.next.setOnClickListener {
            // This screen is not finished here, so back from the age step returns to it.
            CompleteUserAgeActivity.go()
        }
    }


}
