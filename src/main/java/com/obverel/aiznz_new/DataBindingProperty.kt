/*
 * Binding adapters that the data binding library calls for custom android:set attributes in
 * layouts, turning stored user profile values into images and text. Most of them check
 * SpUserData.isLogin() first and show a placeholder, such as dashes or no image, when the user is
 * logged out. setUserSexImg and setUserPhone skip that check.
 */
package com.obverel.aiznz_new

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.gardatro.comm_lib.ext.loadImg
import com.obverel.aiznz_new.cache.sp.SpUserData

object DataBindingProperty {

  @BindingAdapter(
    value = ["android:setUserHeadImg"],
    requireAll = true
  )
  @JvmStatic
  fun setUserHeadImg(imageView: ImageView, path: String?) {
    if (SpUserData.isLogin()) {
      // A logged-in user with no path gets the default head image; a non-empty path is loaded
      // through the loadImg extension.
      if (path.isNullOrEmpty()) {
        imageView.setImageResource(R.mipmap.ic_home_user_head_img)
      } else {
        imageView.loadImg(path)
      }
    } else {
      // A null drawable clears the view when the user is logged out.
      imageView.setImageDrawable(null)
    }
  }

  @BindingAdapter(
    value = ["android:setUserSexImg"],
    requireAll = true
  )
  @JvmStatic
  fun setUserSexImg(imageView: ImageView, sex: Int) {
    // Sex 1 shows the boy icon and 2 the girl icon; any other value, such as an unset 0, clears it.
    imageView.setImageResource(
      when (sex) {
        1 -> R.mipmap.ic_user_info_boy_unselected
        2 -> R.mipmap.ic_user_info_girl_unselected
        else -> 0
      }
    )
  }

  @BindingAdapter(
    value = ["android:setProvince", "android:setCity"],
    requireAll = true
  )
  @JvmStatic
  fun setAddress(textView: TextView, province: String?, city: String?) {
    if (SpUserData.isLogin()) {
      // If either part is missing, the placeholder is shown. Equal parts show once, so Beijing and
      // Beijing give "Beijing". Other pairs are joined with a space, so Guangdong and Shenzhen
      // give "Guangdong Shenzhen".
      if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
        textView.text = "--- ---"
      } else {
        if (province == city) {
          textView.text = city
        } else {
          textView.text = "$province $city"
        }
      }
    } else {
      textView.text = "--- ---"
    }
  }

  @BindingAdapter(
    value = ["android:setUserHeight"],
    requireAll = true
  )
  @JvmStatic
  fun setUserHeight(textView: TextView, heightInterval: String?) {
    if (SpUserData.isLogin()) {
      if (heightInterval.isNullOrEmpty()) {
        textView.text = "--"
      } else {
        textView.text = heightInterval
      }
    } else {
      textView.text = "--"
    }
  }

  @BindingAdapter(
    value = ["android:setUserWeight"],
    requireAll = true
  )
  @JvmStatic
  fun setUserWeight(textView: TextView, weightInterval: String?) {
    if (SpUserData.isLogin()) {
      if (weightInterval.isNullOrEmpty()) {
        textView.text = "--"
      } else {
        textView.text = weightInterval
      }
    } else {
      textView.text = "--"
    }
  }


  @BindingAdapter(
    value = ["android:setUserPhone"],
    requireAll = true
  )
  /**
   * Unlike the other text adapters, this shows the phone even when logged out; null or empty shows
   * "--".
   */
  @JvmStatic
  fun setUserPhone(textView: TextView, phone: String?) {

    if (phone.isNullOrEmpty()) {
      textView.text = "--"
    } else {
      textView.text = phone
    }

  }

}
