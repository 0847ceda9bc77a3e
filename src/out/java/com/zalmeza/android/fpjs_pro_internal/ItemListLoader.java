package com.zalmeza.android.fpjs_pro_internal;

import com.lanmelix.android.RequestNotFound;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Loads PropertyEntry items by running a single command and handing its string output to the
 * BracketParser client.
 */
public final class ItemListLoader {

    private static int scratchIndex = 0;
    private static int stateIndex = 1;
    @NotNull
    private final BracketParser client;

    public ItemListLoader(@NotNull BracketParser client) {
        this.client = client;
    }

    @NotNull
    public final SignalResult<List<PropertyEntry>, Throwable> fetchItems() {
        int step = stateIndex + 27;
        scratchIndex = step % 128;
        if (step % 2 != 0) {
            boolean succeeded = CommandExecutor.execute(
                    CollectionsKt.e(SingletonRegistry.ItemListKey.INSTANCE.value())
            ) instanceof Success;
            throw null;
        }
        SignalResult apiResponse = CommandExecutor.execute(
                CollectionsKt.e(SingletonRegistry.ItemListKey.INSTANCE.value())
        );

        if (apiResponse instanceof Success) {
            scratchIndex = (stateIndex + 45) % 128;
            String jsonBody = (String) ((Success) apiResponse).component5;
            Object[] args = new Object[]{client, jsonBody};
            SignalResult parsed = (SignalResult) BracketParser.dispatchCall(
                    1834362729,
                    RequestNotFound.component5(),
                    args,
                    RequestNotFound.component5(),
                    RequestNotFound.component5(),
                    -1834362728,
                    RequestNotFound.component5()
            );
            int current = scratchIndex;
            stateIndex = ((current ^ 0x31) + ((current & 0x31) << 1)) % 128;
            return parsed;
        } else if (!(apiResponse instanceof Failure)) {
            // Reachable only if SignalResult gains a variant other than Success or Failure.
            throw new NoWhenBranchMatchedException();
        }

        int current = stateIndex;
        int next = (current ^ 3) + ((current & 3) << 1);
        scratchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return apiResponse;
    }
}
