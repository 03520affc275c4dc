/*
 * Callback told, with the source and result paths, that an enhancement has ended.
 */
package callbacks;

/**
 * Told when an enhancement ends; resultPath is empty when there is no result.
 */
public interface ResultHandler {
    void onEnhanceFinished(String imagePath, String resultPath);
}
