package will.utils.widget.viewPager;

/**
 * Shows which page of a {@link ViewFlow} is in view.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    void setViewFlow(ViewFlow view);
}
