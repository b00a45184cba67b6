/*
 * Converts values between the script runtime's form, where numbers are BigDecimal and absence is
 * the UndefinedG5Type singleton, and Java primitives, boxed types and null. The asX methods narrow
 * a BigDecimal to int, long, double or float and report failure as IllegalArgumentBslException,
 * whose message names the parameter by idx or, for a negative idx, the value in general. The
 * asXUndef variants first map the undefined singleton to null, while asNum and asNumUndef convert
 * back to BigDecimal.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.utils.helpers.IMessageList;

import java.math.BigDecimal;

public final class MetaUtils {

    public static Object nullToUndef(Object val) {
        if (val == null) {
            return UndefinedG5Type.VALUE_INSTANCE;
        }
        return val;
    }

    /**
     * The cast is unchecked, so a wrong T shows up as ClassCastException where the caller uses the
     * result, not here.
     */
    @SuppressWarnings("unchecked")
    public static <T> T undefToNull(Object val) {
        if (val == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }
        return (T) val;
    }

    /**
     * intValueExact fails both on a fractional part and on overflow, so the catch uses
     * isBigInteger to tell them apart: 3000000000 is whole and gets the out-of-range message, 2.5
     * gets the not-an-integer message, and 2.00 passes and returns 2.
     */
    public static int asInt(Object val, int idx) {
        BigDecimal number = (BigDecimal) val;
        try {
            return number.intValueExact();
        } catch (ArithmeticException e) {
            if (isBigInteger(number)) {
                throw new IllegalArgumentBslException(buildBadNumberMsg(idx), e);
            }
            throw new IllegalArgumentBslException(notBigIntegerMsg(idx), e);
        }
    }

    // True if the value has no fractional part
    private static boolean isBigInteger(BigDecimal number) {
        // A zero or non-positive scale is already whole; otherwise stripping trailing zeros
        // decides, e.g. 4.500 strips to 4.5 (scale 1, fractional) and 4.000 to 4 (scale 0).
        return number.signum() == 0 || number.scale() <= 0 || number.stripTrailingZeros().scale() <= 0;
    }

    /**
     * The singleton is matched by identity; any other value, including null, goes on to asInt.
     */
    public static Integer asIntUndef(Object val, int idx) {
        if (val == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }
        return asInt(val, idx);
    }

    /**
     * Same classification as asInt over the long range, e.g. 1E+19 is whole but above
     * Long.MAX_VALUE, so it gets the out-of-range message.
     */
    public static long asLong(Object val, int idx) {
        BigDecimal number = (BigDecimal) val;
        try {
            return number.longValueExact();
        } catch (ArithmeticException e) {
            if (isBigInteger(number)) {
                throw new IllegalArgumentBslException(buildBadNumberMsg(idx), e);
            }
            throw new IllegalArgumentBslException(notBigIntegerMsg(idx), e);
        }
    }

    public static Long asLongUndef(Object val, int idx) {
        if (val == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }
        return asLong(val, idx);
    }

    public static double asDouble(Object val, int idx) {
        try {
            final double dv = ((BigDecimal) val).doubleValue();
            // doubleValue turns magnitudes beyond the double range into an infinity, which is
            // reported as out of range; values too small to represent become zero and are
            // accepted.
            if (dv == Double.NEGATIVE_INFINITY || dv == Double.POSITIVE_INFINITY) {
                throw new IllegalArgumentBslException(buildBadNumberMsg(idx));
            }
            return dv;
        } catch (ArithmeticException e) {
            throw new IllegalArgumentBslException(buildBadNumberMsg(idx), e);
        }
    }

    public static Double asDoubleUndef(Object val, int idx) {
        if (val == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }
        return asDouble(val, idx);
    }

    /**
     * Same checks as asDouble against the float range, so e.g. 1E+39 already overflows to infinity
     * and is rejected.
     */
    public static float asFloat(Object val, int idx) {
        try {
            final float dv = ((BigDecimal) val).floatValue();
            if (dv == Float.NEGATIVE_INFINITY || dv == Float.POSITIVE_INFINITY) {
                throw new IllegalArgumentBslException(buildBadNumberMsg(idx));
            }
            return dv;
        } catch (ArithmeticException e) {
            throw new IllegalArgumentBslException(buildBadNumberMsg(idx), e);
        }
    }

    public static Float asFloatUndef(Object val, int idx) {
        if (val == UndefinedG5Type.VALUE_INSTANCE) {
            return null;
        }
        return asFloat(val, idx);
    }

    public static BigDecimal asNum(long val) {
        return BigDecimal.valueOf(val);
    }

    /**
     * valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion; NaN or an infinity throws NumberFormatException.
     */
    public static BigDecimal asNum(double val) {
        return BigDecimal.valueOf(val);
    }

    public static Object asNumUndef(Integer val) {
        if (val == null) {
            return UndefinedG5Type.VALUE_INSTANCE;
        }
        return BigDecimal.valueOf(val);
    }

    public static Object asNumUndef(Long val) {
        if (val == null) {
            return UndefinedG5Type.VALUE_INSTANCE;
        }
        return BigDecimal.valueOf(val);
    }

    /**
     * The float is widened to double before conversion, so 0.1f becomes 0.10000000149011612 rather
     * than 0.1.
     */
    public static Object asNumUndef(Float val) {
        if (val == null) {
            return UndefinedG5Type.VALUE_INSTANCE;
        }
        return BigDecimal.valueOf(val);
    }

    public static Object asNumUndef(Double val) {
        if (val == null) {
            return UndefinedG5Type.VALUE_INSTANCE;
        }
        return BigDecimal.valueOf(val);
    }

    /**
     * idx is a zero-based parameter position shown one-based, e.g. idx 0 names parameter 1; a
     * negative idx selects the message without a parameter number.
     */
    private static String buildBadNumberMsg(int idx) {
        return idx >= 0
                ? IMessageList.Messages.number_param__0__is_out_of_allowed_range(idx + 1)
                : IMessageList.Messages.number_value_is_out_of_allowed_range();
    }

    private static String notBigIntegerMsg(int idx) {
        return idx >= 0
                ? IMessageList.Messages.number_param__0__is_not_int(idx + 1)
                : IMessageList.Messages.number_value_is_not_int();
    }
}
