// Stand-in for the runtime platform's IMetaProperty; not the real runtime.
package com.e1c.g5rt.xbsl.api;

/**
 * A property the runtime can read and write, with its description.
 */
public interface IMetaProperty extends ICompileTimeMetaProperty
{
	Object get(Object thiz, IBslProcess process);

	void set(Object thiz, Object value, IBslProcess process);
}
