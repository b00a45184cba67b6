// Stand-in for the runtime platform's LangAlias; not the real runtime.
package com.e1c.g5rt.utils.common;

/**
 * A language, known by its index into a parameter's names; index 0 is the default language.
 */
public final class LangAlias
{
	private final int value;

	public LangAlias(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}
}
