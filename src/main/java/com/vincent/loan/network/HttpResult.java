/*
 * Envelope for every API reply: a status code, a message, a payload typed by T and, for list
 * endpoints, paging info, all as plain getters and setters.
 */
package com.vincent.loan.network;

import com.vincent.loan.bean.other.ListPageMo;

/**
 * 接口返回结果
 */
public class HttpResult<T> {

    //200 成功，410/413 登录失效
    private int code;
    private String msg;
    private T data;
    //分页信息，列表接口才有
    private ListPageMo page;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Null for replies that carry no paging block.
     */
    public ListPageMo getPage() {
        return page;
    }

    public void setPage(ListPageMo page) {
        this.page = page;
    }
}
