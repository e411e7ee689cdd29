// Stand-in for the maker's com.cyvolio.card library, which no registry serves: the rows of the
// database bound at java:comp/env/jdbc/xlcard, through BeanStore.
package com.cyvolio.card.facade;

import com.cyvolio.card.vo.Addthundercurrencytouser;
import com.cyvolio.card.vo.Cardpayed;
import com.cyvolio.card.vo.Ext99billok;
import com.cyvolio.card.vo.Extalipayok;
import com.cyvolio.card.vo.Extyeepayok;
import com.cyvolio.common.util.BeanStore;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;

public class IFacade {
	public static final IFacade INSTANCE = new IFacade();
	private final BeanStore store = new BeanStore("java:comp/env/jdbc/xlcard");

	public Sheet<Cardpayed> queryCardpayed(Cardpayed example, PagedFliper fliper) {
		return store.query(Cardpayed.class, example, fliper);
	}
	public Sheet<Addthundercurrencytouser> queryAddthundercurrencytouser(Addthundercurrencytouser example, PagedFliper fliper) {
		return store.query(Addthundercurrencytouser.class, example, fliper);
	}
	public Sheet<Ext99billok> queryExt99billok(Ext99billok example, PagedFliper fliper) {
		return store.query(Ext99billok.class, example, fliper);
	}
	public Sheet<Extyeepayok> queryExtyeepayok(Extyeepayok example, PagedFliper fliper) {
		return store.query(Extyeepayok.class, example, fliper);
	}
	public Sheet<Extalipayok> queryExtalipayok(Extalipayok example, PagedFliper fliper) {
		return store.query(Extalipayok.class, example, fliper);
	}
	public Cardpayed getCardpayedById(long seqid) {
		return store.get(Cardpayed.class, seqid);
	}
	public Addthundercurrencytouser getAddthundercurrencytouserById(long seqid) {
		return store.get(Addthundercurrencytouser.class, seqid);
	}
	public Ext99billok findExt99billok(long seqid) {
		return store.get(Ext99billok.class, seqid);
	}
	public Extyeepayok getExtyeepayokById(long seqid) {
		return store.get(Extyeepayok.class, seqid);
	}
	public Extalipayok getExtalipayokById(long seqid) {
		return store.get(Extalipayok.class, seqid);
	}
}
