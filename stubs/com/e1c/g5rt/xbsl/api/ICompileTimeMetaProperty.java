// Stand-in for the runtime platform's ICompileTimeMetaProperty; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;

import java.util.Collection;
import java.util.Set;

/**
 * A property as the compiler describes it.
 */
public interface ICompileTimeMetaProperty
{
	QNames getQNames();

	VisibilityScope getVisibilityScope();

	boolean isWriteable();

	boolean isOverride();

	Collection<? extends IG5TypeRef> getTypes();

	Set<G5Annotation> getAnnotations();

	G5TypeSpec owner();
}
