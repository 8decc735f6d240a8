/*
 * Subclasses register executors in load(). Calling load twice registers them twice.
 */
package com.calvazo.aceeci.act;

import java.util.ArrayList;
import java.util.List;

public abstract class Loader {

    private List<Executor> executors = new ArrayList<Executor>();

    protected void add(Executor executor) {
        executors.add(executor);
    }

    public List<Executor> getExecutors() {
        return executors;
    }

    abstract public void load();
    
}
