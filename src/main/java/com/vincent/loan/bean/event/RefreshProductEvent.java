/*
 * Empty marker event that carries no data; only its type matters.
 */
package com.vincent.loan.bean.event;

public class RefreshProductEvent {
}
