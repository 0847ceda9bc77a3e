package app.marquee;

/**
 * 跑马灯文本提供者接口
 * 任何实现此接口的类都可以作为跑马灯文本的提供者
 */
public interface MarqueeTextProvider {

    /**
     * 获取跑马灯显示文本
     *
     * @return 要滚动显示的文本内容
     */
    String getMarqueeDisplayText();
}
