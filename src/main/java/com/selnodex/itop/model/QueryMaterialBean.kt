/*
 * The nested Data carries a single nullable result flag, and no field has a default.
 */
package com.selnodex.itop.model

data class QueryMaterialBean(
    var code: String?,
    var data: Data?,
    var message: String?,
    var remark: Any?
) {

    data class Data(
        var result: Boolean?
    )
}
