package unnamed;

/**
 * A reward, described by an integer amount and a type string.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
