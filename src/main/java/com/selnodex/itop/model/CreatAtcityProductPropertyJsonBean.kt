/*
 * Holds titled groups, each carrying a nullable list of option strings.
 */
package com.selnodex.itop.model

import java.util.ArrayList

data class CreatAtcityProductPropertyJsonBean(val list: ArrayList<X>?
                                               ){
    data class X(val title: String?,
                         val options: ArrayList<String>?
    )
}
