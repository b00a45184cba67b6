// Stand-in for the runtime platform's ICompileTimeMetaMethod; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;

import java.util.Collection;

/**
 * A method as the compiler describes it.
 */
public interface ICompileTimeMetaMethod extends IParameterCollection
{
	QNames getQNames();

	VisibilityScope getVisibilityScope();

	boolean hasReturnValue();

	Collection<? extends IG5TypeRef> getReturnTypes();

	boolean isOverride();
}
