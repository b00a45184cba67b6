/*
 * Describes a counter class with lists of compile-time methods, properties and constructors plus a
 * constant, and routes calls to it through one class that implements all three demux interfaces.
 * Each description's position in its list is the number its demux method switches on, so the lists
 * and the switches must change together. main builds runtime member lists from the descriptions
 * and looks members up by full name. It then creates two counters, sets and reads properties,
 * calls each method with omitted arguments filled from defaults, prints the constant and shows a
 * fractional argument being refused.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib.example;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.StdBaseNs;
import com.e1c.g5rt.types.utils.NamespaceTerm;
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
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaConstant;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;

/**
 * The README's example: describes a small counter class the way generated code does, then finds,
 * creates, reads, writes and calls it through those descriptions the way the runtime does.
 */
public final class CounterExample
{
	/**
	 * The Java class that is described: a counter that moves by a step.
	 */
	static final class Counter
	{
		/**
		 * Stored as longs; the language's numbers are converted on every call.
		 */
		private long value;
		/**
		 * Stays 1 until "Step" is set.
		 */
		private long step = 1;

		Counter(long value)
		{
			this.value = value;
		}
	}

	/**
	 * The generated code's part: the counter type's descriptions, and one numbered method per kind.
	 */
	@SuppressWarnings("unchecked")
	static final class CounterMeta implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux,
		IMetaConstructorInvocationDemux, ICompileTimeMetaObject
	{
		/**
		 * Members declared on this type are named under std, not "example"; find depends on that.
		 */
		static final G5TypeSpec COUNTER = new G5TypeSpec(QNames.create(new NamespaceTerm("example"), new Term("Counter")));
		static final G5TypeSpec NUMBER  = new G5TypeSpec(QNames.create(StdBaseNs.STD, new Term("Number")));
		static final G5TypeSpec ANY     = new G5TypeSpec(QNames.create(StdBaseNs.STD, new Term("Any")));
		static final Set<G5Annotation> NONE = Set.of();

		/**
		 * Positions 0 to 3 are Add, Pick, Next and Reset, matching the switch cases in
		 * callMethodN. Add takes "times" with default 1. Pick is generic over T and takes two
		 * parameters with no defaults. Next and Reset take none, and Reset has no return types.
		 */
		static final List<ICompileTimeMetaMethod> METHODS = List.of(
			CompileTimeMetaMethods.meth(COUNTER, new Term("Add"), null, new G5TypeSet(NUMBER),
				new Collection[] {new G5TypeSet(NUMBER)}, new String[][] {{"times"}}, new Object[] {BigDecimal.ONE},
				new Set[] {NONE}, NONE),
			CompileTimeMetaMethods.meth(COUNTER, new Term("Pick"), null, new G5TypeSet(ANY),
				new Collection[] {new G5TypeSet(ANY), new G5TypeSet(ANY)}, new String[][] {{"ifEven"}, {"ifOdd"}},
				new Object[] {null, null}, new Set[] {NONE, NONE}, new Term[] {new Term("T")},
				new Collection[] {new G5TypeSet(ANY)}, NONE),
			CompileTimeMetaMethods.meth(COUNTER, new Term("Next"), null, new G5TypeSet(NUMBER), NONE),
			CompileTimeMetaMethods.meth(COUNTER, new Term("Reset"), null, NONE));

		/**
		 * "Value" is property 0 and read-only; "Step" is property 1 and writeable, matching
		 * getPropertyN and setPropertyN.
		 */
		static final List<CompileTimeMetaProperty> PROPERTIES = List.of(
			CompileTimeMetaProperty.prop(COUNTER, new Term("Value"), null, new G5TypeSet(NUMBER), false, NONE),
			CompileTimeMetaProperty.prop(COUNTER, new Term("Step"), null, new G5TypeSet(NUMBER), true, NONE));

		/**
		 * Constructor 0 takes no arguments; constructor 1 takes "start".
		 */
		static final List<CompileTimeMetaConstructor> CONSTRUCTORS = List.of(
			CompileTimeMetaConstructor.ctor(COUNTER, NONE),
			CompileTimeMetaConstructor.ctor(COUNTER, new Collection[] {new G5TypeSet(NUMBER)}, new String[][] {{"start"}},
				new Object[] {null}, new Set[] {NONE}, NONE));

		/**
		 * Reached through no demux; main reads its value straight from the description.
		 */
		static final MetaConstant DEFAULT_STEP =
			MetaConstant.conzt(COUNTER, new Term("DefaultStep"), new G5TypeSet(NUMBER), BigDecimal.ONE);

		@Override
		public Object callMethodN(int n, Object thiz, Object[] params, IBslProcess process)
		{
			// Every call assumes thiz is a Counter.
			Counter counter = (Counter) thiz;
			switch (n)
			{
				case 0:
					// "times" is converted with parameter index 0. For example, with value 13,
					// step 3 and times 2, the value becomes 13 + 2 * 3 = 19.
					counter.value += MetaUtils.asLong(params[0], 0) * counter.step;
					return MetaUtils.asNum(counter.value);
				case 1:
					// Returns an argument unchanged; at value 19, which is odd, it returns the
					// second one.
					return counter.value % 2 == 0 ? params[0] : params[1];
				case 2:
					counter.value += counter.step;
					return MetaUtils.asNum(counter.value);
				case 3:
					counter.value = 0;
					return null;
				default:
					// Numbers outside 0 to 3 go to the interface's default.
					return IMetaMethodInvocationDemux.super.callMethodN(n, thiz, params, process);
			}
		}

		@Override
		public Object getPropertyN(int n, Object thiz, IBslProcess process)
		{
			Counter counter = (Counter) thiz;
			// Any number other than 0 reads the step.
			return MetaUtils.asNum(n == 0 ? counter.value : counter.step);
		}

		@Override
		public void setPropertyN(int n, Object thiz, Object value, IBslProcess process)
		{
			// Only "Step" (1) can be written. Other numbers go to the default setter, which the
			// dispatch tests show throwing UnsupportedOperationException.
			if (n != 1)
			{
				IMetaPropertyInvocationDemux.super.setPropertyN(n, thiz, value, process);
				return;
			}
			((Counter) thiz).step = MetaUtils.asLong(value, -1);
		}

		@Override
		public Object create(IG5Type targetType, int number, Object[] args, IBslProcess process)
		{
			// Constructor 0 starts at 0 without reading args; constructor 1 converts args[0] with
			// parameter index 0.
			return new Counter(number == 0 ? 0 : MetaUtils.asLong(args[0], 0));
		}

		@Override
		public List<?> getMetaConstructors()
		{
			// The demuxes read constructor and property numbers from the positions in these static
			// lists.
			return CONSTRUCTORS;
		}

		@Override
		public List<?> getPermanentMetaProperties()
		{
			return PROPERTIES;
		}
	}

