// Stand-in for the maker's com.cyvolio.common.util library, which no registry serves: the order of a query.
package com.cyvolio.common.util;

public class PagedFliper {
	private String sortColumn;

	public String getSortColumn() {
		return sortColumn;
	}
	public void setSortColumn(String sortColumn) {
		this.sortColumn = sortColumn;
	}
}
