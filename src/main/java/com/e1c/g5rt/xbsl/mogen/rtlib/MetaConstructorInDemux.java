/*
 * Provides a runtime constructor whose parameter metadata is handed to the CtMetaCtorProxy base
 * and whose invocation is forwarded to a demux. Each instance stores the demux and its constructor
 * number, and invoke passes the call to create with that number.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.proxy.CtMetaCtorProxy;

/**
 * {@link IMetaConstructor}, который использует {@link IMetaConstructorInvocationDemux}.
 */
public class MetaConstructorInDemux extends CtMetaCtorProxy implements IMetaConstructor
{
    private final IMetaConstructorInvocationDemux metaObject;
    private final int number;

	public MetaConstructorInDemux(IMetaConstructorInvocationDemux metaObject, int number, IParameterCollection ctmeta)
	{
	    super(ctmeta);
        this.metaObject = metaObject;
        this.number = number;
	}

	@Override
	public Object invoke(IG5Type type, Object[] params, IBslProcess process)
	{
		// The target type, arguments and process are passed through unchanged; only the fixed
		// number selects the constructor.
		return metaObject.create(type, number, params, process);
	}
}
