// Stand-in for the runtime platform's IMessageList; not the real runtime.
package com.e1c.g5rt.xbsl.utils.helpers;

/**
 * The runtime's user messages.
 */
public interface IMessageList
{
	final class Messages
	{
		private Messages()
		{
		}

		public static String number_param__0__is_out_of_allowed_range(int param)
		{
			return "Number parameter " + param + " is out of the allowed range";
		}

		public static String number_value_is_out_of_allowed_range()
		{
			return "Number value is out of the allowed range";
		}

		public static String number_param__0__is_not_int(int param)
		{
			return "Number parameter " + param + " is not an integer";
		}

		public static String number_value_is_not_int()
		{
			return "Number value is not an integer";
		}
	}
}
