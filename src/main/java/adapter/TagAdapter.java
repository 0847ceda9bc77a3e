package adapter;

/**
 * The flow adapter that the filter dialogs subclass for their label rows.
 */
public abstract class TagAdapter extends FlowAdapter {
}
