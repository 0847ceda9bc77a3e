package markdown;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import java.util.Arrays;
import java.util.Locale;

import utils.ColorUtils;
import utils.DisplayUnits;

/**
 * Configuration for markdown.
 *     markdown的配置类
 */
public class MarkdownTheme {
    /**
     * In every color field 0 means unset and is replaced by a fallback, so fully transparent black
     * cannot be configured.
     */
    protected final boolean underlineText;
    protected final int linkColor;
    protected final int bulletColor;
    protected final int textColor;
    protected final int codeColor;
    protected final int thematicColor;
    protected final int tableColor;
    protected final int tableRowColor;
    protected final int borderColor;
    protected final int blockColor;


    protected final Typeface typeface;
    protected final Typeface codeTypeface;
    protected final Typeface headingTypeface;

    protected final int textSize;
    protected final int codeTextSize;


    protected final int width;
    protected final int maxIndent;

    protected final int strokeWidth;
    protected final int borderWidth;
    protected final int blockStrokeWidth;
    protected final int margin;
    protected final float[] headingScales;
    protected final int padding;

    /**
     * Copies the builder's values as they are; the headingScales array is shared with the builder,
     * not copied.
     */
    protected MarkdownTheme(@NonNull Builder builder) {
        linkColor = builder.linkColor;
        underlineText = builder.underlineText;
        width = builder.width;
        margin = builder.margin;
        bulletColor = builder.bulletColor;
        thematicColor = builder.thematicColor;
        strokeWidth = builder.strokeWidth;
        maxIndent = builder.maxIndent;
        textColor = builder.textColor;
        codeColor = builder.codeColor;
        tableColor = builder.tableColor;
        tableRowColor = builder.tableRowColor;
        padding = builder.padding;
        typeface = builder.typeface;
        codeTypeface = builder.codeTypeface;
        textSize = builder.textSize;
        codeTextSize = builder.codeTextSize;
        borderWidth = builder.borderWidth;
        borderColor = builder.borderColor;
        headingTypeface = builder.headingTypeface;
        headingScales = builder.headingScales;
        blockColor = builder.blockColor;
        blockStrokeWidth = builder.blockStrokeWidth;
    }

    /**
     * @param context the context used for configuration
     * @return builder with default configuration
     */
    @NonNull
    public static Builder createBuilder(@NonNull Context context) {
        // Defaults are passed through DisplayUnits.toPx; every other value stays 0 or null and
        // uses the fallbacks below.
        final DisplayUnits info = DisplayUnits.create(context);
        return new Builder()
                .setPadding(info.toPx(8))
                .setWidth(info.toPx(24))
                .setMargin(info.toPx(4))
                .setStrokeWidth(info.toPx(1))
                .setBorderWidth(info.toPx(1))
                .setBlockStrokeWidth(info.toPx(4));
    }

