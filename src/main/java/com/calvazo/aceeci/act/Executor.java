/*
 * A unit of work run by Processor, which returns a Result describing the run.
 */
package com.calvazo.aceeci.act;

public interface Executor {

    public Result execute() throws Exception;

}
