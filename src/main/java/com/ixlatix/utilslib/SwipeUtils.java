/*
 * Classifies a pointer move between two points as up, down, left or right from its angle. It also
 * tests whether a move is a horizontal or vertical swipe of more than 10 units along that axis.
 */
package com.ixlatix.utilslib;

public class SwipeUtils {

    @SuppressWarnings("UnnecessaryLocalVariable")
    public static double angle(float x, float y, float oldX, float oldY) {
        double deltaX = x - oldX;
        // Screen y grows downward, so the subtraction is reversed to make an upward move give a
        // positive deltaY.
        double deltaY = oldY - y;
        // atan2 gives −π to π; adding π and then shifting by 180 modulo 360 puts 0 at right and 90
        // at up. A straight-up move gives π/2, then 270, then (270+180)%360 = 90.
        double radian = Math.atan2(deltaY, deltaX) + Math.PI;
        double angle = 180 * radian / Math.PI;
        angle = (angle + 180) % 360;
        return angle;
    }

    public static Direction direction(float x, float y, float oldX, float oldY) {
        return Direction.fromAngle(angle(x, y, oldX, oldY));
    }

    public static boolean isHorizontalSwipe(float currentX, float curentY, float prevX, float prevY) {
        Direction direction = direction(currentX, curentY, prevX, prevY);
        // Requires both a left or right angle and more than 10 units of horizontal travel, so
        // small jitter does not count.
        return (direction == Direction.left || direction == Direction.right) && Math.abs(currentX - prevX) > 10;
    }

    public static boolean isVerticalSwipe(float currentX, float curentY, float prevX, float prevY) {
        Direction direction = direction(currentX, curentY, prevX, prevY);
        return (direction == Direction.up || direction == Direction.down) && Math.abs(curentY - prevY) > 10;
    }

    public enum Direction {
        up, down, left, right;

        /**
         * Sectors include their lower bound and exclude the upper: 45 is up, 225 is down and 315
         * is right. Everything else, from 135 up to 225, is left, and a zero move has angle 0, so
         * it is right.
         */
        public static Direction fromAngle(double angle) {
            if (inRange(angle, 45, 135)) {
                return Direction.up;
            } else if (inRange(angle, 0, 45) || inRange(angle, 315, 360
            )) {
                return Direction.right;
            } else if (inRange(angle, 225, 315)) {
                return Direction.down;
            } else {
                return Direction.left;
            }

        }

        @SuppressWarnings("SameParameterValue")
        private static boolean inRange(double angle, float init, float end) {
            return (angle >= init) && (angle < end);
        }
    }
}
