/*
 * Stores path prefixes for four modules, which AppOriginalConfig.getModulePrefix reads by module
 * name.
 */
package com.ixlatix.appconfig.data;

public class ModulePrefix {
    /**
     * Returned for the "affiliates" module name.
     */
    private String agent;
    private String futures;
    /**
     * Has a getter but no setter here, so it stays null unless filled another way.
     */
    private String p2p;
    private String otc;

    public String getAgent() {
        return agent;
    }

    public String getFutures() {
        return futures;
    }

    public String getOtc() {
        return otc;
    }

    public String getP2p() {
        return p2p;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setFutures(String futures) {
        this.futures = futures;
    }

    public void setOtc(String otc) {
        this.otc = otc;
    }
}
