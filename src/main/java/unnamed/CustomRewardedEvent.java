package unnamed;

/**
 * Custom rewarded event type that adds nothing beyond the lifecycle callbacks.
 */
public interface CustomRewardedEvent extends LifecycleCallbacks {

}
