package unnamed;

/** A banner template that follows the index (the count-down step) of the ad it shows. */
public interface AdView2 {

    void onIndexChanged(int index);
}
