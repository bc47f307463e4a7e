package com.vincent.loan.bean.other;

/**
 * 列表分页
 */
public class PageMo {
}
