package unnamed

/** A count sent as text (follow and fan totals), shown as AppUtils.formatCount shows it; null or non-numeric counts as 0. */
fun String?.formatLongToString(): String = AppUtils.formatCount((this?.toLongOrNull() ?: 0L).toInt())
