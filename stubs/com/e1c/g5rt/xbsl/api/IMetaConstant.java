// Stand-in for the runtime platform's IMetaConstant; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Collection;

/**
 * A named constant of a type.
 */
public interface IMetaConstant
{
	Object getValue();

	Collection<? extends IG5TypeRef> getTypes();

	QNames getQNames();

	G5TypeSpec owner();
}
