// Stand-in for the runtime platform's Term; not the real runtime.
package com.e1c.g5rt.utils.common;

/**
 * A name in the default language: of a member, or of a generic parameter.
 */
public class Term
{
	private final String name;

	public Term(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
