// Stand-in for the runtime platform's G5Annotation; not the real runtime.
package com.e1c.g5rt.types.vals;

/**
 * An annotation on a member or a parameter.
 */
public final class G5Annotation
{
	private final String name;

	public G5Annotation(String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
