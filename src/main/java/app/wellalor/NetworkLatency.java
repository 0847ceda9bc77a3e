/*
 * Measures how long a host takes to answer a reachability check and pairs that text with a label.
 */
package app.wellalor;

import com.ixlatix.mvp.model.entity.assets.CombinationData;

import java.io.IOException;
import java.net.InetAddress;

public class NetworkLatency {
    /**
     * 测试网络延迟
     *
     * @param name 名称
     * @param url ping的主机地址
     * @return 包含名称和延迟的元组
     */
    public static CombinationData<String> measureLatency(String name, String url) {
        String result = "--";
        // 测试网络延迟
        try {
            // Timing starts before the name lookup, so DNS time is included; the thread blocks for
            // up to the 2000 ms timeout plus the lookup.
            long start = System.currentTimeMillis();
            if (InetAddress.getByName(url)
                    .isReachable(2000)) {
                long now = System.currentTimeMillis();
                // For example, 35 ms elapsed gives "35ms"; an unreachable host or an IOException
                // leaves "--".
                result = (now - start) + "ms";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new CombinationData<>(name, result);
    }
}
