package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PhoneUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.center.model.PersonalModel
import com.welmenia.media.center.ui.adapter.MainListAdapter
import com.welmenia.media.center.utils.getMainList
import com.welmenia.media.center.utils.setItemVisible
import com.welmenia.media.center.utils.sortMainList
import com.welmenia.media.center.viewmodels.viewmodel.CenterViewModel
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.center.startCenterAppointment
import com.welmenia.media.provider.center.startCenterBlock
import com.welmenia.media.provider.center.startCenterComment
import com.welmenia.media.provider.center.startCenterDebug
import com.welmenia.media.provider.center.startCenterFavorites
import com.welmenia.media.provider.center.startCenterHelp
import com.welmenia.media.provider.center.startCenterHistory
import com.welmenia.media.provider.center.startCenterIntegral
import com.welmenia.media.provider.center.startCenterInvitationCode
import com.welmenia.media.provider.center.startCenterMall
import com.welmenia.media.provider.center.startCenterMessage
import com.welmenia.media.provider.center.startCenterMyFocus
import com.welmenia.media.provider.center.startCenterNews
import com.welmenia.media.provider.center.startCenterSetting
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.utils.UserSaved

@PageTypeWhitelist
@ColumnWhitelist()
class CenterFragment : BaseFragment(R.layout.center_fragment_main) {


    private val binding: CenterFragmentMainBinding by viewBinding()

    private val viewModel: CenterViewModel by viewModels()

    private val returnType: Int by lazy {
        arguments?.getInt("center_open_type") ?: 1
    }


    private lateinit var adapter: MainListAdapter

    override fun init() {
        binding.toolbar.setSystemPadding()
        binding.integralBtn.isVisible = GlobalConfig.instance.isShowIntegral
        binding.rlMy.isVisible=GlobalConfig.instance.isMianYang
        binding.apply {
            stateLayout.onRefresh {
                updateUserInfo()
                viewModel.getMinePage()
            }.showLoading()
        }

        stretching()

        initMinePageInfo()
        showUser()
    }


    override fun onResume() {
        super.onResume()
        updateUserInfo()
        viewModel.getMinePage()
    }

    private fun updateUserInfo() {
        if (!UserSaved.isLogin) {

            binding.apply {
                userNameTextView.text = R.string.center_login_register_hint.toText()
                imageLoaderOf().loadCircleImage(avatarImageView, R.mipmap.pic_login_avatar_def)
                currentIntegralTv.isVisible = false
            }
            isHavInform = false
            tintTopIcon(false)
            return
        }
        viewModel.getUserInfo()
        viewModel.getMessageUnreadCount()
        viewModel.updateMyIntegral()
    }

    // Whether there are unread messages
    private var isHavInform = false
    private fun showUser() {

        viewModel.userinfoLiveData.observe(viewLifecycleOwner) {
            binding.userNameTextView.text = UserSaved.nickName

            binding.titleView.text = UserSaved.nickName
            if (UserSaved.avatarOrNull.isNullOrEmpty()) {
                imageLoaderOf().loadCircleImage(binding.avatarImageView, R.mipmap.pic_login_avatar_def)
            } else {
                imageLoaderOf().loadCircleImage(
                    binding.avatarImageView,
                    UserSaved.avatar,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
                imageLoaderOf().loadCircleImage(
                    binding.titleBarHeader,
                    UserSaved.avatar,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
            }

        }
        viewModel.messageCountLiveData.observe(viewLifecycleOwner) {
            isHavInform = it > 0
            tintTopIcon(isTopDark)

        }


        viewModel.myIntegralLiveData.observe(viewLifecycleOwner) {
            binding.currentIntegralTv.isVisible = true
            if (GlobalConfig.instance.isShowIntegral || GlobalConfig.instance.isMianYang) {
                binding.currentIntegralTv.text =
                    "${R.string.center_current_score.toText()}${it} · IP${UserSaved.attribution}"
            } else {
                binding.currentIntegralTv.text = "IP ${UserSaved.attribution}"
            }

        }
    }

    private fun initMinePageInfo() {

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                stateLayout.showError()
            }
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                stateLayout.showEmpty()
            }

        }


        viewModel.introLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                stateLayout.showContent()
                adapter = MainListAdapter(it.phone)
                recycleView.adapter = adapter
                it.setItemVisible(appointment, "PF01")
                it.setItemVisible(favorites, "PF02")
                it.setItemVisible(comment, "PF03")
                it.setItemVisible(history, "PF04")
                adapter.setList(
                    sortMainList(getMainList(it.personalFunctionList))
                )


