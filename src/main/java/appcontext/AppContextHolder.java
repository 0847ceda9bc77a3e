/*
 * Stores the Context passed at construction in a final field.
 */
package appcontext;

import android.content.Context;

public final class AppContextHolder {

    private final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
