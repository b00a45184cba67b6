/*
 * Extends method metadata with type parameters, stored as two parallel arrays: parameter names and
 * their bound collections. genParamsCount is based only on the names array, so the bounds array
 * needs at least as many entries for genParamBounds(i) to work for every valid i. Instances are
 * built by the generic overloads in CompileTimeMetaMethods.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.Term;

import java.util.Collection;
import java.util.Set;

/**
 * Метаданные, формируемые компилятором для обобщенных методов.
 */
public final class GenericCompileTimeMetaMethod extends CompileTimeMetaMethod
{
	/**
	 * Both arrays are stored as the given references, without copying or length checks.
	 */
	private final Term[]    genParamNames ;
	private final Collection<? extends IG5TypeRef>[]	genParamBounds;

	GenericCompileTimeMetaMethod(
		G5TypeSpec                    declarator,
		QNames                        name,
		boolean                       override,
		Collection<? extends IG5TypeRef>             returnTypes,
		Collection<? extends IG5TypeRef>[]            paramTypes,
        String[][]                    paramNames,
		Object[]                      paramDefaults,
		Set<G5Annotation>[]           paramAnnotations,
		Term[]                        genParamNames,
		Collection<? extends IG5TypeRef>[]            genParamBounds,
		Set<G5Annotation>             annotations)
	{
		super(declarator,
			name, override, returnTypes, paramTypes, paramNames, paramDefaults, paramAnnotations, annotations);
		this.genParamNames = genParamNames;
		this.genParamBounds = genParamBounds;
	}

	public int genParamsCount()
	{
		return genParamNames.length;
	}

	public Term genParamName(int i)
	{
		return genParamNames[i];
	}

	/**
	 * An index outside 0..genParamsCount()-1 throws ArrayIndexOutOfBoundsException, and
	 * genParamName behaves the same way.
	 */
	public Collection<? extends IG5TypeRef> genParamBounds(int i)
	{
		return genParamBounds[i];
	}
}
