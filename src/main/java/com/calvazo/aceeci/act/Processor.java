/*
 * Runs a Loader's executors one after another in registration order and collects their results.
 */
package com.calvazo.aceeci.act;

import java.util.ArrayList;
import java.util.List;

public class Processor {

    /**
     * This is a field, so results from repeated execute calls on the same Processor pile up in one
     * list.
     */
    private List<Result> results = new ArrayList<Result>();
    
    public List<Result> execute(Loader loader) throws Exception {
        loader.load();
        List<Executor> executors = loader.getExecutors();
        for (Executor e : executors) {
            // An exception from one executor stops the remaining ones.
            results.add(e.execute());
        }
        return results;
    }
    
}
