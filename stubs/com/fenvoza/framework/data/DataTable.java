// Stand-in for the platform: a table of named columns; toString gives the columns, then a row a line.
package com.fenvoza.framework.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataTable implements Iterable<DataRow> {
	private List<String> columns = new ArrayList<>();
	private List<DataRow> rows = new ArrayList<>();

	public void insertColumn(String name) {
		columns.add(name);
	}

	public boolean containsColumn(String name) {
		return columns.contains(name);
	}

	public void insertRow(Object[] values) {
		DataRow row = new DataRow();
		for (int i = 0; i < values.length; i++)
			row.set(columns.get(i), values[i]);
		rows.add(row);
	}

	public Iterator<DataRow> iterator() {
		return rows.iterator();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(String.join("|", columns));
		for (DataRow row : rows)
			for (int i = 0; i < columns.size(); i++)
				sb.append(i == 0 ? "\n" : "|").append(row.get(columns.get(i)));
		return sb.toString();
	}
}
