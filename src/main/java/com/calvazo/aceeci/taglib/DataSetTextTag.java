/*
 * DataSetBaseFieldTag variant whose constructor presets type to "text" and doReadonly to true.
 */
package com.calvazo.aceeci.taglib;

public class DataSetTextTag extends DataSetBaseFieldTag {

	private static final long serialVersionUID = 10200907281742L;
	
	public DataSetTextTag() {
		this.type = "text";
		this.doReadonly = true;
	}

}
