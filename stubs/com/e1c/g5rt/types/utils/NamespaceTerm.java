// Stand-in for the runtime platform's NamespaceTerm; not the real runtime.
package com.e1c.g5rt.types.utils;

/**
 * A namespace's name.
 */
public final class NamespaceTerm
{
	private final String name;

	public NamespaceTerm(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
