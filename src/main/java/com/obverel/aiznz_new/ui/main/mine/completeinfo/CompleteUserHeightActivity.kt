/*
 * Shows a ruler from 10 to 300 with large marks every 10, opening at 160. Each scroll updates the
 * label and the companion field userHeight. Next moves on to CompleteUserWeightActivity.
 */
package com.obverel.aiznz_new.ui.main.mine.completeinfo

import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.databinding.ActivityCompleteUserHeightBinding
import com.obverel.aiznz_new.weight.BaseScaleView

class CompleteUserHeightActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCompleteUserHeightBinding

    companion object {
        /**
         * The value the ruler shows: set where it opens, then by the scroll listener.
         */
        var userHeight = 0f

        fun go(){
            ActivityUtils.startActivity(CompleteUserHeightActivity::class.java)
        }
    }


    override fun initView() {
        setStatus(false);
        mBinding = ActivityCompleteUserHeightBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val heightRuler = mBinding.myViewHeight
        heightRuler.mMin = 10f
        heightRuler.mMax = 300f
        heightRuler.mBigScaleData = 10f
        heightRuler.curScale = 160f;
        // Seeding from the start scale means userHeight is 160 even without a scroll, and any
        // earlier pick is overwritten each time the screen opens.
        userHeight = heightRuler.curScale
        heightRuler.setOnScrollListener(object : BaseScaleView.OnScrollListener {
            override fun onScaleScroll(scale: Double) {
                // The label shows the Double's own text, so a scale of 160.0 displays "160.0".
                mBinding.tvSelectedHeight.text = scale.toString()
                userHeight = scale.toFloat()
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
            CompleteUserWeightActivity.go()
        }
    }

}
