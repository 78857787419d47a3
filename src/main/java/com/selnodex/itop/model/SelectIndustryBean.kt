/*
 * A mutable data class whose id and name may be null, while isIndustry must always be given.
 */
package com.selnodex.itop.model

data class SelectIndustryBean(var id:Int?,var name:String?,var isIndustry:Boolean) {
}
