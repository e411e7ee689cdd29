// Stand-in for the maker's com.cyvolio.common.util library, which no registry serves: the rows of a query.
package com.cyvolio.common.util;

import java.util.List;

public class Sheet<T> {
	private final List<T> datas;

	public Sheet(List<T> datas) {
		this.datas = datas;
	}
	public int getRowcount() {
		return datas.size();
	}
	public List<T> getDatas() {
		return datas;
	}
}
