/*
 * Adds a method's qualified name, optional return types and override marker to the compile-time
 * parameter data kept by the base class. Instances are created only through the package-private
 * constructor, which the CompileTimeMetaMethods factories call. A null return-type collection
 * means the method has no return value. In that case getReturnTypes throws rather than returning
 * null.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

/**
 * Метаданные, формируемые компилятором для методов. Не создается напрямую, только через
 * {@link CompileTimeMetaMethods}.
 */
public class CompileTimeMetaMethod extends CompileTimeMetaParamCollection implements ICompileTimeMetaMethod
{
	private final QNames                  name;
	private final Collection<? extends IG5TypeRef>   returnTypes;

	/**
	 * Bit 1 of the inherited flags field, which is 0 unless the constructor sets it.
	 */
	private static final int OVERRIDE = 1 << 1;

	CompileTimeMetaMethod(
		G5TypeSpec                    declarator,
		QNames                        name,
		boolean                       override,
		@Nullable Collection<? extends IG5TypeRef> returnTypes,
        Collection<? extends IG5TypeRef>[] paramTypes,
		String[][]                    paramNames,
		Object[]                      paramDefaults,
		Set<G5Annotation>[]           paramAnnotations,
		Set<G5Annotation>             annotations)
	{
		super(declarator, paramTypes, paramNames, paramDefaults, paramAnnotations, annotations);
		this.name = name;
		this.returnTypes = returnTypes;
		if (override)
		{
			// flags belongs to the base class and starts at 0, so it can only be set after
			// super(); a method that does not override leaves it at 0, and isOverride returns
			// false.
			flags |= OVERRIDE;
		}
	}

	@Override
	public QNames getQNames()
	{
		return name;
	}

	@Override
	public VisibilityScope getVisibilityScope()
	{
		return VisibilityScope.GLOBAL;
	}

	@Override
	public boolean hasReturnValue()
	{
		return returnTypes != null;
	}

	/**
	 * @return not null
	 */
	@Override
	public Collection<? extends IG5TypeRef> getReturnTypes()
	{
		// Enforces the not-null contract: callers must check hasReturnValue first, because a
		// method without a return value throws IllegalStateException here.
		if (!hasReturnValue())
			throw new IllegalStateException();
		return returnTypes;
	}

	@Override
	public boolean isOverride()
	{
		return (flags & OVERRIDE) != 0;
	}

	@Override
	public String toString()
	{
		return getQNames().getFullNameInDefault();
	}
}
