// Stand-in for the runtime platform's VisibilityScope; not the real runtime.
package com.e1c.g5rt.types.utils;

/**
 * Where a member can be seen from.
 */
public enum VisibilityScope
{
	GLOBAL
}
