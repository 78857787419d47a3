/*
 * Does decimal arithmetic and comparisons on numbers passed as strings, avoiding floating-point
 * error. Each method parses its operands with the BigDecimal string constructor, which throws
 * NumberFormatException on text it cannot parse. It returns the result's toString, which can use
 * exponent form such as "1E-7". Methods taking a scale round half up, and a scale below zero only
 * raises a toast while the calculation still runs with that scale.
 */
package unnamed

import java.math.BigDecimal

/**
 * BigDecimal类对字符串形式数字的运算封装
 */
class BigDecimalUtils {

    // @Description 加法操作，返回字符串
    fun add2(value1: String, value2: String): String {
        val b1 = BigDecimal(value1)
        val b2 = BigDecimal(value2)
        // No rounding: the sum keeps the larger operand scale, so "1.10" and "2" give "3.10".
        return b1.add(b2).toString()
    }

    // @Description 减法操作，返回字符串
    fun subtract2(value1: String, value2: String): String {
        val b1 = BigDecimal(value1)
        val b2 = BigDecimal(value2)
        return b1.subtract(b2).toString()
    }

    // @Description 乘法操作，返回字符串
    fun multiply2(value1: String, value2: String): String {
        val b1 = BigDecimal(value1)
        val b2 = BigDecimal(value2)
        // The product's scale is the sum of the operand scales, so "1.5" times "2.25" gives
        // "3.375".
        return b1.multiply(b2).toString()
    }

    // @Description 加法操作，四舍五入保留scale位小数
    fun addScaled(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // Half-up rounds a trailing 5 away from zero: "1.004" plus "0.001" at scale 2 gives
        // "1.01".
        return (b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)).toString()
    }

    // @Description 减法操作，四舍五入保留scale位小数
    fun subtractScaled(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return (b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)).toString()
    }

    // @Description 乘法操作，四舍五入保留scale位小数
    fun multiplyScaled(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        return (b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)).toString()
    }

    // @Description 除法操作，四舍五入保留scale位小数
    fun divideScaled(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // Rounding happens inside divide, so quotients that never end still work: "1" over "3" at
        // scale 2 gives "0.33". A zero divisor throws ArithmeticException.
        return (b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP)).toString()
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v
     * 需要四舍五入的数字
     * @param scale
     * 小数点后保留几位
     * @return 四舍五入后的结果
     */
    fun setScale2(v: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        return BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toString()
    }

    // @Description 取余操作，四舍五入保留scale位小数
    fun remainder2(v1: String, v2: String, scale: Int): String {
        if (scale < 0) {
            ToastUtils.show("保留的小数位数不能小于零")
        }
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // The remainder takes the dividend's sign: "-7" and "3" at scale 0 give "-1".
        return (b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP)).toString()
    }

    fun isGreaterThan(v1: String, v2: String): Boolean {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        // compareTo ignores scale, so "2.0" against "2" is not greater.
        return b1.compareTo(b2) > 0
    }

    /** True when v1 is at least v2 by value, e.g. a balance that covers a total. */
    fun isNotLessThan(v1: String, v2: String): Boolean {
        return BigDecimal(v1).compareTo(BigDecimal(v2)) >= 0
    }
}
