/*
 * Lets one object serve all constructors of a meta-object through a single create method, selected
 * by constructor number. createConstructorList wraps each compile-time constructor in a
 * MetaConstructorInDemux that carries its list index. When invoked, that index is passed back to
 * create.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Предоставляет средства мультиплексирования метаконструкторов в один метод
 * по номеру конструктора.
 */
public interface IMetaConstructorInvocationDemux
{
	/**
	 * The default throws, so an implementation that exposes any constructor must override this and
	 * dispatch on number.
	 */
	default Object create(IG5Type targetType, int number, Object[] args, IBslProcess process)
	{
		throw new UnsupportedOperationException();
	}

	default List<IMetaConstructor> createConstructorList(ICompileTimeMetaObject metaObject)
	{
	    // This is an unchecked cast, so each element must implement IParameterCollection. The
	    // number given to each wrapper is its position in getMetaConstructors, so create must use
	    // that same order.
	    List<? extends IParameterCollection> compiled =
	        (List<? extends IParameterCollection>) metaObject.getMetaConstructors();
	    ImmutableList.Builder<IMetaConstructor> builder = ImmutableList.builderWithExpectedSize(compiled.size());
        for (int i = 0; i < compiled.size(); i++)
        {
            builder.add(new MetaConstructorInDemux(this, i, compiled.get(i)));
        }
        return builder.build();
	}
}
