/*
 * Holds eight non-null, mutable contact strings; as a plain class rather than a data class,
 * equality is by reference.
 */
package com.selnodex.itop.model

class ContactBean (
    var avatar: String,
    var name: String,
    var phone: String,
    var email: String,
    var company: String,
    var job: String,
    var address: String,
    var site: String
)
