/*
 * Provides a runtime property whose compile-time metadata is handed to the CtMetaPropertyProxy
 * base. get and set forward to the demux's getPropertyN and setPropertyN, using the number fixed
 * at construction.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.proxy.CtMetaPropertyProxy;

/**
 * Реализация {@link IMetaProperty} с ипользованием {@link IMetaPropertyInvocationDemux}.
 */
public final class MetaPropertyInDemux extends CtMetaPropertyProxy implements IMetaProperty
{
    private final int number;
    private final IMetaPropertyInvocationDemux metaObject;

	public MetaPropertyInDemux(IMetaPropertyInvocationDemux metaObject, int number, ICompileTimeMetaProperty ctMeta)
	{
	    super(ctMeta);
        this.number = number;
        this.metaObject = metaObject;
	}

	@Override
	public Object get(Object thiz, IBslProcess process)
	{
		return metaObject.getPropertyN(number, thiz, process);
	}

	@Override
	public void set(Object thiz, Object value, IBslProcess process)
	{
		// This class does not check the compile-time writable flag; the call is forwarded, and
		// setPropertyN's default throws UnsupportedOperationException if it is not overridden.
		metaObject.setPropertyN(number, thiz, value, process);
	}
}
