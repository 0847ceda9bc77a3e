package component;

/**
 * A view a guide may carry beside its highlights; {@link com.ixlatix.uicomponents.guide.model.GuideBuilder}
 * only stores it, so it declares no members.
 */
public interface GuideComponent {
}
