package tabs;

import android.graphics.drawable.Drawable;

/**
 * What a tab shows and stands for: its title, its type (the page it opens: a category, an id or
 * a page number), a tag style with an optional tag text, an optional icon and a new-mark state.
 */
public class TabItem {
    public static final String TAG_DEFAULT = "default";
    public static final String DEFAULT_STYLE = TAG_DEFAULT;
    /** The subtab mark of a favourites tab. */
    public static final String FAVORITE_SUBTAB = "favorite";

    private final String title;
    private final Object type;
    private final String tag;
    private final String tagText;
    private final String plateKey;
    private final int icon;
    private Drawable endIconDrawable;
    private boolean newFlag;
    private boolean showDot;
    private String subtitle;
    private String subtab;

    public TabItem(String title, Object type) {
        this(title, type, TAG_DEFAULT, null, null, 0);
    }

    public TabItem(String title, Object type, String tag) {
        this(title, type, tag, null, null, 0);
    }

    public TabItem(String title, Object type, String tag, String tagText) {
        this(title, type, tag, tagText, null, 0);
    }

    public TabItem(String title, Object type, String tag, String tagText, String plateKey) {
        this(title, type, tag, tagText, plateKey, 0);
    }

    /** A tab with an icon resource (0 for none). */
    public TabItem(String title, Object type, int icon) {
        this(title, type, TAG_DEFAULT, null, null, icon);
    }

    private TabItem(String title, Object type, String tag, String tagText, String plateKey, int icon) {
        this.title = title;
        this.type = type;
        this.tag = tag;
        this.tagText = tagText;
        this.plateKey = plateKey;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public Object getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getTagText() {
        return tagText;
    }

    /** The fee label shown beside the title, when there is one. */
    public String getFeeText() {
        return tagText;
    }

    public String getPlateKey() {
        return plateKey;
    }

    public int getIcon() {
        return icon;
    }

    public Drawable getEndIconDrawable() {
        return endIconDrawable;
    }

    public void setEndIconDrawable(Drawable endIconDrawable) {
        this.endIconDrawable = endIconDrawable;
    }

    public boolean getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    public boolean getShowDot() {
        return showDot;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    /** The tab shows a badge while it is marked new. */
    public boolean getBadgeVisible() {
        return newFlag || showDot;
    }

    /** A second text shown after the title; null shows the title alone. */
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtab() {
        return subtab;
    }

    public void setSubtab(String subtab) {
        this.subtab = subtab;
    }
}
