/*
 * Models a response that lists shopping activities. The outer envelope holds code, message and
 * remark around a Data payload. Data carries per-state counts, a total and a list of Row items,
 * one per activity. All three levels use @Parcelize, so the whole tree can be put into a Bundle,
 * and each nested type must stay Parcelable.
 */
package com.selnodex.itop.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ProductShoppingGetAllActivityListBean(
    val code: String?,
    val `data`: Data?,
    val message: String?,
    val remark: String?
):Parcelable{
    /**
     * Both rows and each element in it may be null, so readers must check both.
     */
    @Parcelize
    data class Data(
        val finishedcount: Long?,
        val inprogresscount: Long?,
        val notstartedcount: Long?,
        val rows: List<Row?>?,
        val total: Long?
    ):Parcelable{
        /**
         * bg_color is the only non-nullable property. The var fields can be reassigned after
         * construction, and equals/hashCode follow the new values.
         */
        @Parcelize
        data class Row(
            val action_type: Int?,
            val activity_state: Int?,
            var begin_datetime: String?,
            var activity_json:String?,
            val bg_color: String,
            val bg_img: String?,
            val btn_text: String?,
            val cover_img: String?,
            val create_datetime: String?,
            var end_datetime: String?,
            val id: Long?,
            val is_address: Boolean?,
            val is_delete: Boolean?,
            val is_btn_delete: Boolean?,
            val is_email: Boolean?,
            val is_receive_user: Boolean?,
            val is_sex: Boolean?,
            val is_tel: Boolean?,
            var join_people_num: Int?,
            var join_people_time: Int?,
            val merchant_address: String?,
            val merchant_name: String?,
            val merchant_tel: String?,
            val number: Int?,
            val outside_link: String?,
            val payment_type: Int?,
            val price: Double?,
            val product_id: Int?,
            val product_property_json: String?,
            val tel: String?,
            val text_color:String?,
            val title: String?,
            val update_datetime: String?,
            val user_id: Int?
        ):Parcelable
    }
}
