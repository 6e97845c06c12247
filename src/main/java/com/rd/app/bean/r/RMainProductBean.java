/*
 * Response holder for the finance home page: one current-product model, a list of term-product
 * models and two display switches. Both product kinds reuse RProductContentBean2.Finance, so any
 * code that renders a Finance can take either one.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 理财首页 finanTerm/index.html：日进斗金(currentFinanceModel)与定期(termFinanceModels)
 */
public class RMainProductBean {

	private RProductContentBean2.Finance currentFinanceModel;
	private List<RProductContentBean2.Finance> termFinanceModels;
	/**
	 * An int flag whose values are set by the server; 0 when absent.
	 */
	private int isOpen;
	/**
	 * A String unlike isOpen, so compare it as text with equals.
	 */
	private String showButt;

	public RProductContentBean2.Finance getCurrentFinanceModel() {
		return currentFinanceModel;
	}

	public void setCurrentFinanceModel(RProductContentBean2.Finance currentFinanceModel) {
		this.currentFinanceModel = currentFinanceModel;
	}

	public List<RProductContentBean2.Finance> getTermFinanceModels() {
		return termFinanceModels;
	}

	public void setTermFinanceModels(List<RProductContentBean2.Finance> termFinanceModels) {
		this.termFinanceModels = termFinanceModels;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public String getShowButt() {
		return showButt;
	}

	public void setShowButt(String showButt) {
		this.showButt = showButt;
	}
}
