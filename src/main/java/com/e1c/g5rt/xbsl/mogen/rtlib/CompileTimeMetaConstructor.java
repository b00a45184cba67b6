/*
 * Holds the compile-time description of a constructor's parameter list: per-parameter types,
 * names, defaults and annotations, plus annotations on the constructor itself. All of this is
 * stored in the shared base class. The six-argument ctor factory passes its arrays straight
 * through. The two-argument factory describes a parameterless constructor by substituting shared
 * zero-length arrays, so getParametersCount returns 0 and no new arrays are allocated for each
 * call.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

/**
 * Реализация {@link IParameterCollection} для такого представления мета-конструктора, какое получено
 * в ходе компиляции.
 */
public final class CompileTimeMetaConstructor extends CompileTimeMetaParamCollection implements IParameterCollection
{
	/**
	 * These zero-length arrays are shared by every parameterless constructor, which is possible
	 * because an empty array has no elements that could be changed. They use raw array creation
	 * because Java cannot create generic arrays directly.
	 */
	private static final Set<G5Annotation>[]            EMPTY_PARAM_ANNOTATIONS = new Set[0];
	private static final Object[]                       EMPTY_PARAM_DEFAULTS    = new Object[0];
	private static final Collection<? extends IG5TypeRef>[] EMPTY_PARAM_TYPES       = new Collection[0];
	private static final String[][]                     EMPTY_PARAM_NAMES       = new String[0][];

	public CompileTimeMetaConstructor(
		G5TypeSpec                    declarator,
        Collection<? extends IG5TypeRef>[] paramTypes,
		String[][]                    paramNames,
		Object[]                      paramDefaults,
		Set<G5Annotation>[]           paramAnnotations,
		Set<G5Annotation>             annotations)
	{
		super(declarator, paramTypes, paramNames, paramDefaults, paramAnnotations, annotations);
	}

	public static CompileTimeMetaConstructor ctor(
		G5TypeSpec                    declarator,
		Collection<? extends IG5TypeRef>[] paramTypes,
		String[][]                    paramNames,
		Object[]                      paramDefaults,
		Set<G5Annotation>[]           paramAnnotations,
		Set<G5Annotation>             annotations)
	{
		return new CompileTimeMetaConstructor(declarator, paramTypes, paramNames, paramDefaults, paramAnnotations, annotations);
	}

    /**
     * getParametersCount reads paramTypes.length, which is 0 here, so calling any per-parameter
     * accessor on the result throws ArrayIndexOutOfBoundsException.
     */
    public static CompileTimeMetaConstructor ctor(G5TypeSpec declarator, Set<G5Annotation> annotations)
    {
        return new CompileTimeMetaConstructor(
        	declarator,
        	EMPTY_PARAM_TYPES,
        	EMPTY_PARAM_NAMES,
        	EMPTY_PARAM_DEFAULTS,
        	EMPTY_PARAM_ANNOTATIONS,
        	annotations);
    }
}
