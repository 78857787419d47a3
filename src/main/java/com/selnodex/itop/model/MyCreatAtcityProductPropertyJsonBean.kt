/*
 * Models property data as titled groups of options, each option with a changeable selected flag.
 */
package com.selnodex.itop.model

//属性json

data class MyCreatAtcityProductPropertyJsonBean(
    val list: List<X>
) {
    data class X(
        val title: String,
        val options: MutableList<Option>
    ) {
        /**
         * Both fields are var, so an option's value and selection can be updated in place.
         */
        data class Option(
            var value: String,
            var isSelect: Boolean
        )
    }
}
