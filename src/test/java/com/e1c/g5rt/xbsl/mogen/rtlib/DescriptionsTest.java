/*
 * Builds method, property, constructor and constant descriptions through the library's factory
 * methods, then checks each description's answers about its name, owner, override flag, return
 * types and parameters. Most checks use assertSame, so a description must hand back the very sets
 * it was given. The fields hold one two-parameter layout that several factories receive, so
 * assertParameters can check every one of them against the same values. Each member is built in
 * two forms: declared in a namespace and named under it, or declared on a type and named under
 * std. In every case here, override is reported exactly when a non-null owner is passed.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Descriptions of methods, properties, constructors and constants.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class DescriptionsTest
{
	private static final NamespaceTerm     NS          = new NamespaceTerm("ext");
	private static final G5TypeSpec        OWNER       = new G5TypeSpec(QNames.create(NS, new Term("Owner")));
	private static final G5TypeSpec        NUMBER      = new G5TypeSpec(QNames.create(StdBaseNs.STD, new Term("Number")));
	// Both sets are later compared by identity, so the factories must keep these exact objects.
	private static final Set<G5Annotation> ANNOTATIONS = Set.of(new G5Annotation("Deprecated"));
	private static final Set<G5Annotation> NONE        = Set.of();
	// The index picks one of a parameter's names: 0 gives the first name and 1 the second.
	private static final LangAlias         DEFAULT     = new LangAlias(0);
	private static final LangAlias         SECOND      = new LangAlias(1);

	// One set reused as return types, as the first parameter's types and as a generic bound, so
	// identity checks show which slot kept which reference.
	private final G5TypeSet    types            = new G5TypeSet(NUMBER);
	// The four arrays are parallel: index i of each describes parameter i. They are raw arrays
	// because Java cannot create generic arrays, which is why the class suppresses unchecked and
	// raw warnings.
	private final Collection[] paramTypes       = {types, new G5TypeSet()};
	// Outer index is the parameter and inner index the language, so parameter 1 in language 1 is
	// "caption".
	private final String[][]   paramNames       = {{"count", "number"}, {"label", "caption"}};
	// A null default means the parameter reports no default value.
	private final Object[]     paramDefaults    = {BigDecimal.ONE, null};
	private final Set[]        paramAnnotations = {ANNOTATIONS, NONE};

	@Test
	void methodWithParametersInNamespaceAndOnDeclarator()
	{
		// Arguments are namespace, name, owner, return types, the four parameter arrays and member
		// annotations. Because an owner is given, the method reports OWNER and is an override even
		// though it is declared in a namespace.
		ICompileTimeMetaMethod inNamespace = CompileTimeMetaMethods.meth(NS, new Term("Add"), OWNER, types,
			paramTypes, paramNames, paramDefaults, paramAnnotations, ANNOTATIONS);
		assertNamed("ext.Add", null, true, inNamespace);
		assertEquals(VisibilityScope.GLOBAL, inNamespace.getVisibilityScope());
		assertSame(types, inNamespace.getReturnTypes());
		assertParameters(inNamespace);
		assertSame(ANNOTATIONS, inNamespace.getAnnotations());

		// With null return types, this overload reports no return value, and asking for return
		// types throws IllegalStateException rather than returning an empty set (compare
		// nullReturn below).
		ICompileTimeMetaMethod onDeclarator = CompileTimeMetaMethods.meth(OWNER, new Term("Add"), null, null,
			paramTypes, paramNames, paramDefaults, paramAnnotations, NONE);
		assertNamed("std.Add", OWNER, false, onDeclarator);
		assertParameters(onDeclarator);
		assertFalse(onDeclarator.hasReturnValue());
		assertThrows(IllegalStateException.class, onDeclarator::getReturnTypes);
	}

	@Test
	void genericMethodKeepsItsGenericParameters()
	{
		Term typeParam = new Term("T");
		// The overload that takes generic parameter names and bounds returns a
		// GenericCompileTimeMetaMethod; otherwise the cast would throw ClassCastException.
		GenericCompileTimeMetaMethod inNamespace = (GenericCompileTimeMetaMethod) CompileTimeMetaMethods.meth(NS,
			new Term("Pick"), null, types, paramTypes, paramNames, paramDefaults, paramAnnotations,
			new Term[] {typeParam}, new Collection[] {types}, NONE);
		GenericCompileTimeMetaMethod onDeclarator = (GenericCompileTimeMetaMethod) CompileTimeMetaMethods.meth(OWNER,
			new Term("Pick"), OWNER, types, paramTypes, paramNames, paramDefaults, paramAnnotations,
			new Term[] {typeParam}, new Collection[] {types}, ANNOTATIONS);
		// Both forms must keep the same generic and parameter data; only naming and override
		// differ between them.
		for (GenericCompileTimeMetaMethod method : List.of(inNamespace, onDeclarator))
		{
			assertEquals(1, method.genParamsCount());
			assertSame(typeParam, method.genParamName(0));
			assertSame(types, method.genParamBounds(0));
			assertSame(types, method.getReturnTypes());
			assertParameters(method);
		}
		assertNamed("ext.Pick", null, false, inNamespace);
		assertNamed("std.Pick", OWNER, true, onDeclarator);
		assertSame(ANNOTATIONS, onDeclarator.getAnnotations());
	}

	private static void assertNamed(String fullName, G5TypeSpec owner, boolean override, ICompileTimeMetaMethod method)
	{
		// toString is expected to give the same text as the full name.
		assertEquals(fullName, method.toString());
		assertSame(owner, method.owner());
		assertEquals(override, method.isOverride());
	}

	// Checks the shared layout: two parameters, names picked by language index, a default only on
	// the first (BigDecimal.ONE), and types and annotations kept by identity.
	private void assertParameters(ICompileTimeMetaMethod method)
	{
		assertEquals(2, method.getParametersCount());
		assertEquals("count", method.getParameterName(0, DEFAULT));
		assertEquals("caption", method.getParameterName(1, SECOND));
		assertTrue(method.parameterHasDefaultValue(0));
		assertEquals(BigDecimal.ONE, method.getParameterDefaultValue(0));
		assertFalse(method.parameterHasDefaultValue(1));
		assertSame(types, method.getParameterTypes(0));
		assertSame(ANNOTATIONS, method.getParameterAnnotations(0));
		assertSame(NONE, method.getParameterAnnotations(1));
	}

	@Test
	void methodsWithoutParametersRefuseIndexQueries()
	{
		// The five descriptions cover both declaring forms, with return types, with a null
		// return-type set, and with none at all.
		ICompileTimeMetaMethod next = CompileTimeMetaMethods.meth(NS, new Term("Next"), OWNER, types, ANNOTATIONS);
		ICompileTimeMetaMethod nextOnDeclarator = CompileTimeMetaMethods.meth(OWNER, new Term("Next"), null, types, NONE);
		ICompileTimeMetaMethod nullReturn = CompileTimeMetaMethods.meth(NS, new Term("Peek"), null, null, NONE);
		// The four-argument overload takes no return types at all.
		ICompileTimeMetaMethod reset = CompileTimeMetaMethods.meth(NS, new Term("Reset"), null, NONE);
		ICompileTimeMetaMethod resetOnDeclarator = CompileTimeMetaMethods.meth(OWNER, new Term("Reset"), OWNER, ANNOTATIONS);
		for (ICompileTimeMetaMethod method : List.of(next, nextOnDeclarator, nullReturn, reset, resetOnDeclarator))
		{
			assertEquals(0, method.getParametersCount());
			// With no parameters, index 0 is out of range: these four queries throw
			// IllegalArgumentException, while the annotations query returns an empty set instead.
			assertThrows(IllegalArgumentException.class, () -> method.parameterHasDefaultValue(0));
			assertThrows(IllegalArgumentException.class, () -> method.getParameterDefaultValue(0));
			assertThrows(IllegalArgumentException.class, () -> method.getParameterTypes(0));
			assertThrows(IllegalArgumentException.class, () -> method.getParameterName(0, DEFAULT));
			assertTrue(method.getParameterAnnotations(0).isEmpty());
			assertEquals(VisibilityScope.GLOBAL, method.getVisibilityScope());
		}
		assertNamed("ext.Next", null, true, next);
		assertNamed("std.Next", OWNER, false, nextOnDeclarator);
		assertNamed("ext.Reset", null, false, reset);
		assertNamed("std.Reset", OWNER, true, resetOnDeclarator);
		assertTrue(next.hasReturnValue());
		assertSame(types, next.getReturnTypes());
		assertSame(ANNOTATIONS, next.getAnnotations());
		assertFalse(nullReturn.hasReturnValue());
		// Unlike the parameter-taking overload, a null return-type set here yields an empty set
		// rather than an exception.
		assertTrue(nullReturn.getReturnTypes().isEmpty());
		assertFalse(reset.hasReturnValue());
		assertTrue(reset.getReturnTypes().isEmpty());
		assertSame(ANNOTATIONS, resetOnDeclarator.getAnnotations());
	}

	@Test
	void propertyInNamespaceAndOnDeclarator()
	{
		// Arguments are declarer, name, owner, types, writeable flag and annotations.
		CompileTimeMetaProperty inNamespace = CompileTimeMetaProperty.prop(NS, new Term("Size"), null, types, true,
			ANNOTATIONS);
		assertEquals("ext.Size", inNamespace.toString());
		assertNull(inNamespace.owner());
		assertTrue(inNamespace.isWriteable());
		assertFalse(inNamespace.isOverride());
		assertSame(types, inNamespace.getTypes());
		assertSame(ANNOTATIONS, inNamespace.getAnnotations());
		assertEquals(VisibilityScope.GLOBAL, inNamespace.getVisibilityScope());

		CompileTimeMetaProperty onDeclarator = CompileTimeMetaProperty.prop(OWNER, new Term("Size"), OWNER, types,
			false, NONE);
		// Read through getQNames: the declarator form places the name under std.
		assertEquals("std.Size", onDeclarator.getQNames().getFullNameInDefault());
		assertSame(OWNER, onDeclarator.owner());
		assertFalse(onDeclarator.isWriteable());
		assertTrue(onDeclarator.isOverride());
	}

	@Test
	void constructorsWithAndWithoutParameters()
	{
		CompileTimeMetaConstructor withParameters = CompileTimeMetaConstructor.ctor(OWNER, paramTypes, paramNames,
			paramDefaults, paramAnnotations, ANNOTATIONS);
		assertSame(OWNER, withParameters.owner());
		assertSame(ANNOTATIONS, withParameters.getAnnotations());
		assertEquals(2, withParameters.getParametersCount());
		assertEquals("caption", withParameters.getParameterName(1, SECOND));

		// The parameterless overload takes only the owner and annotations.
		CompileTimeMetaConstructor parameterless = CompileTimeMetaConstructor.ctor(OWNER, NONE);
		assertSame(OWNER, parameterless.owner());
		assertEquals(0, parameterless.getParametersCount());
		// Unlike parameterless methods, an out-of-range parameter index here surfaces as
		// ArrayIndexOutOfBoundsException.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> parameterless.getParameterName(0, DEFAULT));
	}

	@Test
	void constantKeepsNameValueAndTypes()
	{
		// Arguments are owner type, name, types and value.
		MetaConstant constant = MetaConstant.conzt(OWNER, new Term("Limit"), types, BigDecimal.TEN);
		assertEquals("std.Limit", constant.toString());
		assertSame(OWNER, constant.owner());
		assertEquals(BigDecimal.TEN, constant.getValue());
		assertSame(types, constant.getTypes());
		// The types must be a G5TypeSet: a plain List holding the same type is rejected with
		// ClassCastException.
		assertThrows(ClassCastException.class,
			() -> MetaConstant.conzt(OWNER, new Term("Limit"), List.of(NUMBER), BigDecimal.TEN));
	}
}
