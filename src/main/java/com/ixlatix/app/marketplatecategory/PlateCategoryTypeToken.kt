/*
 * Captures the generic List<MarketPlateCategory> type for type-aware cache lookups.
 */
package com.ixlatix.app.marketplatecategory

import com.google.gson.reflect.TypeToken

class PlateCategoryTypeToken: TypeToken<List<MarketPlateCategory>>()
