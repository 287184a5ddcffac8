/*
 * Holds up to two callbacks, main and son, set through chainable setters; isCall is true when
 * either of them is set.
 */
package com.calsatra.base.client.net.bagsend;

import com.calsatra.base.client.net.bean.Message;

public class NetCall {
	
	
	private Call main=null;
	
	private Call son=null;

	public Call getMain() {
		return main;
	}

	public Call getSon() {
		return son;
	}

	public boolean isCall() {
		return main!=null||son!=null;
	}
	
	public NetCall main(Call main) {
		this.main = main;
		return this;
	}

	public NetCall son(Call son) {
		this.son = son;
		return this;
	}
	
	public interface Call {
		public Message ok(Message message);
		
		public Message err(Message message);
	}
	
}
