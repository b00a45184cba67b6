// Stand-in for the runtime platform's CtMetaCtorProxy; not the real runtime.
package com.e1c.g5rt.xbsl.api.proxy;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

/**
 * Answers each parameter query from the compile-time description given; a method's description is
 * a parameter collection too, so {@link CtMetaMethodProxy} builds on this.
 */
public abstract class CtMetaCtorProxy implements IParameterCollection
{
	private final IParameterCollection ctmeta;

	protected CtMetaCtorProxy(IParameterCollection ctmeta)
	{
		this.ctmeta = ctmeta;
	}

	@Override
	public int getParametersCount()
	{
		return ctmeta.getParametersCount();
	}

	@Override
	public boolean parameterHasDefaultValue(int param)
	{
		return ctmeta.parameterHasDefaultValue(param);
	}

	@Override
	public Object getParameterDefaultValue(int param)
	{
		return ctmeta.getParameterDefaultValue(param);
	}

	@Override
	public Collection<? extends IG5TypeRef> getParameterTypes(int param)
	{
		return ctmeta.getParameterTypes(param);
	}

	@Override
	public String getParameterName(int param, LangAlias language)
	{
		return ctmeta.getParameterName(param, language);
	}

	@Override
	public Set<G5Annotation> getParameterAnnotations(int param)
	{
		return ctmeta.getParameterAnnotations(param);
	}

	@Override
	public Set<G5Annotation> getAnnotations()
	{
		return ctmeta.getAnnotations();
	}

	@Override
	public G5TypeSpec owner()
	{
		return ctmeta.owner();
	}
}