                clickItem()
            }
        }
    }

    private fun clickItem() {

        binding.loginRoot.throttleClick {
            if (!UserSaved.isLogin) {
                requireActivity().withLogin()
            }

        }

        binding.appointment.throttleClick {
            val item = it.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterAppointment {
                    withString("jumpTitle", item?.name)
                    withString("jumpId", item?.id)
                }
            }
        }
        binding.favorites.throttleClick {
            val item = it.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterFavorites {
                    withString("jumpTitle", item?.name)
                    withString("jumpId", item?.id)
                }
            }
        }

        binding.comment.throttleClick {
            val item = it.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterComment {
                    withString("jumpTitle", item?.name)
                    withString("jumpId", item?.id)
                }
            }
        }

        binding.history.throttleClick {
            val item = it.tag as? PersonalModel
            requireActivity().withLogin {
                startCenterHistory {
                    withString("jumpTitle", item?.name)
                    withString("jumpId", item?.id)
                }
            }
        }





        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            when (item.code) {
                "PF05" -> {
                    requireActivity().withLogin {
                        startMyApplyReport {
                            withString("jumpTitle", item.name)
                            withString("jumpId", item.id)
                        }
                    }
                }



                "PF06" -> {
                    requireActivity().withLogin {
                        startCenterInvitationCode {
                            withString("jumpTitle", item.name)
                            withString("jumpId", item.id)
                        }
                    }
                }

                "PF07" -> {
                }

                "PF08" -> {
                    if (!adapter.phone.isNullOrEmpty()) {

                        DialogManager.showBottomDialog(
                            requireActivity(),
                            arrayOf(adapter.phone ?: "")
                        ) { _, phone ->
                            PhoneUtils.dial(phone)
                        }
                        TrackerManager.instance.trackerPageVisitEvent(item.id, item.name)
                        Tracker2Manager.instance.trackerPageVisitEvent(item.id, item.name, 0)
                    }
                }
                "PF09" -> {
                    startCenterHelp(
                    ) {
                        withString("jumpTitle", item.name)
                        withString("jumpId", item.id)
                    }
                }
                "PF10" -> {
                    requireActivity().withLogin {
                        startCenterUserFeedBack {
                            withString("jumpTitle", item.name)
                            withString("jumpId", item.id)
                        }
                    }

                }
                "PF11" -> {
                    requireActivity().withLogin {
                        startCenterBlock {
                            withString("jumpTitle", item.name)
                            withString("jumpId", item.id)
                        }
                    }
                }
                "PF12" -> {
                    requireActivity().withLogin {
                        startCenterMyFocus {
                            withString("jumpTitle", item.name)
                            withString("jumpId", item.id)
                        }
                    }
                }


                else -> {
                }
            }
        }
    }

    private fun stretching() {
        SkinTheme.setCenterTopBackground(binding.ivHeader)

        binding.userNameTextView.setTextColor(SkinTheme.centerFontColor())

        binding.currentIntegralTv.setTextColor(SkinTheme.centerFontColor())

        binding.integralBtn.setTextColor(SkinTheme.centerFontColor())

        tintTopIcon(false)

        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.toolbar,
            binding.titleRoot,
            ContextCompat.getColor(requireContext(), R.color.white)
        ).stretching {
            if (it) {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null)
                }


                tintTopIcon(false)
            } else {
                if (returnType == 2) {
                    showTitleBarTransparentCompat(null, true)
                }

                tintTopIcon(true)
            }
        }

        binding.run {
            titleRoot.alpha = 0F
            toolbar.setBackgroundColor(Color.TRANSPARENT)
            settings.throttleClick {
                startCenterSetting()
            }
            binding.adbBtn.isVisible = AppUtils.isAppDebug()
            adbBtn.throttleClick {
                startCenterDebug()
            }


            ivBack.isVisible = returnType == 2
            ivBack.throttleClick {
                requireActivity().onBackPressed()
            }

            inform.throttleClick {
                requireActivity().withLogin {
                    startCenterMessage()
                }
            }

            integralBtn.throttleClick {
                requireActivity().withLogin {
                    startCenterIntegral()
                }
            }

            ivMall.throttleClick {
                requireActivity().withLogin {
                    startCenterMall()
                }
            }

            ivNews.throttleClick {
                startCenterNews()
            }
        }


    }


    // Whether the top icons are in the dark style of the scrolled toolbar
    private var isTopDark = false

    private fun tintTopIcon(isDark: Boolean) {
        isTopDark = isDark
        if (isDark) {
            binding.settings.setImageResource(R.mipmap.icon_mine_site_black)
            binding.inform.setImageResource(
                if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no
            )
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)

            binding.adbBtn.imageTintListCompat(R.color.color_line_black.toColorInt())

        } else {
            if (SkinTheme.centerBackgroundMode() == SkinTheme.LIGHT) {
                binding.settings.setImageResource(R.mipmap.icon_mine_site)
                binding.inform.setImageResource(
                    if (isHavInform) R.mipmap.icon_mine_inform_have else R.mipmap.icon_mine_inform_no
                )
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
                binding.adbBtn.imageTintListCompat(R.color.white.toColorInt())

            } else {

                binding.settings.setImageResource(R.mipmap.icon_mine_site_black)
                binding.inform.setImageResource(
                    if (isHavInform) R.mipmap.icon_mine_inform_black_have else R.mipmap.icon_mine_inform_black_no
                )
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.adbBtn.imageTintListCompat(R.color.color_line_black.toColorInt())

            }
        }

    }


}
