// Stand-in for the runtime platform's IParameterCollection; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.Collection;
import java.util.Set;

/**
 * The parameters of a method or a constructor, indexed from 0, with the member's annotations and owner.
 */
public interface IParameterCollection
{
	int getParametersCount();

	boolean parameterHasDefaultValue(int param);

	Object getParameterDefaultValue(int param);

	Collection<? extends IG5TypeRef> getParameterTypes(int param);

	String getParameterName(int param, LangAlias language);

	Set<G5Annotation> getParameterAnnotations(int param);

	Set<G5Annotation> getAnnotations();

	G5TypeSpec owner();
}
