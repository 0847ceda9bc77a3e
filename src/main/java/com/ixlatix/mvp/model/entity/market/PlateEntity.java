/*
 * Describes one market board: id, name, sort order, hot flags, an entry key and an ETF index
 * string. apiOrder is kept beside them as a plain public int. Only isContractHot derives anything,
 * turning the nullable contractHot into a boolean.
 */
package com.ixlatix.mvp.model.entity.market;

public class PlateEntity {

    /**
     * The value isContractHot compares contractHot against.
     */
    private static final int TRUE = 1;

    /**
     * Boxed Integer fields stay null while no value has been set, which is why isContractHot
     * checks for null before comparing. hot has no boolean helper, so callers must handle null
     * themselves.
     */
    private Integer contractHot;//合约热门
    private Integer contractSort;//合约排序
    private String entryKey;//跳转入口
    private String etfIndex; //"etfIndex": "BTCUP/USDT"
    private Integer hot;
    private Integer id; //板块id
    private String name; //板块名称
    private Integer sort; //板块排序

    /**
     * Has no getter or setter; callers read and write it directly, and it starts at 0.
     */
    public int apiOrder; //接口顺序

    public Integer getContractHot() {
        return contractHot;
    }

    public Integer getContractSort() {
        return contractSort;
    }

    public String getEntryKey() {
        return entryKey;
    }

    public String getEtfIndex() {
        return etfIndex;
    }

    public Integer getHot() {
        return hot;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSort() {
        return sort;
    }

    public void setContractHot(Integer contractHot) {
        this.contractHot = contractHot;
    }

    public void setContractSort(Integer contractSort) {
        this.contractSort = contractSort;
    }

    public void setEntryKey(String entryKey) {
        this.entryKey = entryKey;
    }

    public void setEtfIndex(String etfIndex) {
        this.etfIndex = etfIndex;
    }

    public void setHot(Integer hot) {
        this.hot = hot;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isContractHot() {
        // contractHot is unboxed for the comparison only when it is set. A null value counts as
        // not hot. Only exactly 1 counts as hot.
        return contractHot != null && contractHot == TRUE;
    }

}
