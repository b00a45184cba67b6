// Stand-in for the runtime platform's G5TypeSet; not the real runtime.
package com.e1c.g5rt.types;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * A set of type references, in the order given.
 */
public class G5TypeSet extends LinkedHashSet<IG5TypeRef>
{
	public G5TypeSet(IG5TypeRef... types)
	{
		super(Arrays.asList(types));
	}
}
