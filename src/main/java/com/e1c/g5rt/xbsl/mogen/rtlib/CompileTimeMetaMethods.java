/*
 * Provides static meth factories that build compile-time method metadata in several shapes: full
 * parameter arrays, generic methods with type-parameter names and bounds, and parameterless
 * methods that either take return types or take none. The overloads come in two families. The
 * namespace-based family qualifies the name in the given namespace and passes a null declarator.
 * The declarator-based family records the owning type but qualifies the name in StdBaseNs.STD. In
 * every overload the overridden argument is only tested for null to set the override flag, and its
 * value is not stored.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

public final class CompileTimeMetaMethods
{
    private CompileTimeMetaMethods() {}
    
    /**
     * The result's owner() is null because no declarator is passed; the name is qualified by
     * registrar rather than by any type.
     */
    public static ICompileTimeMetaMethod meth(
        NamespaceTerm            registrar,
        Term                     name,
        G5TypeSpec               overridden,
        Collection<? extends IG5TypeRef>     returnType,
        Collection<? extends IG5TypeRef>[] paramTypes,
        String[][]               paramNames,
        Object[]                 paramDefaults,
        Set<G5Annotation>[]      paramAnnotations,
        Set<G5Annotation>        annotations)
    {
    	return new CompileTimeMetaMethod(
    		null,
    		QNames.create(registrar, name),
    		overridden != null,
    		returnType,
    		paramTypes,
    		paramNames,
    		paramDefaults,
    		paramAnnotations,
    		annotations
    	);
    }

    /**
     * This is the generic overload.
     */
    public static ICompileTimeMetaMethod meth(
	    NamespaceTerm             namespace         ,
	    Term                      name              ,
	    G5TypeSpec                overridden        ,
	    Collection<? extends IG5TypeRef>      returnType        ,
	    Collection<? extends IG5TypeRef>[]      paramTypes        ,
	    String[][]                paramNames        ,
	    Object[]                  paramDefaults     ,
	    Set<G5Annotation>[]       paramAnnotations  ,
    	Term[]                    genParamNames     ,
	    Collection<? extends IG5TypeRef>[]      genParamBounds    ,
	    Set<G5Annotation>         annotations       )
    {
    	// Type-parameter names and bounds are parallel arrays: entry i of genParamNames pairs with
    	// entry i of genParamBounds.
    	return new GenericCompileTimeMetaMethod(
    	    null,
    		QNames.create(namespace, name),
    		overridden != null,
    		returnType,
    		paramTypes,
    		paramNames,
    		paramDefaults,
    		paramAnnotations,
    		genParamNames,
            genParamBounds,
    		annotations
    	);
    }

    /**
     * This parameterless overload passes only the return types and annotations, with no parameter
     * arrays.
     */
    public static ICompileTimeMetaMethod meth(
            NamespaceTerm    namespace,
            Term             name,
            G5TypeSpec       overridden,
            Collection<? extends IG5TypeRef>       returnType,
            Set<G5Annotation>annotations
    )
    {
        return new NoParamsCompileTimeMetaMethod(
            null,
            QNames.create(namespace, name),
            overridden != null,
            returnType,
            annotations
        );
    }
    
    /**
     * This parameterless overload passes no return-type argument at all.
     */
    public static ICompileTimeMetaMethod meth(
        NamespaceTerm    namespace,
        Term             name,
        G5TypeSpec       overridden,
        Set<G5Annotation>annotations
)
{
return new NoParamsVoidCompileTimeMetaMethod(
    null,
    QNames.create(namespace, name),
    overridden != null,
    annotations
);
}
    
	/**
	 * The declarator becomes owner(), but the name is always qualified in StdBaseNs.STD, not in
	 * the declarator's own namespace. For example, a method named foo declared on any type
	 * receives the same STD-qualified name.
	 */
	public static ICompileTimeMetaMethod meth(
		G5TypeSpec                declarator,
		Term                      name,
		G5TypeSpec                overridden,
		Collection<? extends IG5TypeRef>      returnType,
		Collection<? extends IG5TypeRef>[]      paramTypes,
        String[][]                paramNames,
		Object[]                  paramDefaults,
		Set<G5Annotation>[]       paramAnnotations,
		Set<G5Annotation>         annotations)
	{
    	return new CompileTimeMetaMethod(
    	    declarator,
    		QNames.create(StdBaseNs.STD, name),
    		overridden != null,
    		returnType,
    		paramTypes,
    		paramNames,
    		paramDefaults,
    		paramAnnotations,
    		annotations
    	);
	}

    /**
     * This is the generic form of the declarator-based family: the owner is recorded and the name
     * is qualified in StdBaseNs.STD, as in the non-generic overload.
     */
    public static ICompileTimeMetaMethod meth(
            G5TypeSpec                declarator,
            Term                      name,
            G5TypeSpec                overridden,
            Collection<? extends IG5TypeRef>      returnType,
    		Collection<? extends IG5TypeRef>[]      paramTypes,
            String[][]                paramNames,
            Object[]                  paramDefaults,
            Set<G5Annotation>[]       paramAnnotations,
            Term[]                    genParamNames,
            Collection<? extends IG5TypeRef>[]      genParamBounds,
            Set<G5Annotation>         annotations)
    {
    	return new GenericCompileTimeMetaMethod(
    	    declarator,
    		QNames.create(StdBaseNs.STD, name),
    		overridden != null,
    		returnType,
    		paramTypes,
    		paramNames,
    		paramDefaults,
    		paramAnnotations,
    		genParamNames,
    		genParamBounds,
    		annotations
    	);
    }

    /**
     * This is the parameterless form of the declarator-based family, with return types.
     */
    public static ICompileTimeMetaMethod meth(
            G5TypeSpec       declarator,
            Term             name,
            G5TypeSpec       overridden,
            Collection<? extends IG5TypeRef>       returnType,
            Set<G5Annotation>annotations
    )
    {
        return new NoParamsCompileTimeMetaMethod(
            declarator,
            QNames.create(StdBaseNs.STD, name),
            overridden != null,
            returnType,
            annotations
        );
    }
    
    /**
     * This is the parameterless form of the declarator-based family, with no return-type argument.
     */
    public static ICompileTimeMetaMethod meth(
            G5TypeSpec       declarator,
            Term             name,
            G5TypeSpec       overridden,
            Set<G5Annotation>annotations
    )
    {
        return new NoParamsVoidCompileTimeMetaMethod(
            declarator,
            QNames.create(StdBaseNs.STD, name),
            overridden != null,
            annotations
        );
    }

	/**
	 * The namespace comes from the overridden type when one is given, and otherwise from the
	 * declarator. For example, with the declarator in namespace A and the overridden type in B,
	 * the name is placed in B. The chosen spec must be non-null, or getQNames() throws
	 * NullPointerException.
	 */
	static QNames qnames(G5TypeSpec declarator, Term name, G5TypeSpec overridden)
	{
		return overridden == null
			? QNames.create(declarator.getQNames().getNamespace(), name)
			: QNames.create(overridden.getQNames().getNamespace(), name);
	}
}
