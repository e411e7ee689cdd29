// Stand-in for the maker's com.cyvolio.thundercore library, which no registry serves: the rows of the
// database bound at java:comp/env/jdbc/xlthundercore, through BeanStore.
package com.cyvolio.thundercore.facade;

import com.cyvolio.common.util.BeanStore;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.thundercore.vo.Accountitem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IFacade {
	public static final IFacade INSTANCE = new IFacade();
	private final BeanStore store = new BeanStore("java:comp/env/jdbc/xlthundercore");

	public Sheet<Accountitem> queryAccountitem(Accountitem example, PagedFliper fliper) {
		return store.query(Accountitem.class, example, fliper);
	}
	public Accountitem getAccountitemById(long seqid) {
		return store.get(Accountitem.class, seqid);
	}

	/** the sum of |transvalue| of the user's records of that kind in [fromtime, totime], of the listed biznos when there are any */
	public int thunderAddCondAct(String userid, String transkind, String fromtime, String totime, ArrayList<String> biznolist) {
		String sql = "select coalesce(sum(abs(transvalue)), 0) from accountitem where accountno = ? and transkind = ? and transtime between ? and ?";
		List<Object> args = new ArrayList<Object>(List.of(userid, transkind, fromtime, totime));
		if (biznolist != null && biznolist.size() > 0) {
			sql += " and bizno in (" + String.join(",", Collections.nCopies(biznolist.size(), "?")) + ")";
			args.addAll(biznolist);
		}
		return ((Number) store.scalar(sql, args)).intValue();
	}
}
