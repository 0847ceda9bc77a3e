package com.ixlatix.mvp.model.entity.account

/** The user's asset summary. */
class MyAssetInfoEntity
