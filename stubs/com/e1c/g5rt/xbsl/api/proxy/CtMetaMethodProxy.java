// Stand-in for the runtime platform's CtMetaMethodProxy; not the real runtime.
package com.e1c.g5rt.xbsl.api.proxy;

import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;

/**
 * Answers each query of a method's description from the compile-time description given.
 */
public abstract class CtMetaMethodProxy extends CtMetaCtorProxy implements ICompileTimeMetaMethod
{
	private final ICompileTimeMetaMethod ctmeta;

	protected CtMetaMethodProxy(ICompileTimeMetaMethod ctmeta)
	{
		super(ctmeta);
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
	public boolean hasReturnValue()
	{
		return ctmeta.hasReturnValue();
	}

	@Override
	public Collection<? extends IG5TypeRef> getReturnTypes()
	{
		return ctmeta.getReturnTypes();
	}

	@Override
	public boolean isOverride()
	{
		return ctmeta.isOverride();
	}
}
