/*
 * A TypeToken subclass that captures List<HotSearchEntity>, so Gson can deserialize cached hot
 * search JSON into typed elements.
 */
package app.market;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.market.HotSearchEntity;

import java.util.List;

class HotSearchTypeToken extends TypeToken<List<HotSearchEntity>> {
   final HotSearchPresenter presenter;

   HotSearchTypeToken(HotSearchPresenter presenter) {
      this.presenter = presenter;
   }
}
