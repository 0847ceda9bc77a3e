/*
 * Keeps recent search strings as JSON lists, newest first and without duplicates. Three typed
 * histories (types 1, 2 and 3) live in CacheManager's key-value cache, each capped at 10 entries.
 * A separate market history lives in PreferenceStore, capped at 20. Each add reads the current
 * list, moves or inserts the entry at the front, trims it and writes the whole list back. Clearing
 * stores an empty string, which reads back as an empty list.
 */
package app.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceStore;

public final class SearchHistoryManager {

    private static volatile SearchHistoryManager instance;

    private SearchHistoryManager() {}

    /**
     * Uses double-checked locking, and the volatile field lets other threads see a fully built
     * instance.
     */
    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty record is ignored. Example: adding B to [A, B, C] gives [B, A, C]. A type
     * outside 1 to 3 reads an empty list and stores nothing.
     */
    public void addRecord(String record, int type) {
        if (TextUtils.isEmpty(record))
            return;
        List<String> records = getRecords(type);
        records.remove(record);
        records.add(0, record);
        int MAX_RECORDS = 10;
        // Keeps the 10 newest entries and drops the oldest ones from the end.
        if (records.size() > MAX_RECORDS)
            records = records.subList(0, MAX_RECORDS);
        switch (type) {
            case 1:
                CacheManager.getKeyValueCache().put("sf_spot_last_search_record", new Gson().toJson(records));
                break;
            case 2:
                CacheManager.getKeyValueCache().put("sf_contract_last_usdt_search_record", new Gson().toJson(records));
                break;
            case 3:
                CacheManager.getKeyValueCache().put("sf_contract_last_coin_search_record", new Gson().toJson(records));
                break;
        }
    }

    /**
     * Uses the same move-to-front rule as addRecord but keeps up to 20 entries.
     */
    public void addMarketRecord(String record) {
        if (TextUtils.isEmpty(record)) {
            return;
        }
        List<String> records = getMarketHistory();
        records.remove(record);
        records.add(0, record);
        if (records.size() > 20) {
            records = records.subList(0, 20);
        }
        PreferenceStore.putString(AppSession.getAppContext(), "MARKET_SEARCH_HISTORY", new Gson().toJson(records));
    }

    public void clearMarketHistory() {
        PreferenceStore.putString(AppSession.getAppContext(), "MARKET_SEARCH_HISTORY", "");
    }

    public void clearRecords(int type) {
        switch (type) {
            case 1:
                CacheManager.getKeyValueCache().put("sf_spot_last_search_record", "");
                break;
            case 2:
                CacheManager.getKeyValueCache().put("sf_contract_last_usdt_search_record", "");
                break;
            case 3:
                CacheManager.getKeyValueCache().put("sf_contract_last_coin_search_record", "");
                break;
        }
    }

    /**
     * An unknown type leaves s empty and returns a new empty list. JSON that fails to parse is
     * logged and also gives an empty list.
     */
    public List<String> getRecords(int type) {
        String s = "";
        switch (type) {
            case 1:
                s = CacheManager.getKeyValueCache().getString("sf_spot_last_search_record", "");
                break;
            case 2:
                s = CacheManager.getKeyValueCache().getString("sf_contract_last_usdt_search_record", "");
                break;
            case 3:
                s = CacheManager.getKeyValueCache().getString("sf_contract_last_coin_search_record", "");
                break;
        }
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            try {
                Type tokenType = new TypeToken<ArrayList<String>>() {
                }.getType();
                records = new Gson().fromJson(s, tokenType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    public List<String> getMarketHistory() {
        String s = PreferenceStore.getString(AppSession.getAppContext(), "MARKET_SEARCH_HISTORY", "");
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            try {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                records = new Gson().fromJson(s, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return records;
    }
}
