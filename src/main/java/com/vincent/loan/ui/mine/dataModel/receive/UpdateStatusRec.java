package com.vincent.loan.ui.mine.dataModel.receive;

/**
 * 账单状态更新结果
 */
public class UpdateStatusRec {
}
