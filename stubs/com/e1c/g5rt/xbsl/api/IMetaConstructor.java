// Stand-in for the runtime platform's IMetaConstructor; not the real runtime.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;

/**
 * A constructor the runtime can call, with its parameters.
 */
public interface IMetaConstructor extends IParameterCollection
{
	Object invoke(IG5Type type, Object[] params, IBslProcess process);
}
