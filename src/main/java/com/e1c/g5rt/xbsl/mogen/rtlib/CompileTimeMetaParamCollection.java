/*
 * Provides shared storage for compile-time parameter metadata, as parallel arrays indexed by
 * parameter position, together with annotations on the whole member and its declaring type. Every
 * accessor reads directly from these arrays. Only paramTypes.length defines the parameter count,
 * so the other arrays need at least that many entries. Constructor and method metadata both extend
 * this class, and methods use the protected flags field.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

/**
 * Внимание! в конструктор аргументы передаются напрямую, так что контракты не проверяются.
 */
/* package-visible */ abstract class CompileTimeMetaParamCollection implements IParameterCollection
{
	/**
	 * A null element means the parameter has no default; a non-null element is both the presence
	 * marker and the default value itself.
	 */
	private final Object[]                            paramDefaults;
	private final G5TypeSpec                          declarator;

    private final Collection<? extends IG5TypeRef>[]            paramTypes    ;
	/**
	 * Indexed first by parameter position, then by LangAlias.getValue(); each inner array must be
	 * long enough for every language value a caller passes.
	 */
	private final String[][] paramNames;
	private final Set<G5Annotation>[]                 paramAnnotations;

	private final Set<G5Annotation>                   annotations;

	/**
	 * Bit field that subclasses may set; only bit 1 (override) is used.
	 */
	protected       int flags;

	CompileTimeMetaParamCollection(
		G5TypeSpec                        declarator,
		Collection<? extends IG5TypeRef>         []paramTypes,
		String[]               []paramNames,
		Object                          []paramDefaults,
		Set<G5Annotation>             []paramAnnotations,
		Set<G5Annotation>                 annotations)
	{
		// The arrays are stored as the given references, without copying or length checks.
		this.declarator       = declarator      ;
		this.paramTypes       = paramTypes       ;
		this.paramDefaults    = paramDefaults    ;
		this.paramNames       = paramNames       ;
		this.annotations      = annotations      ;
		this.paramAnnotations = paramAnnotations;
	}

	@Override
	public int getParametersCount()
	{
		return paramTypes.length;
	}

	/**
	 * An index outside 0..getParametersCount()-1 throws ArrayIndexOutOfBoundsException from the
	 * array access, and the other per-parameter accessors behave the same way.
	 */
	@Override
	public boolean parameterHasDefaultValue(int param)
	{
		return paramDefaults[param] != null;
	}

	@Override
	public Object getParameterDefaultValue(int param)
	{
		return paramDefaults[param];
	}

	/**
	 * @return not null
	 */
	@Override
	public Collection<? extends IG5TypeRef> getParameterTypes(int param)
	{
		return paramTypes[param];
	}

	/**
	 * @return not null
	 */
	@Override
	public String getParameterName(int param, LangAlias language)
	{
		return paramNames[param][language.getValue()];
	}

	@Override
	public Set<G5Annotation> getParameterAnnotations(int param)
	{
		return paramAnnotations[param];
	}

	@Override
	public Set<G5Annotation> getAnnotations()
	{
		return annotations;
	}

	@Override
	public G5TypeSpec owner()
	{
		return declarator;
	}
}
