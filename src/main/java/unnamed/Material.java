package unnamed;

/** One Xiaoman material (an entrance's content), handed between the Xiaoman entrance and its callbacks. */
public interface Material {
}
