/*
 * Wraps a notice response: a status code and a nested Data object whose ComplexItemEntity list
 * getMsg exposes.
 */
package com.ixlatix.mvp.model.entity.market;

import java.util.List;

public class NoticeEntity {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public List<ComplexItemEntity> getMsg() {
        // Returns null rather than an empty list when data is absent, so callers must check before
        // iterating.
        return data != null ? data.getData() : null;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Data data) {
        this.data = data;
    }

    private static class Data {

        private List<ComplexItemEntity> data;
        private String moreUrl;

        public List<ComplexItemEntity> getData() {
            return data;
        }

        public String getMoreUrl() {
            return moreUrl;
        }

    }

}
