package unnamed;

/** The Kuaishou content module: shows its video or shop page. */
public interface KsContentView extends AppCodeProvider, ViewLoader {
}