    /**
     * Apply bullet style
     *
     * @param paint the paint to be used for drawing
     */
    public void applyBulletStyle(@NonNull Paint paint) {
        // The fallback is derived from the paint's current color, so it must be read before
        // setColor below.
        final int color = bulletColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 25) : bulletColor;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Apply code style
     *
     * @param paint the paint to be used for drawing
     */
    public void applyCodeStyle(@NonNull Paint paint) {
        // Falls back to textColor; when both are 0 the paint keeps its color.
        final int color = codeColor == 0 ? textColor : codeColor;
        if (color != 0) {
            paint.setColor(color);
        }

        Typeface typeface = codeTypeface == null ? this.typeface : codeTypeface;
        if (typeface != null) {
            paint.setTypeface(typeface);
            final int textSize = codeTextSize <= 0 ? this.textSize : codeTextSize;
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } else {
            // With no typeface at all the code switches to monospace, and with no size set the
            // current size is scaled, e.g. 20px becomes 17.4px.
            paint.setTypeface(Typeface.MONOSPACE);
            final int textSize = codeTextSize <= 0 ? this.textSize : codeTextSize;
            if (textSize > 0) {
                paint.setTextSize(textSize);
            } else {
                // no size configured: scale the current size down
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    /**
     * Apply text style
     *
     * @param paint the paint to be used for drawing
     */
    public void applyTextStyle(@NonNull Paint paint) {
        if (textColor != 0) {
            paint.setColor(textColor);
        }

        // When no typeface is set, body text keeps the paint's typeface, and its size when no size
        // is set.
        if (typeface != null) {
            paint.setTypeface(typeface);
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } else {
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        }
    }

    /**
     * 应用边框样式
     */
    public void applyBorderStyle(@NonNull Paint paint) {
        final int color = borderColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 75) : borderColor;

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // borderWidth starts at -1, meaning unset, so 0 is a valid width here and negative values
        // keep the paint's width.
        if (borderWidth >= 0) {
            paint.setStrokeWidth(borderWidth);
        }
    }

    /**
     * 根据标签级别应用相应标题的样式
     *
     * @param paint         应用于渲染输出的画笔
     * @param headingLevel  标题级别，值在[1,6]区间内
     */
    public void applyHeadingStyle(@NonNull Paint paint, @IntRange(from = 1, to = 6) int headingLevel) {
        if (headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(this.headingTypeface);
        }

        // Example: level 1 at 16px gives 32px and level 6 gives about 10.7px. Levels above the
        // array length throw, and level 0 fails on the array index.
        final float[] scales = headingScales == null ? defaultHeadingScales : headingScales;
        if (scales == null || scales.length < headingLevel) {
            throw new IllegalStateException(String.format(Locale.US, "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`", headingLevel, Arrays.toString(scales)));
        } else {
            paint.setTextSize(paint.getTextSize() * scales[headingLevel - 1]);
        }
    }

    /**
     * 应用链接样式
     */
    public void applyLinkStyle(@NonNull TextPaint paint) {
        paint.setUnderlineText(underlineText);
        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            // paint.linkColor is the TextPaint's own link color, used when none is configured.
            paint.setColor(paint.linkColor);
        }
    }

    /**
     * 应用thematic样式
     */
    public void applyThematicStyle(@NonNull Paint paint) {
        final int color = thematicColor == 0 ? paint.getColor() : thematicColor;

        paint.setColor(color);
        // Unlike the border width, a stroke width of 0 means unset and keeps the paint's width.
        if (strokeWidth != 0) {
            paint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * 应用block样式
     */
    public void applyBlockStyle(@NonNull Paint paint) {
        final int color = blockColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 25) : blockColor;

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        if (blockStrokeWidth >= 0) {
            paint.setStrokeWidth(blockStrokeWidth);
        }
    }

    /**
     * @return the configured width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return margin in pixels, a quarter of the width when not set
     */
    public int getMargin() {
        // Rounded to nearest: width 24 gives 0.5 + 6 = 6, and width 30 gives 0.5 + 7.5 = 8.
        return margin == 0 ? (int) (0.5F + 0.25F * width) : margin;
    }

    /**
     * @param textSize size compared against the width
     * @return the indent, limited by the maximum indent when one is set
     */
    public int getIndent(int textSize) {
        // Half of the smaller of width and textSize, capped by maxIndent when set; e.g. width 24,
        // textSize 40 and maxIndent 10 give 10.
        final int indent = Math.min(width, textSize) / 2;
        return maxIndent == 0 || maxIndent > indent ? indent : maxIndent;
    }

    /**
     * @param paint the paint to be used for drawing
     * @return table color, derived from the paint when not set
     */
    public int getTableColor(@NonNull Paint paint) {
        final int defTableColor = tableColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 25) : tableColor;
        return defTableColor;
    }

    /**
     * @param paint the paint to be used for drawing
     * @return table row color, falling back to the table color and then to the paint
     */
    public int getTableRowColor(@NonNull Paint paint) {
        // Fallback order is the row color, then the table color, then a color derived from the
        // paint.
        int defTableColor = tableRowColor;
        if (defTableColor == 0) {
            defTableColor = tableColor;
        }
        if (defTableColor == 0) {
            defTableColor = ColorUtils.applyAlpha(paint.getColor(), 25);
        }
        return defTableColor;
    }
    /**
     * @return padding value
     */
    public int getPadding() {
        return padding;
    }

    /**
     * 默认的标签缩放比例，标题1至标题6
     */
    private static final float[] defaultHeadingScales = new float[]{
            2.00f, 1.50f, 1.17f, 1.00f, 0.83f, 0.67f
    };

    /**
     * The constructor is package-private, so other packages obtain a builder through
     * createBuilder.
     */
    public static class Builder {
        private int width;
        private int maxIndent;
        private int strokeWidth;
        /**
         * -1 marks these two widths as unset so that an explicit 0 is kept.
         */
        private int borderWidth = -1;
        private int blockStrokeWidth = -1;
        private int padding;
        private int margin;

        private int linkColor;
        /**
         * Links are underlined by default.
         */
        private boolean underlineText = true;
        private int bulletColor;
        private int blockColor;
        private int textColor;
        private int codeColor;
        private int thematicColor;
        private int tableColor;
        private int tableRowColor;
        private int borderColor;

        private Typeface typeface;
        private Typeface codeTypeface;
        private Typeface headingTypeface;

        private int textSize;
        private int codeTextSize;
        private float[] headingScales;

        Builder() {
        }

        /**
         * Set the stroke width for thematic breaks
         *
         * @param strokeWidth stroke width in pixels
         */
        @NonNull
        public Builder setStrokeWidth(@Px int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }


        /**
         * Set the maximum indent
         *
         * @param maxIndent maximum indent in pixels
         */
        @NonNull
        public Builder setMaxIndent(@Px int maxIndent) {
            this.maxIndent = maxIndent;
            return this;
        }

        /**
         * Set the padding
         *
         * @param padding padding in pixels
         */
        @NonNull
        public Builder setPadding(@Px int padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Set the border width
         *
         * @param borderWidth border width in pixels
         */
        @NonNull
        public Builder setBorderWidth(@Px int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        /** Set the stroke width for blocks */
        @NonNull
        public Builder setBlockStrokeWidth(@Px int blockStrokeWidth) {
            this.blockStrokeWidth = blockStrokeWidth;
            return this;
        }

        /**
         * Set the width
         *
         * @param width width in pixels
         */
        @NonNull
        public Builder setWidth(@Px int width) {
            this.width = width;
            return this;
        }

        /**
         * Set the margin
         *
         * @param margin margin in pixels
         */
        @NonNull
        public Builder setMargin(@Px int margin) {
            this.margin = margin;
            return this;
        }

        @NonNull
        public MarkdownTheme build() {
            return new MarkdownTheme(this);
        }

    }

}
