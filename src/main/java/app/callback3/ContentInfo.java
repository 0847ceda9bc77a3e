/*
 * Read-only pair of strings giving a content name and an available amount.
 */
package app.callback3;

public interface ContentInfo {
    String getContentName();
    String getAmountAvailable();

}
