/*
 * Null-safe emptiness and index checks for collections, lists and maps. The index checks build on
 * isEmpty, so null input gives false instead of an exception.
 */
package com.ixlatix.app.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionCheckUtils {
    public static boolean isEmpty(Collection usrs){
        if(usrs==null||usrs.size()==0){
            return true;
        }
        return false;
    }

    public static boolean isMapEmpty(Map usrs){
        if(usrs==null||usrs.size()==0){
            return true;
        }
        return false;
    }

    public static boolean hasItemAt(List users, int index) {

        if (isIndexValid(users, index)) {
            // An in-range slot that holds null still counts as no item.
            return users.get(index) != null;
        }
        return false;
    }

    public static boolean isIndexValid(Collection users, int index) {
        if (isEmpty(users))
            return false;

        // Example: size 3 accepts indices 0 to 2, while 3 or -1 gives false.
        return index >= 0 && users.size() > index;
    }

}
