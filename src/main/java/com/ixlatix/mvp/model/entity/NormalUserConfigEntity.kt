/*
 * Holds per-user settings: the read and newest message id strings, and the spot, futures and
 * combined favorites. The three FavoriteListEntity holders are private and created lazily by their
 * getters, so a getter never returns null. A setter may store null, which makes the next get
 * create a fresh, empty entity.
 */
package com.ixlatix.mvp.model.entity

import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.favorite.FavoriteListEntity

/**
 * 用户配置保存
 *
 */
class NormalUserConfigEntity {
    /**快讯已读列表id，;分隔*/
    var newInternalReadIds: String? = null

    /**快讯readids国区模式*/
    var newInternalReadIdsCN: String? = null

    /**快讯最新id，;分隔*/
    var newInternalNewMsgIds: String? = null

    /**快讯最新id国区模式*/
    var newInternalNewMsgIdsCN: String? = null

    /**
     * Backing field for getSpotFavoriteListEntity. It is null until first read or until it is set
     * to null.
     */
    private var spotFavoriteListEntity: FavoriteListEntity? = null
    /**
     * Backs the futures getter and setter, even though the field is named for contracts.
     */
    private var contractFavoriteListEntity: FavoriteListEntity? = null
    private var allFavoriteListEntity: FavoriteListEntity? = null
    /**新的收藏*/
    var spotFavoriteList: List<Favorite>? = null

    /**新的期货收藏*/
    var futuresFavoriteList: List<Favorite>? = null

    var snyCollectedSymbolsId: String? = null

    /**保存所有的收藏*/
    fun getAllFavoriteListEntity(): FavoriteListEntity {
        // Lazy creation on first access. The same instance is then returned until a setter
        // replaces it.
        if (allFavoriteListEntity == null) {
            allFavoriteListEntity = FavoriteListEntity()
        }
        // The field was assigned just above if it was null, so the assertion holds unless another
        // thread clears it in between.
        return allFavoriteListEntity!!
    }

    /**
     * Passing null does not leave the getter returning null. The next call builds a new empty
     * entity.
     */
    fun setAllFavoriteListEntity(allFavoriteListEntity: FavoriteListEntity?) {
        this.allFavoriteListEntity = allFavoriteListEntity
    }

    /**保存期货的收藏*/
    fun getFuturesFavoriteListEntity(): FavoriteListEntity {
        if (contractFavoriteListEntity == null) {
            contractFavoriteListEntity = FavoriteListEntity()
        }
        return contractFavoriteListEntity!!
    }

    fun setFuturesFavoriteListEntity(contractFavoriteListEntity: FavoriteListEntity?) {
        this.contractFavoriteListEntity = contractFavoriteListEntity
    }

    /**保存现货的收藏*/
    fun getSpotFavoriteListEntity(): FavoriteListEntity {
        if (spotFavoriteListEntity == null) {
            spotFavoriteListEntity = FavoriteListEntity()
        }
        return spotFavoriteListEntity!!
    }

    fun setSpotFavoriteListEntity(spotFavoriteListEntity: FavoriteListEntity?) {
        this.spotFavoriteListEntity = spotFavoriteListEntity
    }
}
