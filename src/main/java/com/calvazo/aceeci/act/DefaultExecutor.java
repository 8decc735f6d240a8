/*
 * Executor that does nothing and returns null rather than a Result.
 */
package com.calvazo.aceeci.act;

public class DefaultExecutor implements Executor {

    public Result execute() {
        return null;
    }

}