	/**
	 * Language index 0 selects each parameter's first name.
	 */
	private static final LangAlias   DEFAULT_LANGUAGE = new LangAlias(0);
	private static final IBslProcess PROCESS          = new IBslProcess() {};

	/**
	 * The runtime's part: builds the lists, finds methods and properties by name, and constructors by
	 * their place in the list.
	 */
	public static void main(String[] args)
	{
		CounterMeta meta = new CounterMeta();
		// Offset 0 makes each method's number equal its list position, and so its switch case.
		List<IMetaMethod> methods = meta.createMethodsList(0, CounterMeta.METHODS);
		// meta is passed both as the demux and as the compile-time object whose lists are
		// numbered.
		List<IMetaProperty> properties = meta.createPropertiesList(meta);
		List<IMetaConstructor> constructors = meta.createConstructorList(meta);

		// first starts at 0, second at 10.
		Object first = create(constructors.get(0));
		Object second = create(constructors.get(1), new BigDecimal(10));

		// Looking members up by name keeps main independent of list order.
		IMetaProperty step = find(properties, IMetaProperty::getQNames, "Step");
		IMetaProperty value = find(properties, IMetaProperty::getQNames, "Value");
		// second's step becomes 3 and reads back as 3.
		step.set(second, new BigDecimal(3), PROCESS);
		System.out.println("set " + step.getQNames().getFullNameInDefault() + " (writeable: " + step.isWriteable()
			+ ") to 3, read back " + step.get(second, PROCESS));

		IMetaMethod add = find(methods, IMetaMethod::getQNames, "Add");
		// With no argument, "times" is filled with its default 1, giving 10 + 1 * 3 = 13; the next
		// call passes 2, giving 13 + 2 * 3 = 19.
		call(add, second);
		call(add, second, new BigDecimal(2));
		// first moves from 0 to 1, since its step is still 1.
		call(find(methods, IMetaMethod::getQNames, "Next"), first);
		// second's value 19 is odd, so "odd" is returned.
		call(find(methods, IMetaMethod::getQNames, "Pick"), second, "even", "odd");
		// Sets second's value to 0 and reports no return value, so "Value" then reads 0.
		call(find(methods, IMetaMethod::getQNames, "Reset"), second);
		System.out.println("read " + value.getQNames().getFullNameInDefault() + " (writeable: " + value.isWriteable()
			+ "): " + value.get(second, PROCESS));

		System.out.println("constant " + CounterMeta.DEFAULT_STEP.getQNames().getFullNameInDefault() + " = "
			+ CounterMeta.DEFAULT_STEP.getValue());

		try
		{
			// 1.5 has a fractional part, so asLong throws IllegalArgumentBslException with the
			// message for parameter 1 (index 0).
			call(add, second, new BigDecimal("1.5"));
		}
		catch (IllegalArgumentBslException e)
		{
			System.out.println("refused: " + e.getMessage());
		}
	}

