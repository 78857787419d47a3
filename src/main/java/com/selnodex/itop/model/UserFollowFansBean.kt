/*
 * Models a response envelope whose data holds a page of user rows plus a total count; each row
 * describes one user's profile, follow and fan status, and follow groups. Every property is
 * nullable with a default, so each class can be built with no arguments.
 */
package com.selnodex.itop.model

data class UserFollowFansBean(
   val code: String? = "",
   val `data`: Data? = Data(),
   val extend: String? = "",
   val message: String? = "",
   val remark: String? = ""
) {
   /**
    * total is a separate field and is not derived from rows.size.
    */
   data class Data(
      val rows: List<Row?>? = emptyList(),
      val total: Int? = 0
   ) {
      /**
       * Only follow_count and is_follow are var, so a row's follow state can be updated in place
       * while its other fields stay fixed.
       */
      data class Row(
         val city_name: String? = "",
         val create_datetime: String? = "",
         val fans_count: Int? = 0,
         var follow_count: Int? = 0,
         val follow_groups: List<FollowGroups?>? = emptyList(),
         val follow_id: Long? = 0,
         val follow_remark: String? = "",
         val head_img: String? = "",
         val introduction: String? = "",
         val is_fans: Boolean? = false,
         var is_follow: Boolean? = false,
         val nickname: String? = "",
         val province_name: String? = "",
         val user_id: Long?=0,
         val follow_user_id: Long?=0,
         val user_type: Int? = 0
      ) {
         /**
          * Pairs a group id with its name.
          */
         data class FollowGroups(
            val id: Long? = 0,
            val group_name: String? = ""
         )
      }
   }
}
