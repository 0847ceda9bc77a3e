/*
 * Request paths for demo trading: claiming all mock contract assets and reading the contract asset
 * overview.
 */
package com.ixlatix.mvp.model.api.paths

object DemoTradingApiString {

    /**
     * 领取模拟合约资产
     */
    const val MOCK_CONTRACT_ASSET_RECEIVE_ALL = "/mock/contract/asset/receiveAll"

    /**
     * 查询合约资产总览
     */
    const val API_V1_PRIVATE_ACCOUNT_ASSETS = "/api/v1/private/account/assets"
}
