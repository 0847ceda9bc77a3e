/*
 * Describes a popup with a title, plain and rich-text content and up to two buttons, each with its
 * text, an action code, a notify flag and a URL. Being Serializable, it can be passed in Intent
 * extras or a Bundle. The class only stores values, and none of its methods read the constants
 * declared here.
 */
package com.ixlatix.mvp.model.entity.market;

import java.io.Serializable;

public class ExchangePopEntity implements Serializable {
    /**
     * An unset buttonOneActive or buttonTwoActive reads 0, which equals ACTIVE_DEFAULT.
     */
    public static final int ACTIVE_CLOSE = 1;
    public static final int ACTIVE_DEFAULT = 0;
    public static final int ACTIVE_URL = 2;
    /**
     * The EVENT_TYPE and TRADE_TYPE groups reuse the same small numbers for different meanings,
     * for example 2 is EVENT_TYPE_CLICK_SYMBOL but also TRADE_TYPE_ETF, so a value must be
     * compared only against its own group.
     */
    public static final int EVENT_TYPE_CLICK_SYMBOL = 2;
    public static final int EVENT_TYPE_ETF = 3;
    public static final int EVENT_TYPE_GO_EXCHANGE = 1;
    public static final int TRADE_TYPE_COIN = 1;
    public static final int TRADE_TYPE_ETF = 2;
    public static final int TRADE_TYPE_MARGIN = 3;
    /**
     * The four button-one fields mirror the four button-two fields name for name.
     */
    private int buttonOneActive;
    private String buttonOneContent;
    /**
     * Notify flags are plain ints with no constants defined here; an unset flag reads 0.
     */
    private int buttonOneNotifyFlag;
    private String buttonOneUrl;
    private int buttonTwoActive;
    private String buttonTwoContent;
    private int buttonTwoNotifyFlag;
    private String buttonTwoUrl;
    /**
     * Content is held in both plain and rich-text form; this class does not choose which one is
     * shown.
     */
    private String popupContent;
    private String popupContentRtf;
    private String popupTitle;

    public int getButtonOneActive() {
        return this.buttonOneActive;
    }

    public String getButtonOneContent() {
        return this.buttonOneContent;
    }

    public int getButtonOneNotifyFlag() {
        return this.buttonOneNotifyFlag;
    }

    public String getButtonOneUrl() {
        return this.buttonOneUrl;
    }

    public int getButtonTwoActive() {
        return this.buttonTwoActive;
    }

    public String getButtonTwoContent() {
        return this.buttonTwoContent;
    }

    public int getButtonTwoNotifyFlag() {
        return this.buttonTwoNotifyFlag;
    }

    public String getButtonTwoUrl() {
        return this.buttonTwoUrl;
    }

    public String getPopupContent() {
        return this.popupContent;
    }

    public String getPopupContentRtf() {
        return this.popupContentRtf;
    }

    public String getPopupTitle() {
        return this.popupTitle;
    }

    public void setButtonOneActive(int buttonOneActive) {
        this.buttonOneActive = buttonOneActive;
    }

    public void setButtonOneContent(String buttonOneContent) {
        this.buttonOneContent = buttonOneContent;
    }

    public void setButtonOneNotifyFlag(int buttonOneNotifyFlag) {
        this.buttonOneNotifyFlag = buttonOneNotifyFlag;
    }

    public void setButtonOneUrl(String buttonOneUrl) {
        this.buttonOneUrl = buttonOneUrl;
    }

    public void setButtonTwoActive(int buttonTwoActive) {
        this.buttonTwoActive = buttonTwoActive;
    }

    public void setButtonTwoContent(String buttonTwoContent) {
        this.buttonTwoContent = buttonTwoContent;
    }

    public void setButtonTwoNotifyFlag(int buttonTwoNotifyFlag) {
        this.buttonTwoNotifyFlag = buttonTwoNotifyFlag;
    }

    public void setButtonTwoUrl(String buttonTwoUrl) {
        this.buttonTwoUrl = buttonTwoUrl;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public void setPopupContentRtf(String popupContentRtf) {
        this.popupContentRtf = popupContentRtf;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }
}
