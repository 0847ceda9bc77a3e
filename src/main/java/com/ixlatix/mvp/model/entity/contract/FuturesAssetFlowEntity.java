/*
 * Holds one page of asset-flow records: four paging counters plus the list of rows for that page,
 * each row a ResultListDTO. The counters are boxed Integers, so a field missing from the source
 * stays null, and unboxing it into an int throws NullPointerException.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

public class FuturesAssetFlowEntity {

    private Integer totalNum;
    private Integer currentPage;
    private Integer pageSize;
    private Integer totalPage;
    private List<ResultListDTO> resultList;

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public List<ResultListDTO> getResultList() {
        return resultList;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public void setResultList(List<ResultListDTO> resultList) {
        this.resultList = resultList;
    }

    /**
     * One flow row; every field except remarkExpanded is boxed or a String and may be null.
     */
    public static class ResultListDTO {

        /**
         * Boxed Long, so a missing time stays null rather than 0.
         */
        private Long dateTime;
        private String symbol;
        private String amount;
        private String currency;
        private String type;
        private String remark;
        private String direction;
        private Boolean mark;

        /**
         * A primitive, so it starts false and never reads as null. Its setter lets a caller toggle
         * it per row, and the state lives on the row object itself.
         */
        private boolean remarkExpanded;

        public Long getDateTime() {
            return dateTime;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolDisplay() {

            // Replaces every underscore with a space, so A_B becomes A B; a null symbol throws
            // NullPointerException here.
            return symbol.replace("_", " ");
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        public String getType() {
            return type;
        }

        public String getRemark() {
            return remark;
        }

        public String getDirection() {
            return direction;
        }

        /**
         * Returns the boxed value, which can be null; unboxing it straight into a boolean throws
         * in that case.
         */
        public Boolean getMark() {
            return mark;
        }

        public boolean isRemarkExpanded() {
            return remarkExpanded;
        }

        public void setDateTime(Long dateTime) {
            this.dateTime = dateTime;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setMark(Boolean mark) {
            this.mark = mark;
        }

        public void setRemarkExpanded(boolean remarkExpanded) {
            this.remarkExpanded = remarkExpanded;
        }
    }
}
