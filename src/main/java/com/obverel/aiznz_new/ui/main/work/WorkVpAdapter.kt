/*
 * Runs a pager of work pages. Positions 0 and 1 share one layout, for the traction page and the
 * sleep/breathing page, and every later position shows the LED page. Each page fills its pickers
 * from SpBleData, SpUserData and App.app. The pickers' finish callbacks write the chosen value
 * back, sometimes only after a confirmation popup, and ask a hosting WorkActivity to resend
 * commands through cmdStart or led. App.app.workState decides whether a change touches the running
 * mode: state 1 belongs to page 0 and state 2 to page 1. Callers outside use
 * updateTowingSleepHolder to switch a visible page between its stored time and a live mm:ss
 * countdown.
 */
package com.obverel.aiznz_new.ui.main.work

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.gardatro.comm_lib.action.HandlerAction
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpBleData
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.ItemVpWorkLightBinding
import com.obverel.aiznz_new.databinding.ItemVpWorkSleepBinding
import com.obverel.aiznz_new.popup.Popup
import com.obverel.aiznz_new.weight.WorkFrequencyView
import java.text.MessageFormat

/**
 * The Int items are only checked for null; page content is chosen by position, not by the item
 * value.
 */
class WorkVpAdapter(data: List<Int>) :
    BaseMultiItemAdapter<Int>(data) {
    /**
     * Created on first use and shared by the gear and breathing dialogs, including the delayed
     * second gear warning; the time dialog builds its own Popup instead.
     */
    private val popup by lazy { Popup.create(context) }
    /**
     * Holder for the layout that both position 0 (traction) and position 1 (sleep/breathing) use.
     */
    class VHSleepAndTraction(val viewBinding: ItemVpWorkSleepBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class VHLight(val viewBinding: ItemVpWorkLightBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * View type ids returned by onItemViewType; they only need to differ from each other.
     */
    companion object {
        private const val TYPE_SLEEP_AND_TRACTION = 1
        private const val TYPE_LIGHT = 2
    }


    /**
     * Registers both page types and then maps positions to them; each page's binding logic lives
     * in its own listener.
     */
    init {
        addItemType(TYPE_SLEEP_AND_TRACTION, object : OnMultiItemAdapterListener<Int, VHSleepAndTraction> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VHSleepAndTraction {
                val binding = ItemVpWorkSleepBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
                return VHSleepAndTraction(binding)
            }

            override fun onBind(holder: VHSleepAndTraction, position: Int, item: Int?) {
                // A null item leaves the page unbound, so its pickers keep whatever values and
                // listeners they had before.
                item ?: return
                // Fills the time text and time picker from the stored time before any listener is
                // attached, so the first render shows the SpBleData value.
                updateSelectedTime(holder.viewBinding, position)

                holder.viewBinding.apply {

                    myTimeSelected.apply {
                        // If the page's own mode is running (workState 1 on page 0, workState 2 on
                        // page 1), a new time takes effect only after the user confirms, and
                        // cmdStart then resends the session. In any other state the time is saved
                        // and shown at once, and no command is sent.
                        lisSelectedFinish = {
                            if ((App.app.workState == 1 && position == 0) || (App.app.workState == 2 && position == 1)) {
                                // Builds a fresh Popup on the adapter's context, so the
                                // WorkActivity check in the confirm handler passes only when that
                                // context is a WorkActivity.
                                val popup = Popup(this@WorkVpAdapter.context)
                                popup.refreshPopupAndShow(
                                    titleStr = App.app.resources.getString(R.string.str_work_time_update_popup_title), msgStr = App.app.resources.getString(R.string.str_work_time_update_popup_msg),
                                    leftBtnStr = App.app.resources.getString(R.string.str_cancel),
                                    rightBtnStr = App.app.resources.getString(R.string.str_confirm),
                                    rightBtnListener = {
                                        if (position == 0) {
                                            // Here it holds the picked time: position 0 writes the
                                            // traction time and position 1 the sleep time.
                                            SpBleData.towing_Time = it
                                        } else {
                                            SpBleData.sleep_Time = it
                                        }
                                        updateSelectedTime(holder.viewBinding, position)
                                        if (popup.context is WorkActivity) {
                                            (popup.context as WorkActivity).cmdStart()
                                        }
                                    }
                                )
                            } else {
                                if (position == 0) {
                                    SpBleData.towing_Time = it
                                } else {
                                    SpBleData.sleep_Time = it
                                }
                                updateSelectedTime(holder.viewBinding, position)
                            }


                        }
                    }
                    // The title and the two end labels switch between traction force and breathing
                    // rate by position.
                    tvTractionSleepRateTitle.text = context.resources.getString(
                        if (position == 0) R.string.str_work_traction_force_title
                        else R.string.str_work_respiratory_rate_title
                    )
                    myDynamicsSelected.apply {
                        textleft = resources.getString(
                            if (position == 0) R.string.str_work_traction_force_min
                            else R.string.str_work_breath_rate_min
                        )
                        textright = resources.getString(
                            if (position == 0) R.string.str_work_traction_force_max
                            else R.string.str_work_breath_rate_max
                        )
                        // Both modes offer levels 1 to 7; the recommended level from SpUserData is
                        // passed to the picker as lieLowIconData.
                        dataMin = 1
                        dataMax = 7
                        lieLowIconData = if (position == 0) {
                            SpUserData.recommendTractionGears

                        } else {
                            SpUserData.recommendBreathingExercise
                        }
                        // Preselects the stored traction gear on page 0 or the stored sleep
                        // frequency on page 1.
                        SelectedResult().initData(if (position == 0) SpBleData.towing_gear else SpBleData.sleep_frequency)
                        // Page 0 stores a new traction gear and page 1 a new sleep frequency.
                        // While the matching mode is running, the change needs a confirm and is
                        // then resent through cmdStart.
                        lisSelectedFinish = {
                            if (position == 0) {
                                // workState 1 means traction is running, so the gear change goes
                                // through a confirm dialog first.
                                if (App.app.workState in listOf(1)) {
                                    popup.refreshPopupAndShow(
                                        titleStr = App.app.resources.getString(R.string.str_work_dynamics_update_title),
                                        msgStr = App.app.resources.getString(R.string.str_work_dynamics_update_msg),
                                        leftBtnStr = App.app.resources.getString(R.string.str_cancel),
                                        rightBtnStr = App.app.resources.getString(R.string.str_confirm),
                                        rightBtnListener = {
                                            if (App.app.deviceWorkNum <= 7 && it > 5) {
                                                // A gear above 5 on a device whose deviceWorkNum is
                                                // 7 or less needs a second confirmation. For
                                                // example, gear 6 with deviceWorkNum 7 opens it,
                                                // while gear 5, or gear 7 with deviceWorkNum 8, is
                                                // stored at once. The second dialog is posted 500 ms
                                                // later on the shared handler and reuses the shared
                                                // popup.
                                                HandlerAction.HANDLER.postDelayed({
                                                    popup.apply {
                                                        // Outside taps and the back key are turned off, so
                                                        // this warning can close only through one of its
                                                        // buttons.
                                                        setOutSideDismiss(false)
                                                        setBackPressEnable(false)
                                                        // The picked gear is passed to MessageFormat as
                                                        // argument 0. Cancel puts the picker back to the
                                                        // stored gear and still calls cmdStart; confirm
                                                        // stores the new gear and then calls cmdStart.
                                                        refreshPopupAndShow(
                                                            iconRes = R.mipmap.popup_ic_destroy_user,
                                                            titleStr = resources.getString(R.string.str_work_gear_is_update),
                                                            msgStr = MessageFormat(
                                                                resources.getString(R.string.str_work_gear_is_update_msg)
                                                            ).format(arrayOf(it.toString())),

                                                            msgTextSizeSp = 16f,
                                                            msgTextColor = Color.parseColor("#8C8C8C"),
                                                            leftBtnStr = context.resources.getString(R.string.str_cancel),
                                                            rightBtnStr = context.resources.getString(R.string.str_confirm),
                                                            leftBtnListener = {
                                                                SelectedResult().initData(
                                                                    SpBleData.towing_gear
                                                                )
                                                                if (popup.context is WorkActivity) {
                                                                    (popup.context as WorkActivity).cmdStart()
                                                                }
                                                            },

                                                            rightBtnListener = {
                                                                SpBleData.towing_gear = it
                                                                if (popup.context is WorkActivity) {
                                                                    (popup.context as WorkActivity).cmdStart()
                                                                }
                                                            }
                                                        )

                                                    }
                                                }, 500);
                                            } else {
                                                // At or below the warning threshold, a confirmed
                                                // gear is stored and the session is resent straight
                                                // away.
                                                SpBleData.towing_gear = it
                                                if (context is WorkActivity) {
                                                    (context as WorkActivity).cmdStart()
                                                }
                                            }
                                        }
                                    )
                                } else {
                                    // With traction not running, the same high-gear warning
                                    // applies but neither button sends a command: cancel restores
                                    // the stored gear on the picker, and confirm stores the new
                                    // gear and re-applies it.
                                    if (App.app.deviceWorkNum <= 7 && it > 5) {
                                        popup.apply {
                                            refreshPopupAndShow(
                                                iconRes = R.mipmap.popup_ic_destroy_user,
                                                titleStr = resources.getString(R.string.str_work_gear_is_update),
                                                msgStr = MessageFormat(
                                                    resources.getString(R.string.str_work_gear_is_update_msg)
                                                ).format(arrayOf(it.toString())),

                                                msgTextSizeSp = 16f,
                                                msgTextColor = Color.parseColor("#8C8C8C"),
                                                leftBtnStr = context.resources.getString(R.string.str_cancel),
                                                rightBtnStr = context.resources.getString(R.string.str_confirm),
                                                leftBtnListener = {
                                                    SelectedResult().initData(SpBleData.towing_gear)
                                                },

                                                rightBtnListener = {
                                                    SpBleData.towing_gear = it
                                                    SelectedResult().initData(SpBleData.towing_gear)
                                                }
                                            )

                                        }
                                    } else {
                                        // When traction is not running and the gear is under the
                                        // threshold, it is just saved for a later start.
                                        SpBleData.towing_gear = it
                                    }
                                }
                            } else {
                                if (position == 1) {
                                    // workState 2 means sleep mode is running; only then does a
                                    // new breathing rate go through a confirm and cmdStart.
                                    if (App.app.workState in listOf(2)) {
                                        popup.refreshPopupAndShow(
                                            titleStr = App.app.resources.getString(R.string.str_work_breathe_update_title),
                                            msgStr = App.app.resources.getString(R.string.str_work_breathe_update_msg),
                                            leftBtnStr = App.app.resources.getString(R.string.str_cancel),
                                            rightBtnStr = App.app.resources.getString(R.string.str_confirm),
                                            rightBtnListener = {
                                                SpBleData.sleep_frequency = it

                                                if (context is WorkActivity) {
                                                    (context as WorkActivity).cmdStart()
                                                }
                                            }
                                        )
                                    } else {
                                        // In every other state the rate is saved without a dialog
                                        // or a command.
                                        SpBleData.sleep_frequency = it
                                    }

                                }
                            }
                        }
                    }

                }

            }
        })
            .addItemType(TYPE_LIGHT, object : OnMultiItemAdapterListener<Int, VHLight> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): VHLight {
                    val binding = ItemVpWorkLightBinding.inflate(
                        LayoutInflater.from(context),
                        parent, false
                    )
                    return VHLight(binding)
                }

                override fun onBind(holder: VHLight, position: Int, item: Int?) {
                    // As on the other page, a null item skips binding.
                    item ?: return

                    holder.viewBinding.apply {
                        myLedColor.apply {
                            // Preselects the color from App.app.ledColor; this adapter never
                            // writes ledColor.
                            setSelectedColorNum(App.app.ledColor)
                            // A picked color is sent at once together with App.app.ledLuminance,
                            // with no dialog; nothing is sent when the view's context is not a
                            // WorkActivity.
                            lisSelectedFinish = {
                                if (context is WorkActivity) {
                                    (context as WorkActivity).led(1, getSelectedColorNum(), App.app.ledLuminance)
                                }

                            }
                        }
                        // Brightness runs from 1 to 10 and is preselected from
                        // App.app.ledLuminance.
                        myLedLuminance.apply {
                            textleft = resources.getString(R.string.str_work_led_luminance_min)
                            textright = resources.getString(R.string.str_work_led_luminance_max)
                            dataMin = 1
                            dataMax = 10
                            SelectedResult().initData(App.app.ledLuminance)
                            // A new brightness is sent with the current App.app.ledColor; like the
                            // color callback, this lambda stores nothing itself.
                            lisSelectedFinish = {
                                if (context is WorkActivity) {
                                    (context as WorkActivity).led(1, App.app.ledColor, it)
                                }
                            }
                        }


                    }
                }
            })
            .onItemViewType { position, list ->
                when (position) {
                    // Positions 0 and 1 both get the sleep/traction layout, and onBind tells them
                    // apart by position; position 2 and any later position get the LED layout.
                    0 -> {
                        TYPE_SLEEP_AND_TRACTION

                    }

                    1 -> {
                        TYPE_SLEEP_AND_TRACTION

                    }

                    else -> {
                        TYPE_LIGHT
                    }

                }
            }
    }

    /**
     * Puts a page back in its static state: it hides the countdown row, shows "time/unit" and
     * syncs the time picker. For example, a stored traction time of 30 shows as 30, then "/", then
     * the unit string.
     */
    private fun updateSelectedTime(viewBinding: ItemVpWorkSleepBinding, pos: Int) {
        viewBinding.apply {
            llSurplusTime.isGone = true
            tvSelectedTime.isVisible = true
            // Position 0 reads towing_Time and any other position reads sleep_Time, both for the
            // text and for the picker below.
            tvSelectedTime.text =
                "${if (pos == 0) SpBleData.towing_Time else SpBleData.sleep_Time}/${context.resources.getString(R.string.str_work_time_unit)}"
            myTimeSelected.dataResult =
                if (pos == 0) SpBleData.towing_Time else SpBleData.sleep_Time
        }
    }

    /**
     * Refreshes a visible page, given its position and a remaining time in seconds. It ignores a
     * position whose holder is not laid out or is not a sleep/traction holder.
     */
    fun updateTowingSleepHolder(pos: Int, time: Int) {
        // Only finds a holder that is bound right now; off-screen pages pick up the stored values
        // on their next bind instead.
        val holder = recyclerView.findViewHolderForAdapterPosition(pos)
        if (holder is WorkVpAdapter.VHSleepAndTraction) {
            holder.viewBinding.apply {
                // A countdown shows only on the page whose mode is running and only while time is
                // above zero. A time of 0, or a call for the other page, falls back to the stored
                // time.
                if ((pos == 0 && App.app.workState == 1 && time > 0) || (pos == 1 && App.app.workState == 2 && time > 0)
                ) {
                    tvSelectedTime.isGone = true
                    llSurplusTime.isVisible = true
                    // time is in seconds and is formatted as minutes and seconds, so 125 becomes
                    // 02:05 and 3725 becomes 62:05.
                    tvSurplusTime.text = "%02d:%02d".format(time / 60, time % 60)
                    // dataAutoUpdate gives the time picker the remaining seconds while the
                    // countdown is shown.
                    myTimeSelected.dataAutoUpdate = time
                } else {
                    tvSelectedTime.isVisible = true
                    llSurplusTime.isGone = true
                    // updateSelectedTime sets the same visibility again and also refreshes the
                    // text and picker from SpBleData.
                    updateSelectedTime(holder.viewBinding, pos)


                }

                // Every refresh resets the level picker to the stored gear or frequency, so a
                // level picked on screen but not yet stored is replaced.
                myDynamicsSelected.apply {
                    SelectedResult().initData(if (pos == 0) SpBleData.towing_gear else SpBleData.sleep_frequency)
                }

            }
        }

    }
}
