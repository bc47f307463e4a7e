/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.vincent.loan.ui.home.dataModel.receive;

public class NoticeRec
{
}
