// Stand-in for the runtime platform's QNames; not the real runtime.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.Term;

/**
 * A name qualified by its namespace.
 */
public final class QNames
{
	private final NamespaceTerm namespace;
	private final Term          name;

	private QNames(NamespaceTerm namespace, Term name)
	{
		this.namespace = namespace;
		this.name      = name;
	}

	public static QNames create(NamespaceTerm namespace, Term name)
	{
		return new QNames(namespace, name);
	}

	public NamespaceTerm getNamespace()
	{
		return namespace;
	}

	/**
	 * @return the namespace and the name in the default language, joined by a dot
	 */
	public String getFullNameInDefault()
	{
		return namespace + "." + name;
	}
}
