/*
 * Provides a runtime method whose compile-time metadata is handed to the CtMetaMethodProxy base.
 * invoke forwards the call to the demux's callMethodN, using the number fixed at construction.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.proxy.CtMetaMethodProxy;

/**
 * {@link IMetaMethod} с {@link IMetaMethodInvocationDemux}.
 */
public final class MetaMethodInDemux extends CtMetaMethodProxy implements IMetaMethod
{
    private final int number;
    private final IMetaMethodInvocationDemux metaObject;

    public MetaMethodInDemux(IMetaMethodInvocationDemux metaObject, int number, ICompileTimeMetaMethod compileTime)
    {
        super(compileTime);
        this.number = number;
        this.metaObject = metaObject;
    }

    @Override
    public Object invoke(Object thiz, Object[] params, IBslProcess process)
    {
        // This number already includes the metaOffset that createMethodsList added.
        return metaObject.callMethodN(number, thiz, params, process);
    }
}
