/*
 * Describes a compile-time constant: its owning type, an STD-qualified name, its type set and its
 * value. Instances are created only through conzt, and every accessor returns a stored field.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IMetaConstant;

import java.util.Collection;

/**
 * Реализация {@link IMetaConstant} для случая, когда объект является результатом компиляции.
 */
public final class MetaConstant implements IMetaConstant
{
	private final G5TypeSpec owner;
	private final QNames                 name;
	private final Object                 value;
    private final G5TypeSet                  types;

	/**
	 * The name is always qualified in StdBaseNs.STD, whatever the owner is.
	 */
	public static MetaConstant conzt(G5TypeSpec owner, Term name, Collection<? extends IG5TypeRef> types, Object value)
	{
		return new MetaConstant(owner, QNames.create(StdBaseNs.STD, name), types, value);
	}

	private MetaConstant(G5TypeSpec owner, QNames name, Collection<? extends IG5TypeRef> types, Object value)
	{
		this.owner	= owner;
		this.name	= name;
		// Because of this cast, types must be a G5TypeSet; any other Collection throws
		// ClassCastException when the constant is constructed.
		this.types	= (G5TypeSet) types;
		this.value	= value;
	}

	@Override
	public Object getValue()
	{
		return this.value;
	}

	@Override
    public G5TypeSet getTypes()
    {
	    return this.types;
    }

	@Override
	public QNames getQNames()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return getQNames().getFullNameInDefault();
	}

	@Override
	public G5TypeSpec owner()
	{
		return owner;
	}
}
