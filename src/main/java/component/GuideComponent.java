package component;

/**
 * A condition that {@link com.ixlatix.uicomponents.guide.model.GuideBuilder} carries: the guide
 * shows the page only while it holds.
 */
public interface GuideComponent {
    boolean canShow();
}
