/*
 * Routes property reads and writes through getPropertyN and setPropertyN, selected by property
 * number. createPropertiesList wraps each permanent compile-time property in a MetaPropertyInDemux
 * carrying its position, which it passes back on each get or set.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public interface IMetaPropertyInvocationDemux
{
    /**
     * The defaults throw with the index in the message, so any number an implementation does not
     * handle fails immediately.
     */
    default Object getPropertyN(int n, Object thiz, IBslProcess process)
    {
        throw new UnsupportedOperationException("There is no property under index " + n);
    }

    default void setPropertyN(int n, Object thiz, Object value, IBslProcess process)
    {
        throw new UnsupportedOperationException("There is no property under index " + n);
    }

    /**
     * Конструирует список мета-свойств по номеру для объекта.
     */
    default List<IMetaProperty> createPropertiesList(ICompileTimeMetaObject meta)
    {
        // This is an unchecked cast of the permanent properties. Numbering starts at 0 with no
        // offset, unlike createMethodsList, and the returned list cannot be modified.
        List<? extends ICompileTimeMetaProperty> compiledList =
            (List<? extends ICompileTimeMetaProperty>) meta.getPermanentMetaProperties();
        List<IMetaProperty> metaProperties = Lists.newArrayListWithCapacity(compiledList.size());
        for (int i = 0; i < compiledList.size(); i++)
        {
            metaProperties.add(new MetaPropertyInDemux(this, i, compiledList.get(i)));
        }
        return Collections.unmodifiableList(metaProperties);
    }
}
