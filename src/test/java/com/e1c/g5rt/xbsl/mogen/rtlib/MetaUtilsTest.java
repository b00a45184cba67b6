/*
 * Checks conversions between BigDecimal, used here for the language's numbers, and Java's int,
 * long, double and float, and between null and the undefined value. The second argument of each
 * conversion is a zero-based parameter index that picks the refusal message. Index i gives the
 * message naming parameter i + 1, and -1 gives the message that names no parameter.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.utils.helpers.IMessageList.Messages;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Conversions between the language's numbers and undefined value and Java's values.
 */
class MetaUtilsTest
{
	/**
	 * The single undefined instance, compared by identity.
	 */
	private static final Object UNDEFINED = UndefinedG5Type.VALUE_INSTANCE;

	@Test
	void numbersConvertBothWays()
	{
		// Trailing zeros are accepted: 7.00 has no fractional part, so it converts to 7.
		assertEquals(7, MetaUtils.asInt(new BigDecimal("7.00"), 0));
		assertEquals(Long.MIN_VALUE, MetaUtils.asLong(BigDecimal.valueOf(Long.MIN_VALUE), 0));
		assertEquals(0.25, MetaUtils.asDouble(new BigDecimal("0.25"), 0));
		assertEquals(0.25f, MetaUtils.asFloat(new BigDecimal("0.25"), 0));
		// assertEquals on BigDecimal also compares scale, so 7L must give scale 0 and 0.25 must
		// give scale 2.
		assertEquals(BigDecimal.valueOf(7), MetaUtils.asNum(7L));
		assertEquals(new BigDecimal("0.25"), MetaUtils.asNum(0.25));
	}

	@Test
	void fractionsAndOutOfRangeNumbersAreRefused()
	{
		// 1.50 has a fractional part; index 0 yields the message for parameter 1.
		assertRefused(Messages.number_param__0__is_not_int(1), () -> MetaUtils.asInt(new BigDecimal("1.50"), 0));
		// 3,000,000,000 exceeds int's maximum of 2,147,483,647; index 1 yields the message for
		// parameter 2.
		assertRefused(Messages.number_param__0__is_out_of_allowed_range(2),
			() -> MetaUtils.asInt(new BigDecimal("3000000000.0"), 1));
		assertRefused(Messages.number_value_is_not_int(), () -> MetaUtils.asLong(new BigDecimal("0.1"), -1));
		// 1E+19 exceeds long's maximum of about 9.22E18.
		assertRefused(Messages.number_value_is_out_of_allowed_range(),
			() -> MetaUtils.asLong(new BigDecimal("1E+19"), -1));
	}

	@Test
	void floatingOverflowIsRefused()
	{
		// 1E+400 is beyond double's largest finite value of about 1.8E308, so it is refused.
		assertRefused(Messages.number_param__0__is_out_of_allowed_range(3),
			() -> MetaUtils.asDouble(new BigDecimal("1E+400"), 2));
		// -1E+39 is below float's lowest value of about -3.4E38, showing that the negative side is
		// checked too.
		assertRefused(Messages.number_value_is_out_of_allowed_range(),
			() -> MetaUtils.asFloat(new BigDecimal("-1E+39"), -1));
	}

	private static void assertRefused(String message, Executable conversion)
	{
		// Compares the exception's text with the text built by the same Messages factory.
		assertEquals(message, assertThrows(IllegalArgumentBslException.class, conversion).getMessage());
	}

	@Test
	void undefinedAndNullMapToEachOther()
	{
		assertSame(UNDEFINED, MetaUtils.nullToUndef(null));
		assertEquals("value", MetaUtils.nullToUndef("value"));
		assertNull(MetaUtils.undefToNull(UNDEFINED));
		assertEquals("value", MetaUtils.undefToNull("value"));

		// The Undef variants return null for undefined and otherwise convert like the plain
		// conversions.
		assertNull(MetaUtils.asIntUndef(UNDEFINED, 0));
		assertNull(MetaUtils.asLongUndef(UNDEFINED, 0));
		assertNull(MetaUtils.asDoubleUndef(UNDEFINED, 0));
		assertNull(MetaUtils.asFloatUndef(UNDEFINED, 0));
		assertEquals(2, MetaUtils.asIntUndef(BigDecimal.valueOf(2), 0));
		assertEquals(2L, MetaUtils.asLongUndef(BigDecimal.valueOf(2), 0));
		assertEquals(2.0, MetaUtils.asDoubleUndef(BigDecimal.valueOf(2), 0));
		assertEquals(2.0f, MetaUtils.asFloatUndef(BigDecimal.valueOf(2), 0));

		// The casts pick each boxed overload; a null of any of them becomes undefined.
		assertSame(UNDEFINED, MetaUtils.asNumUndef((Integer) null));
		assertSame(UNDEFINED, MetaUtils.asNumUndef((Long) null));
		assertSame(UNDEFINED, MetaUtils.asNumUndef((Float) null));
		assertSame(UNDEFINED, MetaUtils.asNumUndef((Double) null));
		assertEquals(BigDecimal.valueOf(2), MetaUtils.asNumUndef(Integer.valueOf(2)));
		assertEquals(BigDecimal.valueOf(2), MetaUtils.asNumUndef(Long.valueOf(2)));
		// 0.5f is exact in binary, so it converts to exactly 0.5.
		assertEquals(BigDecimal.valueOf(0.5), MetaUtils.asNumUndef(Float.valueOf(0.5f)));
		assertEquals(BigDecimal.valueOf(0.5), MetaUtils.asNumUndef(Double.valueOf(0.5)));
	}
}
