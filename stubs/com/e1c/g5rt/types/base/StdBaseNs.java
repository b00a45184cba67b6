// Stand-in for the runtime platform's StdBaseNs; not the real runtime.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.utils.NamespaceTerm;

/**
 * The standard namespace.
 */
public final class StdBaseNs
{
	public static final NamespaceTerm STD = new NamespaceTerm("std");

	private StdBaseNs()
	{
	}
}
