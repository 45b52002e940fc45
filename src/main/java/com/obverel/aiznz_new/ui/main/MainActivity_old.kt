/*
 * Runs a main screen with a tab bar and a left-side drawer. initView inflates the binding, then
 * builds the fragment list, attaches the drawer listener and wires the click handlers, in that
 * order, because updateTabSelectedUi reads both mBinding and fragmentList. selectedTab is the
 * shared state: each tab click sets it and calls updateTabSelectedUi, which restyles the labels
 * and swaps the matching fragment into fl_context. The settings tab also shows the button that
 * opens and closes the drawer, and the back key goes to doubleClickExit before the default
 * handling.
 */
package com.obverel.aiznz_new.ui.main

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.gardatro.comm_lib.utils.FragmentUtils
import com.obverel.aiznz_new.R
import com.obverel.aiznz_new.base.BaseActivity
import com.obverel.aiznz_new.base.BaseFragment
import com.obverel.aiznz_new.databinding.ActivityMainOldBinding
import com.obverel.aiznz_new.ext.doubleClickExit
import com.obverel.aiznz_new.ui.main.home.HomeFragment
import com.obverel.aiznz_new.ui.main.mine.MineFragment
import com.obverel.aiznz_new.ui.main.mine.destroy.UserDestroyActivity
import com.obverel.aiznz_new.ui.main.video.VideoFragment
import kotlinx.coroutines.launch

class MainActivity_old : BaseActivity() {

    private lateinit var mBinding: ActivityMainOldBinding
    /**
     * Tab index: 0 traction, 1 sleep aid, 2 adjust, 3 personal/settings, matching the click
     * handlers in initClick; it also indexes fragmentList, whose last fragment (Mine) tab 3 shows.
     */
    private var selectedTab = 2
    /**
     * Filled by initFragments with Home, Video and Mine at indices 0 to 2, and cleared first so
     * that a second call cannot add the same fragments again.
     */
    private var fragmentList = ArrayList<BaseFragment>()

    /**
     * 刷新标签选中状态
     */
    private fun updateTabSelectedUi() {
        updateTabUI()
        // updateTabUI runs first, so the labels change before the fragment transaction starts.
        // Each case uses the same container and enter/exit animations, and only the fragment index
        // differs; tabs 2 and 3 both pass index 2.
        when (selectedTab) {
            0 -> FragmentUtils.replace(supportFragmentManager, fragmentList[0], R.id.fl_context, R.anim.anim_fragment_enter, R.anim.anim_fragment_exit)
            1 -> FragmentUtils.replace(supportFragmentManager, fragmentList[1], R.id.fl_context, R.anim.anim_fragment_enter, R.anim.anim_fragment_exit)
            2 -> FragmentUtils.replace(supportFragmentManager, fragmentList[2], R.id.fl_context, R.anim.anim_fragment_enter, R.anim.anim_fragment_exit)
            3 -> FragmentUtils.replace(supportFragmentManager, fragmentList[2], R.id.fl_context, R.anim.anim_fragment_enter, R.anim.anim_fragment_exit)
        }

        lifecycleScope.launch {
        }
    }

    private fun refreshBleStatus(isConn: Boolean) {
        with(mBinding) {
        }
    }

    /**
     * 刷新标签UI
     */
    private fun updateTabUI() {
        // Only the selected label gets #00A9FF and bold; the others get #0068AF and normal. For
        // example, with selectedTab 1 the sleep-aid label is bold #00A9FF and traction and adjust
        // are normal #0068AF. There are only three labels, so when selectedTab is 3 none of them
        // is highlighted.
        mBinding.tvHomeTabTraction.setTextColor(Color.parseColor(if (selectedTab == 0) "#00A9FF" else "#0068AF"))
        mBinding.tvHomeTabSleepaid.setTextColor(Color.parseColor(if (selectedTab == 1) "#00A9FF" else "#0068AF"))
        mBinding.tvHomeTabAdjust.setTextColor(Color.parseColor(if (selectedTab == 2) "#00A9FF" else "#0068AF"))

        mBinding.tvHomeTabTraction.setTypeface(Typeface.defaultFromStyle(if (selectedTab == 0) Typeface.BOLD else Typeface.NORMAL))
        mBinding.tvHomeTabSleepaid.setTypeface(Typeface.defaultFromStyle(if (selectedTab == 1) Typeface.BOLD else Typeface.NORMAL))
        mBinding.tvHomeTabAdjust.setTypeface(Typeface.defaultFromStyle(if (selectedTab == 2) Typeface.BOLD else Typeface.NORMAL))

        // GONE rather than INVISIBLE takes the drawer toggle out of the layout on every tab except
        // 3.
        mBinding.mainSidebarOnOffIv.visibility = if (selectedTab == 3) View.VISIBLE else View.GONE
    }

    override fun initView() {
        setStatus(true)
        // The binding must be inflated and set before initFragments runs, because
        // updateTabSelectedUi touches mBinding views, and reading the lateinit field before this
        // line would throw.
        mBinding = ActivityMainOldBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initFragments()
        initSidebar()
        initClick()
    }

    private fun initSidebar() {
        //侧边栏监听
        mBinding.mainSidebarDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    private fun initFragments() {
        // This overrides the field's starting value of 2, so the screen opens on tab 3: the Mine
        // fragment is shown with the drawer toggle visible.
        selectedTab = 3
        fragmentList.clear()
        fragmentList.add(HomeFragment())
        fragmentList.add(VideoFragment())
        fragmentList.add(MineFragment())

        updateTabSelectedUi()
    }

    private fun initClick() {
        //牵引
        mBinding.llMainTabTowing.setOnClickListener {
            // Clicking the tab that is already selected returns early, so the replace transaction
            // and its animation are not run again.
            if (selectedTab == 0) return@setOnClickListener
            selectedTab = 0
            updateTabSelectedUi()
        }
        //助眠
        mBinding.llMainTabSleepaid.setOnClickListener {
            if (selectedTab == 1) return@setOnClickListener
            selectedTab = 1
            updateTabSelectedUi()
        }
        //调角
        mBinding.llMainTabAdjust.setOnClickListener {
            if (selectedTab == 2) return@setOnClickListener
            selectedTab = 2
            updateTabSelectedUi()
        }
        //个人
        mBinding.ivMainSetting.setOnClickListener {
            if (selectedTab == 3) return@setOnClickListener
            selectedTab = 3
            updateTabSelectedUi()
        }
        //蓝牙状态
        mBinding.ivMainBleStatus.setOnClickListener {
        }
        mBinding.mainSidebarOnOffIv.setOnClickListener {
            // The button checks the left drawer's current state and opens it if closed or closes
            // it if open.
            if (mBinding.mainSidebarDrawer.isDrawerOpen(Gravity.LEFT).not()) {
                mBinding.mainSidebarDrawer.open()
            } else {
                mBinding.mainSidebarDrawer.close()
            }
        }
        mBinding.mainSidebarTips.setOnClickListener {//使用小贴士
        }
        mBinding.mainSidebarAboutUs.setOnClickListener {//关于我们
        }
        mBinding.mainSidebarPrivateStatement.setOnClickListener {//隐私声明
        }
        mBinding.mainSidebarUserStatement.setOnClickListener {//用户协议
        }
        mBinding.llUserDestroy.setOnClickListener {
            UserDestroyActivity.go()
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // If doubleClickExit returns true, the || short-circuits, so super.onKeyDown is never
        // called for that event.
        return doubleClickExit(keyCode, event) || super.onKeyDown(keyCode, event)
    }

}
