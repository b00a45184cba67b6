// Stand-in for the runtime platform's UndefinedG5Type; not the real runtime.
package com.e1c.g5rt.types.base;

/**
 * The type of the language's undefined value, which has one instance.
 */
public final class UndefinedG5Type
{
	public static final UndefinedG5Type VALUE_INSTANCE = new UndefinedG5Type();

	private UndefinedG5Type()
	{
	}
}
