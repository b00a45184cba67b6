/*
 * Routes every method of an object through callMethodN, selected by number. createMethodsList
 * wraps compile-time method metadata in MetaMethodInDemux objects, each carrying its number.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.google.common.collect.ImmutableList;

import java.util.List;

public interface IMetaMethodInvocationDemux
{
    default Object callMethodN(int n, Object thiz, Object[] params, IBslProcess process)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Numbers start at metaOffset: with offset 5 and three methods, the wrappers get 5, 6 and 7,
     * and callMethodN receives those shifted numbers.
     */
    default List<IMetaMethod> createMethodsList(int metaOffset, List<? extends ICompileTimeMetaMethod> metaMethods)
    {
        ImmutableList.Builder<IMetaMethod> builder = ImmutableList.builderWithExpectedSize(metaMethods.size());
        for (int i = 0; i < metaMethods.size(); i++)
            builder.add(new MetaMethodInDemux(this, metaOffset + i, metaMethods.get(i)));

        return builder.build();
    }
}
