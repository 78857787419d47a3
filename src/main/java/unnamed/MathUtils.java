/*
 * Numeric helpers for chart axes: stepping a float or double to the adjacent representable value,
 * comparing within tolerances, rounding to one significant digit, writing a number's digits into a
 * char buffer, and choosing evenly spaced tick values. computeTicks uses roundSignificant to pick
 * the step and nextUp to keep the top tick despite rounding error, and it fills an AxisAutoValues
 * supplied by the caller.
 */
package unnamed;
import lecho.lib.hellocharts.util.AxisAutoValues;

public class MathUtils {

    public static float nextUp(float f) {
        if (Float.isNaN(f) || f == Float.POSITIVE_INFINITY) {
            return f;
        } else {
            // Use +0.0 to avoid zero being considered +0.0 < -0.0
            f += 0.0f;
            // For a positive float, adding 1 to the raw bits gives the next larger value (1.0f
            // becomes 1.0000001f); for a negative float, subtracting 1 shrinks the magnitude,
            // which also moves the value up.
            int sign = (f >= 0.0f ? 1 : -1);
            return Float.intBitsToFloat(Float.floatToRawIntBits(f) + sign);
        }
    }

    public static float nextDown(float f) {
        if (Float.isNaN(f) || f == Float.NEGATIVE_INFINITY) {
            return f;
        } else {
            if (f == 0.0f) {
                // Zero of either sign steps down to the smallest negative subnormal.
                return -Float.MIN_VALUE;
            }
            int sign = (f > 0.0f ? -1 : 1);
            return Float.intBitsToFloat(Float.floatToRawIntBits(f) + sign);
        }
    }

    public static double nextUp(double f) {
        if (Double.isNaN(f) || f == Double.POSITIVE_INFINITY) {
            return f;
        } else {

            // Use +0.0 to avoid zero being considered +0.0 < -0.0
            f += 0.0d;
            int sign = (f >= 0.0d) ? 1 : -1;
            return Double.longBitsToDouble(Double.doubleToRawLongBits(f) + sign);
        }
    }

    public static double nextDown(double f) {
        if (Double.isNaN(f) || f == Double.NEGATIVE_INFINITY) {
            return f;
        } else {
            if (f == 0.0d) {
                return -Double.MIN_VALUE;
            }
            int sign = (f > 0.0d) ? -1 : 1;
            return Double.longBitsToDouble(Double.doubleToRawLongBits(f) + sign);
        }
    }

    public static boolean nearlyEquals(float a, float b, float absTol, float relTol) {
        float diff = Math.abs(a - b);
        // The absolute tolerance is tried first, then a tolerance relative to the larger
        // magnitude: a=100, b=101, absTol 0.5 and relTol 0.01 give 1 > 0.5 but 1 <= 1.01, so the
        // result is true.
        if (diff <= absTol) {
            return true;
        }
        a = Math.abs(a);
        b = Math.abs(b);
        return (diff <= ((a > b) ? a : b) * relTol);
    }

    /** Rounds to one significant digit */
    public static float roundSignificant(double input) {
        double absInput = (input < 0.0) ? -input : input;
        // The factor moves the leading digit to the ones place: for 0.0347, ceil(log10) is -1, so
        // the factor is 10^2 = 100, and round(3.47) / 100 = 0.03.
        float factor = (float) Math.pow(10, 1 - (int) (float) Math.ceil((float) Math.log10(absInput)));
        return Math.round(factor * input) / factor;
    }

    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000};

    /**
     * Writes backwards, ending just before index, and returns how many chars it wrote, so the text
     * fills chars[index - length, index). Example: 3.14 with 2 digits scales to 314 and writes 4,
     * 1, the separator, then 3, returning 4; 0.5 with 1 digit becomes 0.5, because the loop keeps
     * going until it has written a digit before the separator.
     */
    public static int formatDigits(char[] chars, float value, int index, int numOfDigits,
            char decimalSeparator) {
        if (numOfDigits >= POWERS_OF_TEN.length) {
            chars[--index] = '.';
            return 1;
        }
        int length = 0;
        if (value != 0) {
            boolean neg = value < 0;
            if (neg) value = -value;
            if (numOfDigits > POWERS_OF_TEN.length) {
                numOfDigits = POWERS_OF_TEN.length - 1;
            }
            long nums = Math.round(value * POWERS_OF_TEN[numOfDigits]);
            int count = 0;
            while (nums != 0 || count < numOfDigits + 1) {
                int d = (int) (nums % 10);
                nums /= 10;
                chars[--index] = (char) ('0' + d);
                length++;
                count++;
                if (count == numOfDigits) {
                    chars[--index] = decimalSeparator;
                    length++;
                }
            }
            if (chars[index] == decimalSeparator) {
                chars[--index] = '0';
                length++;
            }
            if (neg) {
                chars[--index] = '-';
                length++;
            }
        } else {
            chars[--index] = '0';
            return 1;
        }
        return length;
    }

    public static void computeTicks(float min, float max, int optimumTickCount, AxisAutoValues ticks) {
        double range = max - min;
        if (optimumTickCount == 0 || range <= 0) {
            ticks.values = new float[0];
            ticks.valuesNumber = 0;
            return;
        }
        // Example: min 0, max 10 and 5 ticks give a rough step of 2 with magnitude 1, ticks 0, 2,
        // 4, 6, 8 and 10 (count 6), and 0 decimals.
        double rough = roundSignificant(range / optimumTickCount);
        double magnitude = Math.pow(10, (int) Math.log10(rough));

        // A leading digit above 5 is rounded up to the next power of ten, e.g. a step of 7 becomes
        // 10.
        if ((int) (rough / magnitude) > 5) {
            rough = Math.floor(10 * magnitude);
        }

        double start = Math.ceil(min / rough) * rough;
        // nextUp lifts the end just past the last multiple, so rounding error in the repeated
        // additions cannot drop the final tick.
        double end = nextUp(Math.floor(max / rough) * rough);
        double d = start;
        int count = 0;
        while (d <= end) {
            d += rough;
            count++;
        }
        ticks.valuesNumber = count;
        // The array is reused when it is large enough, so only the first valuesNumber entries are
        // meaningful.
        if (ticks.values.length < count) {
            ticks.values = new float[count];
        }
        d = start;
        for (int i = 0; i < count; i++) {
            ticks.values[i] = (float) d;
            d += rough;
        }
        // Steps below 1 get enough decimals to show them: a step of 0.2 gives ceil(0.699) = 1.
        if (rough < 1) {
            ticks.decimals = (int) Math.ceil(-Math.log10(rough));
        } else {
            ticks.decimals = 0;
        }
    }
}
