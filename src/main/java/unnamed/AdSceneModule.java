package unnamed;

/** The base content module (application context and content parameters). */
public interface AdSceneModule extends AppCodeProvider {
}
