/*
 * Supplies DialogUtils extension functions that collect user profile values and show confirmation
 * prompts. Fixed-label choices go through PopupManager bottom popups. Age, weight and height use
 * showWeightHeightBy, a MaterialDialog bottom sheet holding a scale view that starts from the
 * value stored in SpUserData. Area selection fills file-level lists from the Area.json asset
 * whenever options1Items is empty, and the picker callback later indexes those lists. The prompts
 * wrap basisDialog, and bleOsUpdate chains into bleOsUpdateHint, so the caller's ok runs only
 * after both dialogs are confirmed.
 */
package com.obverel.aiznz_new.ext

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.gardatro.comm_lib.utils.DialogUtils
import com.gardatro.comm_lib.utils.GsonUtils
import com.gardatro.comm_lib.utils.PrintUtils
import com.gardatro.comm_lib.utils.ResourceUtils
import com.gardatro.comm_lib.utils.ScreenUtils
import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.App
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.databinding.DialogSetWeightBinding
import java.math.BigDecimal

/**
 * Province entries filled by getAreaData. Index i here pairs with options2Items[i] (that
 * province's city names) and options3Items[i] (one district list per city).
 */
private var options1Items: ArrayList<AreaBean> = arrayListOf()
private val options2Items: ArrayList<ArrayList<String>> = arrayListOf()
private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = arrayListOf()

/**
 * The callback gets the selected index, not the label: 0, 1 or 2 in the order of the list below.
 */
fun DialogUtils.setSex(onSave: (Int) -> Unit) {
    val list = arrayListOf<String>()
    list.add("未知")
    list.add("男")
    list.add("女")
    PopupManager.showButtomPopup(
        false,
        false,
        list,
    ) { onSave(it) }
}

/**
 * onSave receives the label itself, looked up from the index that PopupManager passes back.
 */
fun DialogUtils.setAgeInterval(onSave: (String) -> Unit) {
    val list = arrayListOf("60后", "70后", "80后", "90后", "00后", "其它")
    PopupManager.showButtomPopup(
        false,
        false,
        list,
    ) { onSave(list[it]) }
}

/**
 * The scale covers 18..70. A stored age outside that range, such as 75, makes the scale start at
 * 18.
 */
fun DialogUtils.setAge(isCancel: Boolean? = null, onSave: (Int) -> Unit) {
    showWeightHeightBy(
        true,
        App.app.resources.getString(R.string.str_user_info_age),
        "岁",
        18,
        70,
        scaleCount = 1,
        currentSelectedScale = SpUserData.user_age,
    ) { onSave(it) }
}

/**
 * The stored weight is converted with toInt before the 30..300 range check in showWeightHeightBy.
 */
fun DialogUtils.setWeight(isCancel: Boolean? = null, onSave: (Int) -> Unit) {
    showWeightHeightBy(
        true,
        App.app.resources.getString(R.string.str_weight_kg),
        "kg",
        minScale = 30,
        maxScale = 300, scaleCount = 1,
        currentSelectedScale = SpUserData.user_weight.toInt(),
    ) { onSave(it) }
}

fun DialogUtils.setHeight(isCancel: Boolean? = null, onSave: (Int) -> Unit) {
    showWeightHeightBy(
        true,
        App.app.resources.getString(R.string.str_height_cm),
        "cm",
        minScale = 100,
        maxScale = 300, scaleCount = 1,
        currentSelectedScale = SpUserData.user_height.toInt(),
    ) { onSave(it) }
}

/**
 * Shows a non-cancelable bottom sheet with a scale from minScale to maxScale and reports the
 * chosen whole number through onSave when the user confirms. The Cancel button is added only when
 * isShowCancel is true.
 */
