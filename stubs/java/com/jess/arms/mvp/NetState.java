/* Stand-in for the MVP framework fork's request states (com.jess.arms), which no served artifact provides. */
package com.jess.arms.mvp;

public enum NetState {
    LOADING(1), SUCCESS(2), SSL_EXCEPTION(3), OTHTE_REXCEPTION(4);

    private final int status;

    NetState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
