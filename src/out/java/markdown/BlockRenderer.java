/*
 * Renders a block node into the CacheStore: it opens the block, records the current length, visits
 * the children, applies spans from that offset, and then closes the block.
 */
package markdown;

import androidx.annotation.NonNull;

import render.CacheStore;

import org.commonmark.node.Node;

/**
 * Base class for block nodes rendering.
 *     用于渲染块节点的基础类
 *
 */
public class BlockRenderer implements CacheStore.NodeVisitor<Node> {

    @Override
    public void render(@NonNull CacheStore store, @NonNull Node node) {
        store.beginBlock(node);
        // 获取当前的字符串长度
        int length = store.length();
        // 递归处理子节点
        store.visitChildren(node);
        store.applySpans(node, length);
        store.endBlock(node);
    }
}
