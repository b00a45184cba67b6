// Stand-in for the runtime platform's IBslProcess; not the real runtime.
package com.e1c.g5rt.xbsl.api;

/**
 * The running process that is handed to every call.
 */
public interface IBslProcess
{
}
