/*
 * Shows the user's profile (name, phone, age, height, weight, avatar and sex) and lets each field
 * be edited. The values shown are read from SpUserData and SpVisitorData, not from the view model.
 * Edits are written into mViewModel.userInfoEntity and sent with updateUserInfo, and the screen
 * redraws when liveDataUserInfoUpdate emits true. Changes to sex, age, weight or height also pass
 * updateUserInfo a callback that calls recommPillowHeightGears. A new avatar goes through
 * updateAvatar; once liveDataUserHeadImgUpload emits a non-null value, the stored avatar URL is
 * copied into the entity and saved.
 */
package com.obverel.aiznz_new.ui.main.mine

import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.gardatro.comm_lib.ext.loadImg
import com.gardatro.comm_lib.utils.DialogUtils
import com.gardatro.comm_lib.utils.ToastUtils
import com.gardatro.permission_lib.XcPermissionUtils
import com.gardatro.popup_lib.PopupManager
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.cache.sp.SpUserData
import com.obverel.aiznz_new.cache.sp.SpVisitorData
import com.obverel.aiznz_new.databinding.ActivityUserInfoBinding
import com.obverel.aiznz_new.ext.setAge
import com.obverel.aiznz_new.ext.setHeight
import com.obverel.aiznz_new.ext.setWeight
import com.obverel.aiznz_new.ext.updateName
import com.obverel.aiznz_new.img_selected.ImgSelectorUtils
import com.obverel.aiznz_new.ui.main.mine.login.LoginActivity
import kotlinx.coroutines.launch

/**
 * @des 个人信息
 */
class UserInfoActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, since everything it shows comes from SpUserData and
         * SpVisitorData.
         */
        fun go() {
            ActivityUtils.startActivity(UserInfoActivity::class.java)
        }
    }

    /**
     * Assigned at the start of initView; updateUi and initClick both use it, so calling either
     * before that throws.
     */
    private lateinit var mBinding: ActivityUserInfoBinding;

    val mViewModel: UserInfoViewModel by viewModels();


    /**
     * The binding must be inflated and set as content before updateUi and initClick, because both
     * touch its views.
     */
    override fun initView() {
        setStatus(false);

        mBinding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        updateUi();
        initClick();

        // A null value is ignored. The avatar saved here is read from SpUserData.user_avatar_url,
        // not taken from the emitted value.
        mViewModel.liveDataUserHeadImgUpload.observe(this, {
            if (it == null) return@observe;
            mViewModel.userInfoEntity.avatar = SpUserData.user_avatar_url
            mViewModel.updateUserInfo(mViewModel.userInfoEntity);

        })

        //更新个人信息完成  - 只用于更新ui
        mViewModel.liveDataUserInfoUpdate.observe(this, {
            // A false value is ignored, so the views are only refreshed after an update is
            // reported as done.
            if (!it) return@observe;
            updateUi();
        })

    }

    /**
     * Redraws from stored preferences rather than from userInfoEntity, so the views show only what
     * has been stored in SpUserData.
     */
    private fun updateUi() {
        mBinding.tvUserName.text = SpUserData.user_name
        // Visitors see the register prompt in place of a number; otherwise, for example, country
        // code 44 and phone 7000000000 are shown as "+447000000000".
        if (SpVisitorData.isVisitorLoginMode) mBinding.tvUserPhone.text = resources.getString(R.string.str_go_register)
        else mBinding.tvUserPhone.text = "+${SpUserData.user_phone_country_code}${SpUserData.user_phone}"

        mBinding.tvUserAge.text = SpUserData.user_age.toString()

        mBinding.tvUserHeight.text = SpUserData.user_height.toString()

        mBinding.tvUserWeight.text = SpUserData.user_weight.toString()

        mBinding.ivHeadImg.loadImg(SpUserData.user_avatar_url, isCircleCropTransform = true)

        // Sex 1 fills the boy card black with white text, 2 does the same for the girl card, and
        // any other value, such as 0, leaves both cards white with black text.
        when (SpUserData.user_sex) {
            1 -> {
                mBinding.llBoy.shapeDrawableBuilder.setSolidColor(Color.parseColor("#000000")).intoBackground()
                mBinding.llGirl.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()
                mBinding.ivBoyIcon.setImageResource(R.mipmap.ic_user_info_boy_selected)
                mBinding.ivGirlIcon.setImageResource(R.mipmap.ic_user_info_girl_unselected)

                mBinding.tvBoyStr.setTextColor(Color.parseColor("#ffffff"))
                mBinding.tvGirlStr.setTextColor(Color.parseColor("#000000"))
            }
            2 -> {
                mBinding.llBoy.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()
                mBinding.llGirl.shapeDrawableBuilder.setSolidColor(Color.parseColor("#000000")).intoBackground()
                mBinding.ivBoyIcon.setImageResource(R.mipmap.ic_user_info_boy_unselected)
                mBinding.ivGirlIcon.setImageResource(R.mipmap.ic_user_info_girl_selected)

                mBinding.tvBoyStr.setTextColor(Color.parseColor("#000000"))
                mBinding.tvGirlStr.setTextColor(Color.parseColor("#ffffff"))
            }
            else -> {
                mBinding.llBoy.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()
                mBinding.llGirl.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFFFFF")).intoBackground()
                mBinding.ivBoyIcon.setImageResource(R.mipmap.ic_user_info_boy_unselected)
                mBinding.ivGirlIcon.setImageResource(R.mipmap.ic_user_info_girl_unselected)

                mBinding.tvBoyStr.setTextColor(Color.parseColor("#000000"))
                mBinding.tvGirlStr.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    private fun initClick() {

        mBinding.back.setOnClickListener {
            finish()
        }

        mBinding.llBoy.setOnClickListener {
            // The sex is set on the shared entity before it is sent. The trailing lambda is handed
            // to updateUserInfo, which decides when the height recommendation runs.
            mViewModel.userInfoEntity.sex = 1;

            mViewModel.updateUserInfo(mViewModel.userInfoEntity) {
                mViewModel.recommPillowHeightGears(lifecycleScope)
            }
        }

        mBinding.llGirl.setOnClickListener {
            mViewModel.userInfoEntity.sex = 2;
            mViewModel.updateUserInfo(mViewModel.userInfoEntity) {
                mViewModel.recommPillowHeightGears(lifecycleScope)
            }
        }

        // 电话
        mBinding.llUserPhone.setOnClickListener {
            // Only visitors are taken to login from this row; for a logged-in user a tap does
            // nothing.
            if (SpVisitorData.isVisitorLoginMode) LoginActivity.go();
        }

        // 用户名
        mBinding.llUserName.setOnClickListener {

            // The entered name is stored on the entity and saved, with no recommendation callback.
            PopupManager.updateName {
                mViewModel.userInfoEntity.nickName = it
                mViewModel.updateUserInfo(mViewModel.userInfoEntity);
            }
        }

        //年龄
        mBinding.llUserAge.setOnClickListener {
            DialogUtils.setAge {
                // The dialog's value is converted with toInt before it is stored; age, like weight
                // and height, triggers a new height recommendation after the update.
                mViewModel.userInfoEntity.age = it.toInt()
                //更新个人信息，然后推荐器械高度
                mViewModel.updateUserInfo(mViewModel.userInfoEntity) {
                    mViewModel.recommPillowHeightGears(lifecycleScope)
                }

            }
        }

        // 体重
        mBinding.llUserWeight.setOnClickListener {


            DialogUtils.setWeight {
                // Weight is stored as a Float.
                mViewModel.userInfoEntity.weight = it.toFloat()
                //更新个人信息，然后推荐器械高度
                mViewModel.updateUserInfo(mViewModel.userInfoEntity) {
                    mViewModel.recommPillowHeightGears(lifecycleScope)
                }
            }

        }

        // 身高
        mBinding.llUserHeight.setOnClickListener {

            DialogUtils.setHeight() {
                // Height is stored as a Float, the same way as weight.
                mViewModel.userInfoEntity.height = it.toFloat()
                //更新个人信息，然后推荐器械高度
                mViewModel.updateUserInfo(mViewModel.userInfoEntity) {
                    mViewModel.recommPillowHeightGears(lifecycleScope)
                }

            }
        }

        // 头像
        mBinding.ivHeadImg.setOnClickListener {

            // Two choices are offered: position 0 opens the album, and any other position opens
            // the camera.
            PopupManager.showButtomPopup(
                    true,
                    true,
                    arrayListOf(
                            resources.getString(R.string.str_user_info_album),
                            resources.getString(R.string.str_user_info_camera)
                    )
            ) { pos ->
                lifecycleScope.launch {

                    // The permission checks run inside a coroutine on lifecycleScope, so the work
                    // is cancelled if the activity is destroyed.
                    if (pos == 0) {
                        val permissionBean = XcPermissionUtils.storagePermission()
                        // If storage permission is refused, the error message is shown and the
                        // selector is never opened.
                        if (!permissionBean.isOk) {
                            ToastUtils.toast(permissionBean.errMsg)
                            return@launch
                        }
                        // The chosen image goes to updateAvatar; the save then happens through the
                        // liveDataUserHeadImgUpload observer in initView.
                        ImgSelectorUtils.selectorHeadImg({
                            mViewModel.updateAvatar(it)
                        })

                    } else {
                        // Same gate as the album branch, but for camera permission.
                        val permissionBean = XcPermissionUtils.cameraPermission()
                        if (!permissionBean.isOk) {
                            ToastUtils.toast(permissionBean.errMsg)
                            return@launch
                        }
                        // A captured photo follows the same updateAvatar path as an album image.
                        ImgSelectorUtils.cameraHeadImg(callback = {
                            mViewModel.updateAvatar(it)
                        })
                    }
                }
            }


        }

    }
}
