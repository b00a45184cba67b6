// Stand-in for the runtime platform's Nullable annotation; not the real runtime.
package com.e1c.annotations;

/**
 * Marks a parameter or value that may be null.
 */
public @interface Nullable
{
}
