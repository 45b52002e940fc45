/*
 * Lets the user pick a pillow height from 1 to 10 and animates a pillow image to match. updateUi
 * sets up the height selector from App.app.pillowHeight and SpUserData, then shows the image frame
 * for the stored height. It runs at start and on every SyncBleUi event. Picking a height plays the
 * frame animation and sends the height through BleCmd. Only when that call returns true is the
 * height stored in App.app.pillowHeight and the screen refreshed.
 */
package com.obverel.aiznz_new.ui.main.mine.adjust

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.ble.BleCmd
import com.obverel.aiznz_new.bus.SyncBleUi
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ActivityAdjustBinding
import com.obverel.aiznz_new.weight.WorkFrequencyView
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdjustActivity : BaseActivity() {
    companion object {
        fun go() {
            ActivityUtils.startActivity(AdjustActivity::class.java)
        }
    }

    private lateinit var mBinding: ActivityAdjustBinding

    private val mViewModel by viewModels<AdjustViewModel>()

    override fun initView() {
        setStatus(true)
        mBinding = ActivityAdjustBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        updateUi()
        initClick()
    }

    override fun onMessageEvent(event: Any?) {
        if (event is SyncBleUi) {
            updateUi()
        }
    }

    private fun updateUi(){
        mBinding.myHeightSet.apply {
            setDataMin(1)
            setDataMax(10)
            setTextleft(resources.getString(R.string.str_pillow_height_low))
            setTextright(resources.getString(R.string.str_pillow_height_high))
            setLieLowIconData(SpUserData.recommendPillowHeight)
            setLieSideIconData(5)
            SelectedResult().initData(App.app.pillowHeight)
            setLisSelectedFinish { selectedHeight ->
                setPillowHeight(selectedHeight)
            }
        }
        // The frame index is height*15, so a stored height of 4 shows frame 60, the same frame the
        // animation for 4 ends on.
        setPillowHeightBjImg((App.app.pillowHeight*10*1.5).toInt())
    }

    private var pillowHeightGifJob : Job ?= null

    // Steps through the height frames 0..height*1.5, one frame every 50 ms
    private fun pillowHeightGif(height:Int) {
        // Cancelling the previous job stops two animations from writing frames into the same image
        // at once.
        pillowHeightGifJob?.cancel()
        pillowHeightGifJob = lifecycleScope.launch {
            val i = (height * 1.5).toInt()
            if (i >= 0){
                repeat(i + 1) { j ->
                    if (isActive){
                        if (j != 0){
                            delay(50)
                        }
                        setPillowHeightBjImg(j)
                    }
                }
            }
            cancel()
        }
    }

    fun setPillowHeightBjImg(frame: Int) {
        val resName = "height$frame"
        val resId = resources.getIdentifier(resName, "mipmap", application?.packageName)
        // getIdentifier returns 0 when no mipmap has that name, so a missing frame leaves the
        // current image in place.
        if (resId != 0) {
            mBinding.ivHeightGif.setImageResource(resId)
        }
    }

    private fun setPillowHeight(data: Int) {
        lifecycleScope.launch {
            // Scaling by 10 matches updateUi: choosing 4 gives pillowHeightGif(40), so i = 60 and
            // frames 0 to 60 play over about 3 seconds.
            pillowHeightGif(data * 10)
            if (BleCmd.pillowHeight(lifecycleScope, data)) {
                App.app.pillowHeight = data
                updateUi()
            }
        }
    }

    private fun initClick() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }
}
