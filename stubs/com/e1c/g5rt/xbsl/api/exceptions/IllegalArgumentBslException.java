// Stand-in for the runtime platform's IllegalArgumentBslException; not the real runtime.
package com.e1c.g5rt.xbsl.api.exceptions;

/**
 * A value given to the language's call is not acceptable.
 */
public class IllegalArgumentBslException extends IllegalArgumentException
{
	public IllegalArgumentBslException(String message)
	{
		super(message);
	}

	public IllegalArgumentBslException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
