/*
 * Carries one page of borrow records. The outer class holds the paging counters and the row list,
 * and each row is a ResultListBean with the record's amounts, interest figures, status and time.
 * Amounts and rates stay strings and pass through unchanged. The only logic is getCurrencyDisplay,
 * which falls back to MarketListManager when no display name was supplied. The nested class is
 * Serializable as well, which serializing the page's rows requires.
 */
package com.ixlatix.mvp.model.entity.lever;

import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;

import java.io.Serializable;
import java.util.List;

public class LeverBorrowListEntity implements Serializable {

  /**
   * The paging counters are plain ints set by whoever fills the object. Nothing here checks that
   * currentPage stays within totalPage or that resultList holds showCount rows.
   */
  private int currentPage;
  private int currentResult;
  private int totalPage;
  private int totalResult;
  private int showCount;
  /**
   * Null until a list is set, so callers that iterate it must check for null first.
   */
  private List<ResultListBean> resultList;

  public int getCurrentPage() {
    return currentPage;
  }

  public int getCurrentResult() {
    return currentResult;
  }

  public List<ResultListBean> getResultList() {
    return resultList;
  }

  public int getShowCount() {
    return showCount;
  }

  public int getTotalPage() {
    return totalPage;
  }

  public int getTotalResult() {
    return totalResult;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void setCurrentResult(int currentResult) {
    this.currentResult = currentResult;
  }

  public void setResultList(List<ResultListBean> resultList) {
    this.resultList = resultList;
  }

  public void setShowCount(int showCount) {
    this.showCount = showCount;
  }

  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }

  public void setTotalResult(int totalResult) {
    this.totalResult = totalResult;
  }

  /**
   * One borrow record. Because it is a static nested class, it can be created and serialized
   * without an outer instance.
   */
  public static class ResultListBean implements Serializable {

    private String accountName;
    private String accountType;
    private String borrowAmount;
    /**
     * A primitive long, so an unset time reads as 0.
     */
    private long createTime;
    private String currency;
    private String hourInterestRate;
    /**
     * An int that defaults to 0 when no id was set.
     */
    private int id;
    private String minRepayAmount;
    private String recordNo;
    private String remainAmount;
    private String remainInterest;
    private String repayAmount;
    private String repayInterest;
    private String status;
    private String totalInterest;
    /**
     * Optional. When it is empty, the getter derives a name instead of returning it.
     */
    private String currencyDisplay;

    public String getAccountName() {
      return accountName;
    }

    public String getAccountType() {
      return accountType;
    }

    public String getBorrowAmount() {
      return borrowAmount;
    }

    public long getCreateTime() {
      return createTime;
    }

    public String getCurrency() {
      return currency;
    }

    /**
     * Returns the stored name whenever it has at least one character. Otherwise it passes
     * currency, which may itself be null, to getDisplayAlias on the MarketListManager singleton
     * and returns that result. For example, null or "" takes the fallback, while a single space "
     * " is returned as it is.
     */
    public String getCurrencyDisplay() {
      // without a display name from the server, derive one from the currency code
      if (TextUtils.isEmpty(currencyDisplay)) {
        return MarketListManager.getInstance().getDisplayAlias(currency);
      }
      return currencyDisplay;
    }

    public String getHourInterestRate() {
      return hourInterestRate;
    }

    public int getId() {
      return id;
    }

    public String getMinRepayAmount() {
      return minRepayAmount;
    }

    public String getRecordNo() {
      return recordNo;
    }

    public String getRemainAmount() {
      return remainAmount;
    }

    public String getRemainInterest() {
      return remainInterest;
    }

    public String getRepayAmount() {
      return repayAmount;
    }

    public String getRepayInterest() {
      return repayInterest;
    }

    public String getStatus() {
      return status;
    }

    public String getTotalInterest() {
      return totalInterest;
    }

    public void setAccountName(String accountName) {
      this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
      this.accountType = accountType;
    }

    public void setBorrowAmount(String borrowAmount) {
      this.borrowAmount = borrowAmount;
    }

    public void setCreateTime(long createTime) {
      this.createTime = createTime;
    }

    public void setCurrency(String currency) {
      this.currency = currency;
    }

    public void setCurrencyDisplay(String currencyDisplay) {
      this.currencyDisplay = currencyDisplay;
    }

    public void setHourInterestRate(String hourInterestRate) {
      this.hourInterestRate = hourInterestRate;
    }

    public void setId(int id) {
      this.id = id;
    }

    public void setMinRepayAmount(String minRepayAmount) {
      this.minRepayAmount = minRepayAmount;
    }

    public void setRecordNo(String recordNo) {
      this.recordNo = recordNo;
    }

    public void setRemainAmount(String remainAmount) {
      this.remainAmount = remainAmount;
    }

    public void setRemainInterest(String remainInterest) {
      this.remainInterest = remainInterest;
    }

    public void setRepayAmount(String repayAmount) {
      this.repayAmount = repayAmount;
    }

    public void setRepayInterest(String repayInterest) {
      this.repayInterest = repayInterest;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public void setTotalInterest(String totalInterest) {
      this.totalInterest = totalInterest;
    }
  }
}
