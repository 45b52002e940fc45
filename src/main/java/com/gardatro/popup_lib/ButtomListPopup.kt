/*
 * A bottom popup that lists strings in a RecyclerView, sliding up on show and down on dismiss.
 * onViewCreated builds the binding and the adapter over the shared mList. show refills mList,
 * pushes it to the adapter, opens the window and sets a click listener that reports the row index
 * and then dismisses.
 */
package com.gardatro.popup_lib

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardatro.popup_lib.databinding.PopupBottomListviewBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class ButtomListPopup(context: Context) : BasePopupWindow(context) {
    private var mBinding: PopupBottomListviewBinding? = null
    private var adapter: ButtomListAdapter? = null
    /**
     * Owned by this popup and reused across shows; show replaces its contents each time.
     */
    private val mList =  ArrayList<String>()

    init {
        setContentView(R.layout.popup_bottom_listview)

        // These defaults block both outside taps and back press; PopupManager sets both again on
        // each call.
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        setBlurBackgroundEnable(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopupBottomListviewBinding.bind(contentView)
        adapter = ButtomListAdapter()
        adapter?.items = mList
        mBinding?.apply {
            recycle.layoutManager = LinearLayoutManager(context)
            recycle.adapter = adapter
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    fun show(data: ArrayList<String>, onItemClick: (pos: Int) -> Unit) {
        mList.clear()
        mList.addAll(data)
        // Null-safe because the adapter only exists after onViewCreated; submitList redraws the rows.
        adapter?.submitList(mList)
        this.showPopupWindow()
        // Replaces any listener from an earlier show, so only the latest callback fires.
        adapter?.setOnItemClickListener { _,_,i ->
            onItemClick(i)
            this.dismiss()
        }
    }
}
