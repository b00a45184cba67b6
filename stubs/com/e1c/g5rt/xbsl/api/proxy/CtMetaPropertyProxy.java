// Stand-in for the runtime platform's CtMetaPropertyProxy; not the real runtime.
package com.e1c.g5rt.xbsl.api.proxy;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Collection;
import java.util.Set;

/**
 * Answers each query of a property's description from the compile-time description given.
 */
public abstract class CtMetaPropertyProxy implements ICompileTimeMetaProperty
{
	private final ICompileTimeMetaProperty ctmeta;

	protected CtMetaPropertyProxy(ICompileTimeMetaProperty ctmeta)
	{
		this.ctmeta = ctmeta;
	}

	@Override
	public QNames getQNames()
	{
		return ctmeta.getQNames();
	}

	@Override
	public VisibilityScope getVisibilityScope()
	{
		return ctmeta.getVisibilityScope();
	}

	@Override
	public boolean isWriteable()
	{
		return ctmeta.isWriteable();
	}

	@Override
	public boolean isOverride()
	{
		return ctmeta.isOverride();
	}

	@Override
	public Collection<? extends IG5TypeRef> getTypes()
	{
		return ctmeta.getTypes();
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
