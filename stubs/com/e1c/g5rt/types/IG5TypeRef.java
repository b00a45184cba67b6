// Stand-in for the runtime platform's IG5TypeRef; not the real runtime.
package com.e1c.g5rt.types;

/**
 * A reference to a type, as held in a types collection.
 */
public interface IG5TypeRef
{
}