	private static <T> T find(List<T> members, Function<T, QNames> qnames, String name)
	{
		// Members declared on the counter type are named under std, so the search name is built
		// there. orElseThrow throws NoSuchElementException when no member matches.
		String fullName = QNames.create(StdBaseNs.STD, new Term(name)).getFullNameInDefault();
		return members.stream()
			.filter(member -> qnames.apply(member).getFullNameInDefault().equals(fullName))
			.findFirst()
			.orElseThrow();
	}

	private static Object create(IMetaConstructor constructor, Object... args)
	{
		// The target type is passed along, but create ignores it.
		Object created = constructor.invoke(CounterMeta.COUNTER, args, PROCESS);
		System.out.println("created with constructor " + parameterNames(constructor) + " from "
			+ Arrays.toString(args));
		return created;
	}

	/**
	 * Fills the arguments left out with the parameters' default values, then calls the method.
	 */
	private static void call(IMetaMethod method, Object thiz, Object... args)
	{
		// copyOf pads with nulls up to the parameter count and drops arguments beyond it. The loop
		// then replaces only the padded slots with defaults, so given arguments are kept.
		Object[] params = Arrays.copyOf(args, method.getParametersCount());
		for (int i = args.length; i < params.length; i++)
		{
			params[i] = method.getParameterDefaultValue(i);
		}
		// The result is printed only when the method has a return value.
		Object result = method.invoke(thiz, params, PROCESS);
		System.out.println("called " + method.getQNames().getFullNameInDefault()
			+ parameterNames(method)
			+ " with " + Arrays.toString(params)
			+ (method.hasReturnValue() ? ", returned " + result : ", returns no value"));
	}

	private static String parameterNames(IParameterCollection parameters)
	{
		// Produces, for example, "(times)" for Add and "()" for a member with no parameters.
		StringJoiner names = new StringJoiner(", ", "(", ")");
		for (int i = 0; i < parameters.getParametersCount(); i++)
		{
			names.add(parameters.getParameterName(i, DEFAULT_LANGUAGE));
		}
		return names.toString();
	}
}
