// Stand-in for the runtime platform's IG5Type; not the real runtime.
package com.e1c.g5rt.types;

/**
 * A type.
 */
public interface IG5Type extends IG5TypeRef
{
}
