package app.guide;

/**
 * 类型监听
 */
public interface CouponTypeListener {
    /**
     * 点击下一步，参数为当前引导步骤
     */
    void onCouponType(int type);
}