private fun showWeightHeightBy(
    isShowCancel: Boolean,
    titleStr: String,
    unit: String,
    minScale: Int,
    maxScale: Int,
    scaleCount: Int,
    currentSelectedScale: Int,
    onSave: (Int) -> Unit,
) {
    // 当前值不在刻度范围内时从最小刻度开始
    val firstScale =
        if (currentSelectedScale in minScale..maxScale) currentSelectedScale else minScale
    MaterialDialog(ActivityUtils.getTopActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        view.setBackgroundColor(Color.WHITE)
        view.titleLayout?.setBackgroundColor(Color.WHITE)
        if (view.buttonsLayout != null) {
            getActionButton(WhichButton.NEGATIVE).apply {
                updateTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            getActionButton(WhichButton.POSITIVE).apply {
                updateTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            view.buttonsLayout?.setBackgroundColor(Color.WHITE)
        }
        title(text = titleStr)
        val dialogBinding = DialogSetWeightBinding.inflate(layoutInflater)
        customView(
            view = dialogBinding.root,
            noVerticalPadding = false,
            horizontalPadding = true,
        )
        dialogBinding.rvWeightHeightBy.setUnit(unit)
        dialogBinding.rvWeightHeightBy.setMinScale(minScale)
        dialogBinding.rvWeightHeightBy.setMaxScale(maxScale)
        dialogBinding.rvWeightHeightBy.setScaleCount(scaleCount)
        dialogBinding.rvWeightHeightBy.setFirstScale(firstScale)
        if (isShowCancel) {
            negativeButton(text = App.app.resources.getString(R.string.str_cancel))
        }
        // With both outside-touch and back-press cancelling off, the sheet closes only through its
        // buttons.
        cancelOnTouchOutside(false)
        cancelable(false)
        positiveButton(text = App.app.resources.getString(R.string.str_confirm)) {
            // The scale value is truncated toward zero, so 72.9 becomes 72 and 72.1 also becomes
            // 72.
            val value = BigDecimal(dialogBinding.rvWeightHeightBy.getCurrentValue().toDouble())
                .setScale(0, BigDecimal.ROUND_DOWN)
                .toInt()
            // onSave is skipped, and only a log line is written, when the stored value was below 1
            // and the picked value equals it. Every other confirmed value is passed on.
            if (currentSelectedScale < 1 && value == currentSelectedScale) {
                PrintUtils.p("选择的数据不符")
            } else {
                onSave(value)
            }
        }
    }
}

/**
 * onSave receives the label text, for example "56-60", not its index.
 */
fun DialogUtils.setWeightInterval(onSave: (String) -> Unit) {
    val list =
        arrayListOf("70以上", "66-70", "61-65", "56-60", "51-55", "46-50", "41-45", "40及以下")
    PopupManager.showButtomPopup(
        false,
        false,
        list,
    ) { onSave(list[it]) }
}

/**
 * The same as setWeightInterval: the chosen label string is what gets passed to onSave.
 */
fun DialogUtils.setHeightInterval(onSave: (String) -> Unit) {
    val list = arrayListOf(
        "180以上",
        "176-180",
        "171-175",
        "166-170",
        "161-165",
        "156-160",
        "151-155",
        "150以下",
    )
    PopupManager.showButtomPopup(
        false,
        false,
        list,
    ) { onSave(list[it]) }
}

/**
 * Loads area data on first use, builds the picker, anchors it to the bottom at full screen width
 * and shows two linked columns, province and city. onSave gets the province name and the city
 * name.
 */
fun DialogUtils.setArea(isCancel: Boolean, context: Context, onSave: (String, String) -> Unit) {
    if (options1Items.isEmpty()) {
        getAreaData()
    }
    val dialogArea = initAreaDialog(isCancel, context, onSave)
    dialogArea.apply {
        setAreaDialogStyle(dialog, dcl = dialogContainerLayout)
        dialog.window?.decorView?.layoutParams =
            ViewGroup.LayoutParams(ScreenUtils.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back-press cancelling follows the same isCancel flag that setOutSideCancelable uses in
        // initAreaDialog.
        dialog.setCancelable(isCancel)
        // Only the first two levels are passed to the picker, so no district column is shown.
        setPicker(options1Items, options2Items)
        show()
    }
}

private fun initAreaDialog(
    isCancel: Boolean,
    context: Context,
    onSave: (String, String) -> Unit,
): OptionsPickerView<Any> {
    // options1 indexes both options1Items and options2Items, so the two lists must stay the same
    // length and in the same order. getAreaData keeps them aligned by adding one entry to each per
    // province.
    return OptionsPickerBuilder(context) { options1, option2, _, _ ->
        val province = if (options1Items.size > 0) {
            // Empty lists produce "" rather than an index error.
            options1Items[options1].pickerViewText
        } else {
            ""
        }
        // A province with no cities yields an empty city string.
        val city = if (options2Items.size > 0 && options2Items[options1].size > 0) {
            options2Items[options1][option2]
        } else {
            ""
        }
        onSave.invoke(province, city)
    }.setTitleText("城市选择")
        .setCancelText(if (isCancel) "退出" else "")
        .setSubCalSize(14)
        .setDividerColor(Color.BLACK)
        .setTextColorCenter(Color.BLACK)
        .setContentTextSize(20)
        .setOutSideCancelable(isCancel)
        .isDialog(true)
        .build()
}

/**
 * Parses Area.json from assets into AreaBean objects and rebuilds the three parallel option lists
 * from them.
 */
private fun getAreaData() {
    val areaBeans: MutableList<AreaBean> = GsonUtils.fromJson<List<AreaBean>>(
        ResourceUtils.readAssets2String("Area.json"),
        GsonUtils.getListType(AreaBean::class.java)
    ) as MutableList<AreaBean>

    // Clearing all three lists before refilling keeps them the same length even if this runs
    // again.
    options1Items.clear()
    options2Items.clear()
    options3Items.clear()

    // filter is used only to iterate and its result is discarded. Each province appends exactly
    // one entry to each of the three lists, which keeps their indexes aligned.
    areaBeans.filter {
        options1Items.add(it)

        val cityList: ArrayList<String> = arrayListOf()
        val areaList2: ArrayList<ArrayList<String>> = arrayListOf()
        it.city.forEach {
            cityList.add(it.name)
            val areaList: ArrayList<String> = arrayListOf()
            it.area.forEach {
                areaList.add(it)
            }
            areaList2.add(areaList)
        }

        options2Items.add(cityList)
        options3Items.add(areaList2)
        return@filter true
    }
}

/**
 * Stretches the picker container to full width at the bottom with no side margins, and gives the
 * window the picker library's slide animation.
 */
private fun setAreaDialogStyle(dialog: Dialog, dcl: ViewGroup) {
    val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
        Gravity.BOTTOM,
    )
    params.leftMargin = 0
    params.rightMargin = 0
    dcl.layoutParams = params

    dialog.window?.apply {
        setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
        setGravity(Gravity.BOTTOM)
    }
}

/**
 * 是否检测抢先版更新的确认弹窗
 */
fun DialogUtils.isBeta(ok: () -> Unit) {
    // ok runs only on the positive button. Cancel just closes the dialog.
    basisDialog(
        "提示",
        "是否检测抢先版更新,抢先版本会优先体验到新功能,并且更新会比较频繁,但是稳定性相对较差,因此望按需选择。",
        "确定",
        "取消",
        false,
        false,
        onPos = { ok() },
    )
}

/**
 * Ble端软件升级
 * @param ok 确认
 * @param no 取消
 */
fun DialogUtils.bleOsUpdate(ok: () -> Unit, no: (() -> Unit)? = null) {
    // Confirming here opens the transfer hint, and ok runs only once that second dialog is
    // confirmed too. Cancel calls no when it is provided.
    basisDialog(
        title = Utils.getApp().getString(R.string.str_mine_software_update),
        message = Utils.getApp().getString(R.string.str_firmware_popup_new_update_msg),
        Utils.getApp().getString(R.string.str_confirm),
        Utils.getApp().getString(R.string.str_cancel),
        false,
        false,
        onPos = { bleOsUpdateHint { ok() } },
        onNeg = { no?.invoke() },
    )
}

/** Ble端软件升级  提示传输注意事项 */
fun DialogUtils.bleOsUpdateHint(ok: () -> Unit) {
    // A single confirm button with outside-touch and back-press cancelling off, so the user has to
    // acknowledge the hint before ok runs.
    basisDialog(
        title = Utils.getApp().getString(R.string.str_hint),
        message = Utils.getApp().getString(R.string.str_firmware_updateing_hint),
        Utils.getApp().getString(R.string.str_confirm),
        isOutSideCancel = false,
        isCancelable = false,
        onPos = { ok() },
    )
}
