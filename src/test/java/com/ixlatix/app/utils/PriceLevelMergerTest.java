/*
 * Checks PriceLevelMerger.removeCrossedLevels, which edits two price-to-quantity maps in place
 * against a reference price string, by asserting what each map holds after the call.
 */
package com.ixlatix.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

/** The order book drops price levels that cross the other side before it shows a depth. */
public class PriceLevelMergerTest {

    /**
     * Builds a map from alternating price and quantity strings; an odd count of arguments throws
     * on the missing quantity.
     */
    private static Map<String, String> levels(String... priceQty) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < priceQty.length; i += 2) {
            m.put(priceQty[i], priceQty[i + 1]);
        }
        return m;
    }

    @Test
    public void crossedLevelsAreRemovedFromBothSides() {
        Map<String, String> rem = levels("100", "1", "101", "2", "103", "3");
        Map<String, String> remRef = levels("102", "1", "99", "2");

        // With 101.5 as the price, 100 and 101 leave rem and 102 leaves remRef, so only 103 and 99
        // remain.
        PriceLevelMerger.removeCrossedLevels(rem, remRef, "101.5", false);

        assertEquals(levels("103", "3"), new TreeMap<>(rem));
        assertEquals(levels("99", "2"), new TreeMap<>(remRef));
    }

    @Test
    public void zeroQuantitiesGoFirstOnlyWhenAsked() {
        Map<String, String> rem = levels("100", "0.00", "105", "1");
        Map<String, String> remRef = levels("101", "1");

        PriceLevelMerger.removeCrossedLevels(rem, remRef, "102", false);
        assertEquals(levels("105", "1"), rem);

        // remRef is reused from the first call, so the last assertion sees it after both calls.
        rem = levels("100", "0.00", "105", "1");
        PriceLevelMerger.removeCrossedLevels(rem, remRef, "102", true);
        assertEquals(levels("105", "1"), rem);
        assertEquals(levels("101", "1"), remRef);
    }
}
