package component;

/**
 * The tip type that {@link com.ixlatix.uicomponents.guide.model.GuideBuilder#getTipComponent} returns
 * (always null there), so it declares no members.
 */
public interface GuideTip {
}
