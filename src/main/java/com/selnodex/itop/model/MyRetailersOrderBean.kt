package com.selnodex.itop.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyRetailersOrderBean(val code: String?,
                                val data: Data?,
                                val message: String?,
                                val remark: String?):Parcelable{
    @Parcelize
    data class Data(val awaitDeliveryCount: Int?,
                    val deliveredCount: Int?,
                    val rows: List<Row>?,
                    val total: Int?):Parcelable
    {
        // Row has var fields (amount, number, orderState, price) and is a data class, so equals and
        // hashCode change when they are mutated. A Row kept in a hash-based set or map then
        // becomes unfindable.
        @Parcelize
        data class Row(val address: String?,
                       var amount: Double?,
                       val area_code: String?,
                       val id: Long?,
                       val merchantAddress: String?,
                       val merchantName: String?,
                       val merchantTel: String?,
                       var number: Int?,
                       val orderNo: String?,
                       var orderState: Int?,
                       val paymentType: Int?,
                       var price: Double?,
                       val productPropertyJson: String?,
                       val province_code: String?,
                       val receive_user: String?,
                       val tel: String?,
                       val title: String?):Parcelable
    }


}
