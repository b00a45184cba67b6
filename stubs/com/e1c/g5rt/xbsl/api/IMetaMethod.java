// Stand-in for the runtime platform's IMetaMethod; not the real runtime.
package com.e1c.g5rt.xbsl.api;

/**
 * A method the runtime can call, with its description.
 */
public interface IMetaMethod extends ICompileTimeMetaMethod
{
	Object invoke(Object thiz, Object[] params, IBslProcess process);
}
