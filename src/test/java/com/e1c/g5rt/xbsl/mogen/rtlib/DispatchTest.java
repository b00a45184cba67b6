/*
 * Checks that each demux interface turns compile-time descriptions into runtime members whose
 * calls reach the demux's single numbered method with that member's number. Methods are numbered
 * from an offset the caller chooses. Properties and constructors are numbered by their position in
 * the lists the compile-time object returns. Each anonymous demux echoes or records its arguments,
 * so the number and the passed-through values can be compared.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The demux lists route the runtime's calls to the numbered methods.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class DispatchTest
{
	private static final G5TypeSpec        TYPE    = new G5TypeSpec(QNames.create(StdBaseNs.STD, new Term("Thing")));
	private static final Set<G5Annotation> NONE    = Set.of();
	// An empty process; identity comparisons on the echoed lists show it reaches the demux
	// unchanged.
	private static final IBslProcess       PROCESS = new IBslProcess() {};

	/**
	 * The compile-time object that the library's caller hands in: two properties, two constructors.
	 */
	private static final ICompileTimeMetaObject META_OBJECT = new ICompileTimeMetaObject()
	{
		@Override
		public List<?> getMetaConstructors()
		{
			// Constructor 0 takes no parameters; constructor 1 takes one parameter named "from". A
			// new list is built on every call.
			return List.of(CompileTimeMetaConstructor.ctor(TYPE, NONE), CompileTimeMetaConstructor.ctor(TYPE,
				new Collection[] {new G5TypeSet(TYPE)}, new String[][] {{"from"}}, new Object[] {null},
				new Set[] {NONE}, NONE));
		}

		@Override
		public List<?> getPermanentMetaProperties()
		{
			// "Id" at position 0 is read-only and "Name" at position 1 is writeable.
			return List.of(CompileTimeMetaProperty.prop(TYPE, new Term("Id"), null, new G5TypeSet(TYPE), false, NONE),
				CompileTimeMetaProperty.prop(TYPE, new Term("Name"), null, new G5TypeSet(TYPE), true, NONE));
		}
	};

	@Test
	void methodNumbersStartAtTheOffset()
	{
		IMetaMethodInvocationDemux demux = new IMetaMethodInvocationDemux()
		{
			@Override
			public Object callMethodN(int n, Object thiz, Object[] params, IBslProcess process)
			{
				// Echoes every argument so the test can see the number and the passed values.
				return List.of(n, thiz, params, process);
			}
		};
		ICompileTimeMetaMethod first = CompileTimeMetaMethods.meth(TYPE, new Term("First"), null, NONE);
		ICompileTimeMetaMethod second = CompileTimeMetaMethods.meth(TYPE, new Term("Second"), null, NONE);
		// With offset 5, the first method gets number 5 and the second 5 + 1 = 6.
		List<IMetaMethod> methods = demux.createMethodsList(5, List.of(first, second));
		Object[] params = {"argument"};
		assertEquals(List.of(5, "this", params, PROCESS), methods.get(0).invoke("this", params, PROCESS));
		assertEquals(List.of(6, "this", params, PROCESS), methods.get(1).invoke("this", params, PROCESS));
		// The runtime method hands back the description's own QNames object.
		assertSame(second.getQNames(), methods.get(1).getQNames());
	}

	@Test
	void propertyGetAndSetReachTheirNumber()
	{
		// Records which number each setter call received.
		Map<Integer, Object> values = new HashMap<>();
		IMetaPropertyInvocationDemux demux = new IMetaPropertyInvocationDemux()
		{
			@Override
			public Object getPropertyN(int n, Object thiz, IBslProcess process)
			{
				return values.get(n);
			}

			@Override
			public void setPropertyN(int n, Object thiz, Object value, IBslProcess process)
			{
				values.put(n, value);
			}
		};
		// Numbered by position in getPermanentMetaProperties, so "Name" is property 1.
		List<IMetaProperty> properties = demux.createPropertiesList(META_OBJECT);
		// The set arrives as setPropertyN(1, ...), leaving {1="named"} in the map; the get then
		// reads it back through getPropertyN(1).
		properties.get(1).set(this, "named", PROCESS);
		assertEquals(Map.of(1, "named"), values);
		assertEquals("named", properties.get(1).get(this, PROCESS));
		assertTrue(properties.get(1).isWriteable());
		assertEquals("std.Name", properties.get(1).getQNames().getFullNameInDefault());
		// The returned list refuses changes.
		assertThrows(UnsupportedOperationException.class, () -> properties.remove(0));
	}

	@Test
	void demuxWithoutSetterRefusesWithThePropertyNumber()
	{
		// Only the getter is overridden, so sets fall through to the interface's default setter.
		IMetaPropertyInvocationDemux demux = new IMetaPropertyInvocationDemux()
		{
			@Override
			public Object getPropertyN(int n, Object thiz, IBslProcess process)
			{
				return n;
			}
		};
		IMetaProperty readOnly = demux.createPropertiesList(META_OBJECT).get(1);
		// The default setter throws even though "Name" is described as writeable, and its message
		// carries the property number 1.
		UnsupportedOperationException refused =
			assertThrows(UnsupportedOperationException.class, () -> readOnly.set(this, "named", PROCESS));
		assertEquals("There is no property under index 1", refused.getMessage());
	}

	@Test
	void constructorNumbersFollowTheList()
	{
		IMetaConstructorInvocationDemux demux = new IMetaConstructorInvocationDemux()
		{
			@Override
			public Object create(IG5Type targetType, int number, Object[] args, IBslProcess process)
			{
				return List.of(targetType, number, args, process);
			}
		};
		// Numbers are positions in getMetaConstructors, 0 and 1; the target type and arguments
		// pass through unchanged.
		List<IMetaConstructor> constructors = demux.createConstructorList(META_OBJECT);
		Object[] args = {"original"};
		assertEquals(List.of(TYPE, 0, args, PROCESS), constructors.get(0).invoke(TYPE, args, PROCESS));
		assertEquals(List.of(TYPE, 1, args, PROCESS), constructors.get(1).invoke(TYPE, args, PROCESS));
		// Parameter names come from the description: "from" in language 0.
		assertEquals("from", constructors.get(1).getParameterName(0, new LangAlias(0)));
	}
}
