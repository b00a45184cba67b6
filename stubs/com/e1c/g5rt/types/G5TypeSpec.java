// Stand-in for the runtime platform's G5TypeSpec; not the real runtime.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.QNames;

/**
 * A described type with its qualified name.
 */
public class G5TypeSpec implements IG5Type
{
	private final QNames qnames;

	public G5TypeSpec(QNames qnames)
	{
		this.qnames = qnames;
	}

	public QNames getQNames()
	{
		return qnames;
	}
}
