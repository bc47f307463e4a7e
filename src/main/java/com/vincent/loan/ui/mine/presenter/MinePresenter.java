/*
 * A ListViewModel subclass that adds no members of its own.
 */
package com.vincent.loan.ui.mine.presenter;

import com.vincent.loan.common.ui.ListViewModel;

public class MinePresenter extends ListViewModel {

}
