// Stand-in for the platform: one row of a DataTable, by column name.
package com.fenvoza.framework.data;

import com.fenvoza.framework.collection.Mapx;

public class DataRow extends Mapx<String, Object> {
	public void set(String column, Object value) {
		put(column, value);
	}
}
