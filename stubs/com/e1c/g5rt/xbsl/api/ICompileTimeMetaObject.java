// Stand-in for the runtime platform's ICompileTimeMetaObject; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import java.util.List;

/**
 * A type's compile-time members, each list in its members' order.
 */
public interface ICompileTimeMetaObject
{
	List<?> getMetaConstructors();

	List<?> getPermanentMetaProperties();
}
