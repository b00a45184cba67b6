/*
 * Describes a property at compile time: its qualified name, allowed types, annotations and owning
 * type, with the writable and override traits packed into an int. Instances are created only
 * through the two prop factories, which follow the same pattern as the method factories. The
 * namespace variant qualifies the name in the given namespace and leaves the owner null. The
 * declaredIn variant records the owner but qualifies the name in StdBaseNs.STD. Visibility is
 * always GLOBAL.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Collection;
import java.util.Set;

public final class CompileTimeMetaProperty implements ICompileTimeMetaProperty
{
	private final G5TypeSpec          owner;
	private final QNames              name;
    private final Collection<? extends IG5TypeRef>        types;
	private final Set<G5Annotation>     annotations;

	/**
	 * Находится ли это свойство на запись
	 */
	private static final int WRITABLE = (1 << 0);

	/**
	 * Находится ли это переопределение свойства
	 */
	private static final int OVERRIDE = (1 << 1);

	/**
	 * Bit 0 means writable and bit 1 means override; for example, a writable override is 0b11 = 3,
	 * and a read-only property that does not override is 0.
	 */
	private final int flags;

	@Override
    public QNames getQNames()
    {
	    return this.name;
    }

	@Override
    public VisibilityScope getVisibilityScope()
    {
	    return VisibilityScope.GLOBAL;
    }

	@Override
	public boolean isWriteable()
	{
		return (flags & WRITABLE) != 0;
	}

	@Override
	public boolean isOverride()
	{
		return (flags & OVERRIDE) != 0;
	}

	@Override
    public Collection<? extends IG5TypeRef> getTypes()
    {
	    return this.types;
    }

	@Override
    public Set<G5Annotation> getAnnotations()
    {
	    return this.annotations;
    }

	/**
	 * overridesProperty is only tested for null to set OVERRIDE, and the result's owner() is null.
	 */
	public static CompileTimeMetaProperty prop(
		NamespaceTerm                   namespace,
		Term                            name,
		G5TypeSpec                      overridesProperty,
        Collection<? extends IG5TypeRef>                types,
		boolean                         writeable,
		Set<G5Annotation>                 annotations)
	{
    	return new CompileTimeMetaProperty(
    		null,
    		QNames.create(namespace, name),
    		types,
    		writeable,
    		overridesProperty != null,
    		annotations);
	}

	/**
	 * declaredIn becomes owner() but does not affect the namespace, which is always StdBaseNs.STD.
	 */
	public static CompileTimeMetaProperty prop(
		G5TypeSpec                      declaredIn,
		Term                            name,
		G5TypeSpec                      overridesProperty,
        Collection<? extends IG5TypeRef>              types,
		boolean                         writeable,
		Set<G5Annotation>               annotations)
	{
    	return new CompileTimeMetaProperty(
    		declaredIn,
    		QNames.create(StdBaseNs.STD, name),
    		types,
    		writeable,
    		overridesProperty != null,
    		annotations);
	}

	private CompileTimeMetaProperty(
		G5TypeSpec	 owner,
		QNames       name,
		Collection<? extends IG5TypeRef>	 types,
		boolean                         writeable,
		boolean                         overrides,
		Set<G5Annotation>               annotations)
	{
		this.owner       = owner          ;
		this.name        = name           ;
		this.types       = types          ;
		this.annotations = annotations    ;

		// The bits are gathered in a local variable and assigned once, because the field is final.
		int flags = 0;
		if (writeable)
		{
			flags |= WRITABLE;
		}
		if (overrides)
		{
			flags |= OVERRIDE;
		}
		this.flags = flags;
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
