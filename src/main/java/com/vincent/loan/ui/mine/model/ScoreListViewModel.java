/*
 * Backs a points-record list. It holds a total score string shown through MoneyUtils and an
 * accumulating list of IntegralRecord items. An empty flag is derived each time records are added.
 * Records only ever grow here, since addData appends and nothing clears the list.
 */
package com.vincent.loan.ui.mine.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.vincent.loan.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreListViewModel extends BaseObservable {

    /**
     * Starts as "" rather than null, so getScoreText formats an empty string before setScore is
     * called.
     */
    private String score = "";
    /**
     * Starts false, so the list does not read as empty until addData has run.
     */
    private boolean empty;
    private List<IntegralRecord> dataList;

    public ScoreListViewModel() {
        dataList = new ArrayList<>();
    }

    /**
     * The Object cast selects the Object overload of MoneyUtils.formatMoney for the raw score
     * string.
     */
    @Bindable
    public String getScoreText() {
        return MoneyUtils.formatMoney((Object) score);
    }

    public void setScore(String score) {
        this.score = score;
        notifyPropertyChanged(117);
    }

    /**
     * Returns the live list, so callers see and can change the same instance that addData fills.
     */
    public List<IntegralRecord> getDataList() {
        return dataList;
    }

    /**
     * Appends to what is already there, so the empty flag reflects the whole accumulated list.
     * Adding an empty page to an empty list sets empty to true, while adding one record sets it to
     * false. A null argument makes addAll throw NullPointerException.
     */
    public void addData(List<IntegralRecord> items) {
        dataList.addAll(items);
        if (dataList != null && !dataList.isEmpty()) {
            setEmpty(false);
        } else {
            setEmpty(true);
        }
    }

    @Bindable
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(35);
    }
}
