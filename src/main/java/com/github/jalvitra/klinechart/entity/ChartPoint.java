/*
 * Defines three enums of fixed drawing styles: colours as hex strings, stroke widths and dash
 * on/off lengths. Each constant carries its value and returns it through a getter.
 */
package com.github.jalvitra.klinechart.entity;

/** The styles a drawing can take: colours, line widths (dp) and dash patterns (dp). */
public class ChartPoint {
    /**
     * Each constant holds a "#RRGGBB" string. DrawingBean stores that string and its width as a
     * float, not the constants, so a saved drawing keeps the value itself.
     */
    public enum Color {
        COLOR_0("#F0B90B"),
        COLOR_1("#2962FF"),
        COLOR_2("#F23645"),
        COLOR_3("#089981"),
        COLOR_4("#9C27B0"),
        COLOR_5("#FFFFFF");

        private final String color;

        Color(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public enum LineWidth {
        WIDTH_0(1f),
        WIDTH_1(2f),
        WIDTH_2(3f),
        WIDTH_3(4f);

        private final float width;

        LineWidth(float width) {
            this.width = width;
        }

        public float getWidth() {
            return width;
        }
    }

    /** A solid line is a dash with no gap. */
    public enum LineStyle {
        STYLE_0(8f, 0f),
        STYLE_1(8f, 4f),
        STYLE_2(4f, 4f),
        STYLE_3(2f, 2f);

        private final float dashWidth;
        private final float dashGap;

        LineStyle(float dashWidth, float dashGap) {
            this.dashWidth = dashWidth;
            this.dashGap = dashGap;
        }

        public float getDashWidth() {
            return dashWidth;
        }

        public float getDashGap() {
            return dashGap;
        }
    }
}
