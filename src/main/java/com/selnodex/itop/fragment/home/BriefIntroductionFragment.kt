/*
 * Renders a read-only profile summary whose layout depends on the user's user_type. newInstance
 * stores the bean in the fragment arguments, and dispatchInvisible reads it back. For each
 * labelled field, dispatchInvisible either sets the label plus value or hides the view when the
 * value is empty. Types 0 and 1 fill and reveal llDesigner. Type 2 fills company fields, loads two
 * images and reveals llEnterprise. Type 3 fills its fields, builds a channel listing and reveals
 * llMediaMan. Any other type, or a null data object, fills and reveals no section.
 */
package com.selnodex.itop.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.model.GetUserInfoBean
import kotlinx.android.synthetic.main.fragment_brief_introduction.*
import unnamed.AppUtils
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class BriefIntroductionFragment : BaseFragment() {
    /**
     * Re-read from the arguments on every dispatchInvisible call rather than kept from an earlier
     * call.
     */
    private var userInfo: GetUserInfoBean? = null

    @SuppressLint("SetTextI18n")
    override fun dispatchInvisible() {
        // A fragment built through newInstance always carries a non-null bean here, but its data
        // may still be null, which leaves user_type null.
        userInfo = arguments?.getParcelable(DATA_ENTITY_KEY_ARG)
        if (userInfo != null) {
            val user = userInfo?.data
            // A null user_type or any value outside 0 to 3 matches no branch, so no section
            // container is made visible.
            when (user?.user_type) {
                0, 1 -> {
                    if (AppUtils.isNotEmpty(user?.birth_year)) {
                        // Each visible field is a fixed Chinese label followed by the raw value,
                        // and a field with an empty value is removed with GONE rather than left
                        // blank.
                        mTvBirthYear.text = "年龄：" + user?.birth_year
                    } else {
                        mTvBirthYear.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.province_name)) {
                        // Only province_name decides visibility; city_name is appended after a
                        // space without its own check.
                        mTvCityName.text = "地区：" + user?.province_name + " " + user?.city_name
                    } else {
                        mTvCityName.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.career)) {
                        tvUserccupation.text = "职业：" + user?.career
                    } else {
                        tvUserccupation.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.interest_tag_name)) {
                        tvIndustryOfInterest.text =
                                "感兴趣行业：" + user.interest_tag_name
                    } else {
                        tvIndustryOfInterest.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.introduction)) {
                        // Appending an empty string turns the value into a String for the
                        // TextView.
                        tvWordsShow.text = user.introduction + ""
                    } else {
                        // The heading view tvShow and its body text are hidden together, so a
                        // heading never appears without text.
                        tvShow.visibility = View.GONE
                        tvWordsShow.visibility = View.GONE
                    }

                    // The container is revealed only after its child fields have been filled or
                    // hidden.
                    llDesigner.visibility = View.VISIBLE
                }
                2 -> {
                    //-----企业用户-----
                    if (AppUtils.isNotEmpty(user?.other_info?.short_name)) {
                        tvEnterpriseAbbreviation.text = "企业简称：" + user?.other_info?.short_name
                    } else {
                        tvEnterpriseAbbreviation.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.other_info?.trade_name)) {
                        tvEnterpriseIndustry.text = "所属行业：" + user?.other_info?.trade_name
                    } else {
                        tvEnterpriseIndustry.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.other_info?.scale)) {
                        tvEnterpriseScale.text = "企业规模：" + user?.other_info?.scale
                    } else {
                        tvEnterpriseScale.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.province_name)) {
                        tvEnterpriseCity.text = "地区：" + user?.province_name + " " + user?.city_name
                    } else {
                        tvEnterpriseCity.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.other_info?.credit_code)) {
                        tvBusinessLicense.text = "营业执照：" + user?.other_info?.credit_code
                    } else {
                        tvBusinessLicense.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.other_info?.remark)) {
                        tvWordsShow.text = user?.other_info?.remark
                    } else {
                        tvShow.visibility = View.GONE
                        tvWordsShow.visibility = View.GONE
                    }


                    // Two images share one row, so each gets half of the screen width minus 32dp
                    // of horizontal space, using integer division. For example, on a 1080px screen
                    // where 32dp is 96px, the width is (1080 - 96) / 2 = 492px.
                    val photoWidth: Int =
                            ((DensityUtils.getScreenWidth(context)
                                    - DensityUtils.dp2px(context, 32f))) / 2
                    val photoHeight: Int = DensityUtils.dp2px(context, 100f)
                    // The requested size is passed into the URL through formatImageUrl, and the
                    // image is loaded whether or not certificates_url has a value.
                    GlideImageUtils.loadImageByUrl(
                            context,
                            PriceFormatter.formatImageUrl(
                                    user?.other_info?.certificates_url,
                                    photoWidth,
                                    photoHeight
                            ),
                            ivCertificatesUrl
                    )

                    GlideImageUtils.loadImageByUrl(
                            context,
                            PriceFormatter.formatImageUrl(
                                    user?.other_info?.authorization_letter,
                                    photoWidth,
                                    photoHeight
                            ),
                            ivAuthorizationLetter
                    )
                    // Only the authorization-letter image has its visibility set here;
                    // ivCertificatesUrl keeps whatever visibility the layout gives it.
                    ivAuthorizationLetter.visibility = View.VISIBLE

                    llcBusinessLicense.visibility = View.VISIBLE

                    llEnterprise.visibility = View.VISIBLE
                }
                3 -> {

                    //-----媒资人-----
                    if (AppUtils.isNotEmpty(user?.other_info?.trade_name)) {
                        tvServiceTrade.text = "服务行业：" + user.other_info?.trade_name
                    } else {
                        tvServiceTrade.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.province_name)) {
                        tvMediaManCity.text = "地区：" + user?.province_name + " " + user?.city_name
                    } else {
                        tvMediaManCity.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.career)) {
                        mTvOccupation.text = "职业：" + user?.career
                    } else {
                        mTvOccupation.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.interest_tag_name)) {
                        tvIndustryInterest.text = "感兴趣行业：" + user.interest_tag_name
                    } else {
                        tvIndustryInterest.visibility = View.GONE
                    }

                    if (AppUtils.isNotEmpty(user?.introduction)) {
                        tvWordsShow.text = user.introduction + ""
                    } else {
                        tvShow.visibility = View.GONE
                        tvWordsShow.visibility = View.GONE
                    }

                    // Collects every promotion channel into one multi-line text instead of
                    // building a separate view for each channel.
                    val builder = StringBuilder()

                    val channelList = user?.other_info?.channel_list
                    // The elvis operator binds tighter than the comparison, so a null list and an
                    // empty list both count as size 0 and hide the channel row.
                    if (channelList?.size ?: 0 > 0) {
                        for (i in 0 until (channelList?.size ?: 0)) {
                            val channelBean =
                                    channelList?.get(i)
                            builder.append(channelBean?.channel_name)
                            // Each entry reads name(fans),url. For example, channels A with 10
                            // fans at u1 and B with 5 fans at u2 give "A(10),u1" and "B(5),u2" on
                            // two lines.
                            builder.append("(" + channelBean?.fans_count + "),")
                            builder.append(channelBean?.index_url)
                            // A newline goes between entries only, so the text does not end with a
                            // newline.
                            if (i < (channelList?.size ?: 0) - 1) {
                                builder.append("\n")
                            }
                        }
                        tvPromotionChannel.text = builder
                    } else {
                        llcPromotionChannel.visibility = View.GONE
                    }

                    llMediaMan.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Supplies the layout whose synthetic view properties dispatchInvisible refers to.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_brief_introduction
    }

    override fun tryLoadData(): Boolean {
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The same key is used to write the bundle in newInstance and to read it in
         * dispatchInvisible.
         */
        private const val DATA_ENTITY_KEY_ARG = "data_entity_key"
        fun newInstance(bean: GetUserInfoBean?): Fragment {
            val fragment = BriefIntroductionFragment()

            Bundle().apply {
                // A null bean is replaced with an empty GetUserInfoBean, so the argument is always
                // present and dispatchInvisible reaches the user_type check.
                putParcelable(DATA_ENTITY_KEY_ARG, bean ?: GetUserInfoBean())
                fragment.arguments = this
            }

            return fragment
        }
    }
}
