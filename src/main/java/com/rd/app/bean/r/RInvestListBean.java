/*
 * Carries one page of a filtered product listing: the rows, a list of RProductTypeBean entries,
 * and the paging counts. All members are stored as given. page_total and record_total are not
 * computed from page_size or the list, so callers must set them consistently.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 筛选产品之后
 */
public class RInvestListBean {
    private List<RProductTypeBean> calssList;

    private int borrow_time_type;
    /**
     * Reached only through getInvest_list and setInvest_list, so by JavaBean accessor naming the
     * property is invest_list although the field is full_list.
     */
    private List<Bean> full_list;
    /**
     * No base is fixed here; whether the first page is 0 or 1 is up to whoever sets it.
     */
    private int page;
    private int page_size;//每页条数
    private int page_total;//总页数
    private int record_total;//总条数
    private int time_limit;//期限

    public List<RProductTypeBean> getCalssList() {
        return calssList;
    }

    public void setCalssList(List<RProductTypeBean> calssList) {
        this.calssList = calssList;
    }
    public int getBorrow_time_type() {
        return borrow_time_type;
    }

    public void setBorrow_time_type(int borrow_time_type) {
        this.borrow_time_type = borrow_time_type;
    }
    public List<Bean> getInvest_list() {
        return full_list;
    }

    public void setInvest_list(List<Bean> full_list) {
        this.full_list = full_list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public int getRecord_total() {
        return record_total;
    }

    public void setRecord_total(int record_total) {
        this.record_total = record_total;
    }


    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

}
