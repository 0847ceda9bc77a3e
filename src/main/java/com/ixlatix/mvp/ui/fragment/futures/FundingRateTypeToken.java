/*
 * Named Gson TypeToken subclass whose getType returns the parameterized
 * BaseWsJson<FundingRateEntity> type. FundingRateMessageHandler uses it for parsing.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;

/**
 * Gson type token for funding rate websocket messages.
 */
class FundingRateTypeToken extends TypeToken<BaseWsJson<FundingRateEntity>> {
    final FundingRateMessageHandler handler;

    FundingRateTypeToken(final FundingRateMessageHandler handler) {
        this.handler = handler;
    }
}
