/*
 * Enum of three loading display types, each pairing a name string with an index from 0 to 2; the
 * getters read these pairs back.
 */
package com.ixlatix;

/**
 * 加载框类型
 *
 */
public enum LoadingType {


    /**
     * 弹窗模式
     */
    LOADING_DIALOG("loading_dialog", 0),

    /**
     * 布局模式
     */

    LOADING_LAYOUT("loading_layout", 1),

    /**
     * 不显示加载
     */
    LOADING_NULL("loading_null", 2);



    /**
     * 类型名称
     */
    private  String typeName;


    /**
     * 类型index
     */
    private  int typeIndex;

     LoadingType(String typeName, int typeIndex) {
         this.typeName = typeName;
         this.typeIndex = typeIndex;
     }


    public int getTypeIndex() {
        return typeIndex;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The setters change the field on the shared constant itself, so every user of that constant
     * sees the new value.
     */
    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
