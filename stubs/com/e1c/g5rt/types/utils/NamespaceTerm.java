// Stand-in for the runtime platform's NamespaceTerm; not the real runtime.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.Term;

/**
 * A namespace's name.
 */
public final class NamespaceTerm extends Term
{
	public NamespaceTerm(String name)
	{
		super(name);
	}
}
