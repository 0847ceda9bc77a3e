package com.ixlatix.mvp.model.entity.otc;

import java.io.Serializable;

/**
 * The counterparty's user info on an OTC order; its presence marks a merchant order.
 */
public class OtcUserInfoEntity implements Serializable {
}
