/*
 * Loader whose load adds a single ProductCheckExecutor.
 */
package com.calvazo.aceeci.example;

import com.calvazo.aceeci.act.Loader;

public class CheckLoader extends Loader {

	public void load() {
		add(new ProductCheckExecutor());
	}

}
