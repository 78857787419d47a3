/*
 * Kotlin data classes model a form's entries: one mail, name and phone entry, each a title and
 * string value, plus lists of radio, select, star and text entries. Every property is nullable and
 * mutable, so readers must null-check each level before use.
 */
package com.selnodex.itop.model.myWords

data class AsssetsBean(
        var mail: Mail?,
        var name: Name?,
        var phone: Phone?,
        var radios: List<Radio>?,
        var selects: List<Select>?,
        var stars: List<Star>?,
        var texts: List<Text>?
){
    data class Mail(
            var title: String?,
            var value: String?
    )

    data class Select(
            var select: List<Select>?
    ){
        data class Select(
                var title: String?,
                var value: String?
        )
    }
    data class Phone(
            var title: String?,
            var value: String?
    )

    data class Text(
            var title: String?,
            var value: String?
    )

    data class Name(
            var title: String?,
            var value: String?
    )

    /**
     * Unlike the other entries, a star entry holds an integer value.
     */
    data class Star(
            var title: String?,
            var value: Int?
    )

    /**
     * A radio entry pairs its title with a type string and a list of string values.
     */
    data class Radio(
            var title: String?,
            var type: String?,
            var value: List<String>?
    )
}
